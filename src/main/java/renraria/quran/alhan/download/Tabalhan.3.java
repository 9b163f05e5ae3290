package renraria.quran.alhan.download;

import android.app.TabActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Tabalhan extends TabActivity implements TabHost.TabContentFactory{
	private Button buttonPlayStop;
	private String[] groups;
	
	private SeekBar seekBar;
	private final Handler handler = new Handler();
	int width, height;
	Typeface localTypeface1;
	private MediaPlayer mediaPlayer;
	
	
	ArrayList<Integer> Imgid = new ArrayList<Integer>();
	LinearLayout l;
	ArrayList<ArrayList<String>> children = new ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<String>> Urlexpand = new ArrayList<ArrayList<String>>();
	
	File destinationFile;
	String filename ="";
	SharedPreferences isdownloading;
	
	 boolean play=false;
	 


	private void initViews() {
		buttonPlayStop = (Button) this.findViewById(R.id.ButtonPlayStop);
		buttonPlayStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				buttonClick();
			}
		});

		seekBar = (SeekBar) this.findViewById(R.id.SeekBar01);

		// Progress and getCurrentPosition() are both in milliseconds, so the maximum is the
		// duration.
		seekBar.setMax(mediaPlayer.getDuration());
		seekBar.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				seekChange(v);
				// Returning false lets the SeekBar still handle the touch and move its thumb.
				return false;
			}
		});

	}

	/**
	 * Reschedules itself every 1000 ms while playing. Once playback stops, it shows the play icon
	 * again and resets the bar to 0.
	 */
	public void startPlayProgressUpdater() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());

		if (mediaPlayer.isPlaying()) {
			Runnable notification = new Runnable() {
				public void run() {
					startPlayProgressUpdater();
				}
			};
			handler.postDelayed(notification, 1000);
		} else {

			mediaPlayer.pause();

			buttonPlayStop.setBackgroundResource(R.drawable.play);

			seekBar.setProgress(0);
		}

	}

	private void seekChange(View v) {
		// Seeking happens only during playback, so a drag while paused does not move the player.
		if (mediaPlayer.isPlaying()) {

			SeekBar sb = (SeekBar) v;
			mediaPlayer.seekTo(sb.getProgress());
		}

	}

	private void buttonClick() {
		if (mediaPlayer.isPlaying() == false) {
			buttonPlayStop.setBackgroundResource(R.drawable.pause);
			try{
				mediaPlayer.start();
				// The play flag tells onPause whether there is playback to stop.
				play = true;

			startPlayProgressUpdater();
			}catch(IllegalStateException e){
				mediaPlayer.pause();
			}
			
		} else {
			buttonPlayStop.setBackgroundResource(R.drawable.play);
			mediaPlayer.pause();
            play =false;
		}

	}
	@Override
    protected void onPause() {
     super.onPause();

       if(play )
       mediaPlayer.stop();
    
	}		
	
	/**
	 * Scales a size laid out for a 480-pixel-high screen, e.g. CastHeight(90, 800) = 150. Integer
	 * division truncates.
	 */
	public int CastHeight(int height, int gheight) {

		return (height * gheight) / 480;
	}

	/**
	 * Same scaling against a 320-pixel-wide screen, e.g. CastWith(90, 480) = 135.
	 */
	public int CastWith(int with, int gwith) {

		return (with * gwith) / 320;
	}
	
	// Reads an asset as UTF-8 text, dropping the first character of the first line (the byte order mark)
	String create(String s) throws IOException{
	 	AssetManager am = getResources().getAssets();
		InputStream is = am.open(s);
		BufferedReader in = new BufferedReader( new InputStreamReader(is, "UTF-8"));
		String aLine;
		String Final="";
		boolean first=true;
		while ((aLine = in.readLine()) != null) { 
			if(first){
				String Temp="";
				// Each line, the last included, gets a trailing "\n".
				Temp = aLine.substring(1, aLine.length());
				Temp+="\n";
			Final+=Temp;
			first=false;
			continue;
			}
		     Final+=aLine+"\n"; 
		}
		return Final;
	}
	
      private boolean isNetworkAvailable() {
    	        ConnectivityManager connectivity = (ConnectivityManager) 
    	              getSystemService(Context.CONNECTIVITY_SERVICE); 
    	        // Returns true whenever an active network entry exists, without checking its
    	        // connection state.
    	        NetworkInfo activeNetwork =connectivity.getActiveNetworkInfo();
    	        if (activeNetwork != null)
    	            return true;
    	        else
    	            return false;
    	    }
     
      private void createNotification(String url){
  			// Uses the current filename field, so it must be set before this call.
  			new DownloadTask(Tabalhan.this.getApplicationContext(), getPackageName(), filename)
  			.execute(url);
			
		
      }
	
	void playExistFile(String fi){
		   destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/" + fi);
		   FileDescriptor fd;
		    File rootDir = Environment.getExternalStorageDirectory();
		    
		    String baseDirPath = rootDir.getAbsolutePath();
		    String audioPath=baseDirPath+"/Tebyanalhan/"+fi;
			FileInputStream isFile = null;
			try {
				isFile = new FileInputStream(audioPath);
				 fd = isFile.getFD();
				 if(mediaPlayer.isPlaying())
					buttonClick(); 
				 // The old player is paused first, if it was playing, so the button and the play
				 // flag stay in step. The field needs a player before this call because
				 // isPlaying() is checked on it.
				 mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(fd);
			   mediaPlayer.prepare();
			   // Views are bound again so the seek bar maximum matches the new file's duration.
			   // The player must be prepared before this.
			   initViews();	
				// The new player is not playing yet, so this click starts it. File errors are only
				// printed and nothing plays.
				buttonClick();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	public class AddImgAdp extends BaseAdapter {
		int GalItemBg;
		private Context ctx;

		public AddImgAdp(Context c) {
			ctx = c;
			// Falls back to 0 when the theme does not give the first attribute.
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
			GalItemBg = typArray
					.getResourceId(0,
							0);
			typArray.recycle();
		}

		public int getCount() {
			return Imgid.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imgView = new ImageView(ctx);

			imgView.setImageResource(Imgid.get(position));
			imgView.setLayoutParams(new Gallery.LayoutParams(
					CastWith(90, width), CastHeight(90, height)));
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			imgView.setBackgroundResource(GalItemBg);

			return imgView;
		}
	}

	public class MyExpandableListAdapter extends BaseExpandableListAdapter {

		private LayoutInflater inflater = null;
		int groupselect = 0;
		int childselect = 0;

		public MyExpandableListAdapter() {
			inflater = getLayoutInflater();
		}

		// child
		public Object getChild(int groupPosition, int childPosition) {
			return children.get(groupPosition).get(childPosition);
		}

		public Object getUrl(int groupPosition, int childPosition) {
			// Urlexpand must have the same shape as children, one URL for each child row.
			return Urlexpand.get(groupPosition).get(childPosition);
		}

		// child
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		// child
		public int getChildrenCount(int groupPosition) {
			return children.get(groupPosition).size();
		}

		// child
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.child_row, null);
			LinearLayout l = (LinearLayout) convertView
					.findViewById(R.id.AbsoluteLayout01);
			TextView question = (TextView) convertView
					.findViewById(R.id.childname);
			ImageView im = (ImageView) convertView
					.findViewById(R.id.imageView1);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					CastWith(35, width), CastHeight(35, height));
			im.setLayoutParams(p);
			String name = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
					.getString("downloadfile", "");

			question.setTypeface(localTypeface1);
			// Only the child index is compared, so the same index is highlighted in every group.
			if (childPosition == childselect) {
				l.setBackgroundResource(R.drawable.listitemfocus);
				question.setTextColor(Color.rgb(102, 21, 12));
			} else {
				l.setBackgroundResource(R.layout.listselector);
				question.setTextColor(Color.rgb(90, 120, 0));
			}
			String fi = (String)getUrl(groupPosition, childPosition);
			  // Name is the part of the URL after the first "n/", e.g. ".../alhan/a.mp3" gives
			  // "a.mp3", and it must match both the file name under Tebyanalhan and the
			  // "downloadfile" preference.
			  String Name = fi.substring(fi.indexOf("n/")+2);
			  
			 File fi1 = new File(Environment.getExternalStorageDirectory(),
								"Tebyanalhan");
						boolean success = false;
						if (fi1.exists())
							success = true;
						if (!fi1.exists())
							success = fi1.mkdir();
						if (success) {
							  // Icon rules: a missing file shows in progress only while "download"
							  // is set and this is the file being fetched, otherwise downloadable.
							  // An existing file that is still being fetched shows in progress,
							  // otherwise finished. If the directory cannot be made, no icon is
							  // set.
							  destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/" + Name);
						  if(!destinationFile.exists()){
							  if(isdownloading.getBoolean("download", false))
							  if(name.equals(Name))
								  im.setBackgroundResource(R.drawable.isdownloadin);
							  else
								  im.setBackgroundResource(R.drawable.downloadable);
							      
							 else
								  im.setBackgroundResource(R.drawable.downloadable);
						  }  else  if(isdownloading.getBoolean("download", false))
							  if(name.equals(Name))
								  im.setBackgroundResource(R.drawable.isdownloadin);
						         else
							  im.setBackgroundResource(R.drawable.downloadfinish);
						  else   
							  im.setBackgroundResource(R.drawable.downloadfinish);
						}
			
			
			
			question.setText(getChild(groupPosition, childPosition).toString());
			return convertView;
		}

		// group
		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		// group
		public int getGroupCount() {
			return groups.length;
		}

		// group
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		// group
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.group_row, null);
			LinearLayout l = (LinearLayout) convertView.findViewById(R.id.item);
			TextView question = (TextView) convertView
					.findViewById(R.id.groupname);
			question.setTypeface(localTypeface1);
			ImageView im = (ImageView) convertView
					.findViewById(R.id.explist_indicator);

			if (groupPosition == groupselect) {
				l.setBackgroundResource(R.drawable.listitemfocus);
				question.setTextColor(Color.rgb(102, 21, 12));
			} else {
				l.setBackgroundResource(R.layout.listselector);
				question.setTextColor(Color.rgb(90, 120, 0));

			}

			// Groups without children get no indicator.
			if (isExpanded && !children.get(groupPosition).isEmpty())
				im.setBackgroundResource(R.drawable.expander_max);
			else if (!children.get(groupPosition).isEmpty())
				im.setBackgroundResource(R.drawable.expander_min);

			question.setText(getGroup(groupPosition).toString());

			return convertView;
		}

		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		public boolean hasStableIds() {
			// Ids are positions, so they stay stable only while the lists are not reordered.
			return true;
		}

		public void setSelectedPositionGroup(int pos) {
			groupselect = pos;
			notifyDataSetChanged();
		}

		public void setSelectedPositionchild(int pos) {
			childselect = pos;
			notifyDataSetChanged();
		}

		public int getSelectedPositionGroup() {
			return groupselect;
		}

		public int getSelectedPositionChild() {
			return childselect;
		}
	}
}
