/*
 * Shows one melody, chosen by the "lahn" intent extra, across three tabs whose content this
 * activity builds itself, and turns taps on listed tracks into either local playback or a
 * background download. onCreate reads the extra, fills the gallery image list and registers the
 * tabs. createTabContent then fills the shared name and URL lists and installs the click handlers
 * each tab needs. Every track handler runs the same steps: derive a file name from the URL, make
 * sure the storage folder exists, then call playExistFile or createNotification, with filename and
 * the "download" preference as shared state. Playback uses one MediaPlayer that playExistFile
 * replaces, initViews binds to the controls, and buttonClick with startPlayProgressUpdater drives
 * through a Handler loop until onDestroy clears it.
 */
package renraria.quran.alhan.download;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * This TabActivity is its own TabContentFactory. It builds each tab for the melody named in lahn:
 * tid2 is the expandable list of parts, tid3 is the reciter gallery with its track list, and tid1
 * is the description text. Each track tap plays the local copy under Tebyanalhan on external
 * storage if it exists; otherwise it starts a download, but only when no other download is running
 * and a network is available.
 */
public class Tabalhan extends TabActivity implements TabHost.TabContentFactory {
	TabHost tabHost;
	TabWidget tabWidget;
	/**
	 * createTabContent shows and hides these containers when a tab's content is first built, and
	 * onTabChanged switches them again on every later tab change, so both places must agree on
	 * which containers each tab uses.
	 */
	LinearLayout gallerylist,l, l1,tabwighet;
	ImageView image;
	private Button buttonPlayStop;
	/**
	 * The single player used for playback. playExistFile releases it and stores a new one for each
	 * local file, so code must read the field again after a track change rather than keep an old
	 * reference; onDestroy releases whichever player is current.
	 */
	private MediaPlayer mediaPlayer;
	MediaPlayer mp,mp1,mp2,mp3;
	 Gallery gallery;
	 TextView textView;
	 /**
	  * Default shared preferences, only read in this class. A true "download" flag blocks every
	  * new download and changes the row icons, and getChildView compares the stored "downloadfile"
	  * string with each row's file name.
	  */
	 SharedPreferences isdownloading;
	  MyExpandableListAdapter expandableAdapter ;
	  listAdapter2 adapter2;
	  ExpandableListView lv;
	   
	  /**
	   * Display size in pixels, read in onCreate. CastWith and CastHeight scale design sizes
	   * against these, so a layout size computed before onCreate sets them would come out as zero.
	   */
	  int width, height;
	  
	  ScrollView sv1;
	/**
	 * Drawable ids for the gallery, filled once in onCreate from lahn. Position i here is the
	 * index the tid3 gallery listener branches on, so the order of this list decides which track
	 * list each image opens. With a melody outside the seven handled, the list stays empty and the
	 * gallery shows nothing.
	 */
	ArrayList<Integer> Imgid = new ArrayList<Integer>();
	/**
	 * Row labels of the expandable list, indexed by group and then by child. Filled by the tid2
	 * branch of createTabContent and read by MyExpandableListAdapter for counts and row text.
	 */
	ArrayList<ArrayList<String>> children = new ArrayList<ArrayList<String>>();
	/**
	 * URLs parallel to children: the entry at [g][c] is the file behind the label at
	 * children[g][c]. getChildView derives each row's file name from it to pick the row icon, so
	 * the two structures must stay the same shape.
	 */
	ArrayList<ArrayList<String>> Urlexpand = new ArrayList<ArrayList<String>>();
	/**
	 * Melody key from the starting intent. Every per-melody choice in this class is an equals test
	 * against a fixed string, so a value that matches none of them leaves the images, the groups
	 * and the description unset.
	 */
	String lahn;
	/**
	 * Label handed to DownloadTask by createNotification. Each tap handler assigns it before it
	 * can reach createNotification, so the download is given the label chosen for the row just
	 * tapped.
	 */
	String filename = "";
	String[] n;
	/**
	 * Group titles; their count is the adapter's group count. Only the tid2 branches for the seven
	 * melodies assign it, and it must have exactly as many entries as children has lists.
	 */
	private String[] groups;
	private SeekBar seekBar;
	 TextView maghamtitle;
	 Typeface titleTypeface;
	 TextView tvv;
	/**
	 * Set to true when buttonClick starts playback and to false when it pauses; onPause reads it.
	 */
	boolean play = false;
	/**
	 * Path of the file last checked. Tap handlers, playExistFile and every getChildView call
	 * overwrite it, so its value reflects whichever of them ran last and no method relies on it
	 * across calls.
	 */
	File destinationFile; 
	 /**
	  * Labels of group 0 and group 1 for tid2. children stores these same list objects, so entries
	  * added here show up directly in the adapter; inside the tid3 track listeners a local list
	  * called names hides this field.
	  */
	 ArrayList<String>names = new ArrayList<String>();	
	 ArrayList<String>names1 = new ArrayList<String>();	
	 ArrayList<String>Urls = new ArrayList<String>();	
	/**
	 * Created together with the activity on the main thread, so its callbacks run where the views
	 * and the player are used. It carries the one-second progress ticks, which onDestroy removes.
	 */
	private final Handler handler = new Handler();
	/**
	 * Sets up the window, reads the melody key and the display size, fills Imgid, registers the
	 * three tabs with this activity as their factory, and then hooks the tab and group listeners.
	 * The intent must carry extras holding a "lahn" string; otherwise the first equals test on
	 * lahn throws a NullPointerException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because the platform refuses window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alhantab);
		isdownloading = PreferenceManager.getDefaultSharedPreferences(this);

		Display display = getWindowManager().getDefaultDisplay();
		// Pixel sizes for the orientation the activity starts in; every later CastWith and
		// CastHeight call uses these two values.
		width = display.getWidth();
		height = display.getHeight();

		Bundle result = getIntent().getExtras();
		
		
		// Created empty before any tab can be tapped: playExistFile calls isPlaying() and
		// release() on the current player, and onDestroy releases it, so the field must not be
		// null when those run.
		mediaPlayer = new MediaPlayer();
		
		lahn =result.getString("lahn");
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
											

		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		

		// 298 of a 320-pixel design width. Example: on a 480-pixel-wide screen CastWith(298, 480)
		// = 298 * 480 / 320 = 447 pixels.
		tabWidget.setLayoutParams(new LinearLayout.LayoutParams(CastWith(298,width),LinearLayout.LayoutParams.WRAP_CONTENT)); 
		tabWidget.setGravity(Gravity.CENTER); 
		
		
		lv = (ExpandableListView)findViewById(R.id.exp);
		titleTypeface =Typeface.createFromAsset(this.getAssets(),"fonts/Entezar1_v2.0.1.ttf");

		final TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("tid1");
		final TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("tid2");
		final TabHost.TabSpec thirdtabspec = tabHost.newTabSpec("tid3");

		tabwighet = (LinearLayout)findViewById(R.id.widget31);

		// 350 of a 480-pixel design height. On an 800-pixel-tall screen CastHeight(350, 800) =
		// 280000 / 480 = 583, because integer division drops the .33.
		tabwighet.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, CastHeight(350,height)));      
		
		l = (LinearLayout) findViewById(R.id.linearLayout2);
		l1 = (LinearLayout) findViewById(R.id.linearLayout1);
		gallerylist = (LinearLayout) findViewById(R.id.gallerylist);
	
		image = (ImageView) findViewById(R.id.imageView1);
		
		Button b = (Button) findViewById(R.id.ButtonPlayStop);
		
		// The play button gets 30 by 30 design pixels here; initViews later looks up the same view
		// by id as buttonPlayStop and sets its click listener.
		b.setLayoutParams(new LinearLayout.LayoutParams(CastWith(30,width),CastHeight(30,height)));
		sv1 = (ScrollView) findViewById(R.id.scrollView1);
		maghamtitle =(TextView)findViewById(R.id.textView2);
		maghamtitle.setTypeface(titleTypeface);
		maghamtitle.setTextSize(25);

		
		  maghamtitle.setText("مقام "+lahn);
		
	
	    Intent i1 = new Intent(this, showalhantext.class);
	    i1.putExtra("lahn", lahn);
	    // images shown for each maqam
	    if (lahn .equals("بیات")){
	    	// Five images give gallery positions 0 to 4, and the tid3 listener has one branch for
	    	// each of them under this melody. Adding, removing or reordering an image here changes
	    	// which track list a tap opens.
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im19);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
	    
	    else if (lahn.equals("حجاز")){
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
	    
	    else if (lahn.equals("رست")){
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im19);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
	    
	    else if (lahn.equals("نهاوند")){
	    	// This melody starts at im21 rather than im23, so its index 0 is the list that im21
	    	// opens for the other melodies, and its tid3 branches are numbered to match, with im13
	    	// at index 3.
	    	Imgid.add(R.drawable.im21);
	    	Imgid.add(R.drawable.im14);
	    	Imgid.add(R.drawable.im30);
	    	Imgid.add(R.drawable.im13);
			}
	    
	    else if (lahn.equals("چهارگاه")){
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im19);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
	    
	    
	    else if (lahn.equals("سه گاه")){
	    	// Three images, so gallery positions 0 to 2; the tid3 branches for this melody cover
	    	// exactly these three.
	    	Imgid.add(R.drawable.im21);
	    	Imgid.add(R.drawable.im14);
	    	Imgid.add(R.drawable.im30);
		}
	    
	    else if (lahn.equals("صبا")){
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
        // All three indicators are empty strings; each tab child gets a drawable background below
        // in place of text.
        thirdtabspec.setIndicator("").setContent(this);
		  secondTabSpec.setIndicator("")
                .setContent(this);

		firstTabSpec.setIndicator("")
				  					.setContent(this);
		// Adding all TabSpec to TabHost
      tabHost.addTab(thirdtabspec);
		// Tabs are indexed in the order they are added: tid3 is 0, tid2 is 1, tid1 is 2. The first
		// addTab on an empty host makes that tab current, so tid3's content is built at once,
		// while tid2's is built only when that tab is first selected.
		tabHost.addTab(secondTabSpec);
		tabHost.addTab(firstTabSpec);
	
		// Index 2 is tid1, so the description tab is shown first and its content is built by this
		// call.
		tabHost.setCurrentTab(2);	
		// The selected tab uses the drawable without the 0 suffix and the others use the 0
		// versions; onTabChanged keeps this pairing on every switch.
		tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.amoozeshenaghme0);
		tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.magham);
		tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.nemoone0);
		image.setVisibility(View.GONE);
		tabHost.getTabWidget().getChildAt(0).setPadding(10, 10, 10, 10);
		tabHost.getTabWidget().getChildAt(1).setPadding(10, 10, 10, 10);

		// Registered after setCurrentTab(2), so the first selection does not pass through it. On
		// each switch every tab first gets its unselected background, then the current one gets
		// its selected drawable and l and sv1 are switched, because createTabContent sets
		// visibility only once per tab.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
					if (i == 0) {
						tabHost.getTabWidget().getChildAt(i)
								.setBackgroundResource(R.drawable.nemoone0);
					}
					if (i == 1) {
						tabHost.getTabWidget().getChildAt(i)
								.setBackgroundResource(R.drawable.amoozeshenaghme0);
					}
					if (i == 2) {
						tabHost.getTabWidget().getChildAt(i)
								.setBackgroundResource(R.drawable.magham0);
					}
					
				}

				// Tabs 0 and 1 keep l visible and hide sv1 with INVISIBLE, which still reserves
				// its space, while tab 2 removes l with GONE and shows sv1.
				if (tabHost.getCurrentTab() == 0) {
					tabHost.getTabWidget().getChildAt(
							tabHost.getCurrentTab()).setBackgroundResource(
							R.drawable.nemoone);
					l.setVisibility(View.VISIBLE);
					sv1.setVisibility(View.INVISIBLE);
				}
				if (tabHost.getCurrentTab() == 1) {
					l.setVisibility(View.VISIBLE);
					tabHost.getTabWidget().getChildAt(1)
							.setBackgroundResource(R.drawable.amoozeshenaghme);
					
					sv1.setVisibility(View.INVISIBLE);
				}
				if (tabHost.getCurrentTab() == 2) {
					l.setVisibility(View.GONE);
					tabHost.getTabWidget().getChildAt(
							tabHost.getCurrentTab()).setBackgroundResource(
							R.drawable.magham);
					sv1.setVisibility(View.VISIBLE);
				}
			}

		});
		// android.R.id.title is the title TextView inside each default tab indicator. The lookups
		// come after all three addTab calls, since getChildAt returns null for an index that does
		// not exist yet.
		TextView tv3 = (TextView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
		Typeface tabTypeface =Typeface.createFromAsset(this.getAssets(),"fonts/BKoodkBd.ttf");
		tv3.setTypeface(tabTypeface); 
		tv3.setTextColor(Color.BLACK);
		
		TextView tv = (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		
		tv.setTypeface(tabTypeface); 
		tv.setTextColor(Color.BLACK);
	
		TextView tv1 = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		tv1.setTypeface(tabTypeface); 
		tv1.setTextColor(Color.BLACK);	
	
		  // Tapping a group header records it as selected and moves the child highlight back to
		  // index 0; both setters redraw the list. Returning false leaves expanding and collapsing
		  // to the list itself, which then calls the expand listener below. The adapter is
		  // assigned only when tid2's content is built, before its list can be tapped.
		  lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			 
	            @Override
	            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,long id) {
	            	expandableAdapter.setSelectedPositionGroup(groupPosition);
	            	expandableAdapter.setSelectedPositionchild(0);
	               return false;
	            }
	        });
		  // keep only one group expanded at a time
		  lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
				
				@Override
				public void onGroupExpand(int groupPosition) {
				
				// len is read once from the adapter. collapseGroup on a group that is already
				// closed changes nothing, so with two groups at most one is actually closed.
				for(int i=0,len=expandableAdapter.getGroupCount();i<len;i++)
				{
				if(i!=groupPosition)
				{
					lv.collapseGroup(i);
				}
				} 
				
				}

			});
	}
	
	// Builds the content of a tab: the melody's parts list (tid2), the reciters gallery (tid3)
	// or the melody's description text (tid1).
	@Override
	public View createTabContent(String tag) {
		// Looked up on every call, before branching, because tid3 uses gallery and tid1 uses textView.
		gallery = (Gallery)findViewById(R.id.gallery1);
		textView = (TextView)findViewById(R.id.textView1);
		View view;
		if (tag.equals("tid2")) {
			
			// tid2 hides the scroll view and the gallery list, and shows l and l1.
			sv1.setVisibility(View.GONE);
			
			gallerylist.setVisibility(View.GONE);
			l.setVisibility(View.VISIBLE);
			l1.setVisibility(View.VISIBLE);
			
			// Each melody branch fills names, names1, the local URL lists and groups so that
			// names.get(i) labels Url.get(i). These lists are appended to and never cleared, so
			// this code relies on tid2's content being built only once.
			if(lahn.equals("حجاز")){
				ArrayList<String> Url = new ArrayList<String>();
				ArrayList<String> Url1 = new ArrayList<String>();
				groups = new String[]{"الحان اصلی","الحان فرعی"};
				names.add("حجاز قرار 1");
				names.add("حجاز قرار 2");
				names.add("حجاز قرار 3");
				names.add("حجاز قرار 4");
				names.add("حجاز جواب 1");
				names.add("حجاز جواب(حجازکار)1");
				names.add("حجاز جواب(حجازکار)2");
				names.add("حجاز جواب(حجازکار)3");
				names.add("حجاز جواب(حجازکار)4");
				names.add("حجاز جواب(حجازکار)5");
				names1.add("حجاز کرد");
				Url.add("http://media.example/images/QuranAlhan/hejazasligharar1.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazasligharar2.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazasligharar3.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazasligharar4.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazaslijavab1.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazkar1.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazkar2.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazkar3.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazkar4.trg");
				Url.add("http://media.example/images/QuranAlhan/hejazkar5.trg");
				Url1.add("http://media.example/images/QuranAlhan/hejazefareekord.trg");
				// add(0, ...) and add(1, ...) on empty lists behave like plain add, which works
				// only while children and Urlexpand start empty; a second pass would throw or
				// misplace the lists.
				Urlexpand.add(0, Url);
				Urlexpand.add(1, Url1);
				children.add(0,names);
				children.add(1,names1);
			}else if(lahn.equals("بیات")){
				groups = new String[]{"الحان اصلی","الحان فرعی"};
				ArrayList<String> Url = new ArrayList<String>();
				ArrayList<String> Url1 = new ArrayList<String>();
				names.add("بیات قرار1");
				names.add("بیات قرار2");
				names.add("بیات قرار3");
				names.add("بیات جواب1");
				names.add("بیات جواب2");
				names.add("بیات جواب 3");
				names.add("بیات شوری جواب الجواب 1");
				names.add("بیات شوری جواب الجواب 2");
				names.add("بیات شوری جواب الجواب 3");
				names.add("بیات نوا 1");
				names.add("بیات نوا 2");
				names.add("بیات نوا 3");
				names.add("بیات نوا 4");
				names.add("بیات نوا 5");
				
				names1.add("بیات حسینی 1");
				names1.add("بیات حسینی 2");
				names1.add("بیات حسینی 3");
				names1.add("بیات شوری 1");
				names1.add("بیات شوری 2");
				names1.add("بیات شوری 3");
				Url.add("http://media.example/images/QuranAlhan/bayatasligharar1.trg");
				Url.add("http://media.example/images/QuranAlhan/bayatasligharar2.trg");
				Url.add("http://media.example/images/QuranAlhan/bayatasligharar3.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslijavab1.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslijavab2.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslijavab3.trg");
				Url.add("http://media.example/images/QuranAlhan/bayatshora1.trg");
				Url.add("http://media.example/images/QuranAlhan/bayatshora2.trg");
				Url.add("http://media.example/images/QuranAlhan/bayatshora3.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslino1.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslino2.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslino3.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslino4.trg");
				Url.add("http://media.example/images/QuranAlhan/bayataslino5.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatehosseini1.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatehosseini2.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatehosseini3.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatshora1.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatshora2.trg");
				Url1.add("http://media.example/images/QuranAlhan/bayatshora3.trg");
				
				Urlexpand.add(0, Url);
				Urlexpand.add(1, Url1);
				children.add(0,names);
				children.add(1,names1);
			}
			else if(lahn.equals("چهارگاه")){
				// Single-group melodies set one title and fill only index 0 of children and
				// Urlexpand. Index 1 is never read for them because getGroupCount returns 1.
				groups = new String[]{"الحان اصلی"};
				ArrayList<String> Url = new ArrayList<String>();
				names.add("چهارگاه قرار1");
				names.add("چهارگاه قرار2");
				names.add("چهارگاه قرار3");
				names.add("چهارگاه قرار4");
				names.add("چهارگاه جواب 1");
				names.add("چهارگاه جواب 2");
				names.add("چهارگاه جواب 3");
				
				Url.add("http://media.example/images/QuranAlhan/chahargahasligharar1.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahasligharar2.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahasligharar3.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahasligharar4.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahaslijavab1.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahaslijavab2.trg");
				Url.add("http://media.example/images/QuranAlhan/chahargahaslijavab3.trg");
				Urlexpand.add(0,Url);
				children.add(0,names);
				
			}
			else if(lahn.equals("سه گاه")){
				groups = new String[]{"الحان اصلی"};
				ArrayList<String> Url = new ArrayList<String>();
				names.add("سه گاه قرار1");
				names.add("سه گاه قرار2");
				names.add("سه گاه قرار3");
				names.add("سه گاه جواب الجواب");
				
				Url.add("http://media.example/images/QuranAlhan/segahasligharar1.trg");
				Url.add("http://media.example/images/QuranAlhan/segahasligharar2.trg");
				Url.add("http://media.example/images/QuranAlhan/segahasligharar3.trg");
				Url.add("http://media.example/images/QuranAlhan/segahaslijavabjavab.trg");
				Urlexpand.add(0, Url);
				children.add(0,names);
				
			}
			else if(lahn.equals("نهاوند")){
				groups = new String[] {"الحان اصلی"};
				ArrayList<String> Url = new ArrayList<String>();
				names.add("نهاوند قرار");
				names.add("نهاوند جواب");
				names.add("نهاوند جواب الجواب");
				Url.add("http://media.example/images/QuranAlhan/nahavandasligharar.trg");
				Url.add("http://media.example/images/QuranAlhan/nahavandaslijavab.trg");
				Url.add("http://media.example/images/QuranAlhan/nahavandaslijavabjavab.trg");
				Urlexpand.add(0, Url);
				children.add(0,names);
			}
			
			else if(lahn.equals("صبا")){
				ArrayList<String> Url = new ArrayList<String>();
				ArrayList<String> Url1 = new ArrayList<String>();
				groups = new String[]{"الحان اصلی", "الحان ترکیبی"};
				names.add("صبا قرار1");
				names.add("صبا قرار2");
				names.add("صبا قرار3");
				names.add("صبا جواب1");
				names.add("صبا جواب 2");
				names.add("صبا جواب 3");
				names.add("صبا جواب 4");
				names1.add("جواب صبا ترکیب با عجم 1");
				names1.add("جواب صبا ترکیب با عجم 2");
				names1.add("جواب صبا ترکیب با عجم 3");
				names1.add("جواب صبا با بستانکار");
				names1.add("جواب صبا منوع");
				Url.add("http://media.example/images/QuranAlhan/sabaasligharar1.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaasligharar2.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaasligharar3.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaaslijavab1.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaaslijavab2.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaaslijavab3.trg");
				Url.add("http://media.example/images/QuranAlhan/sabaaslijavab4.trg");
				Url1.add("http://media.example/images/QuranAlhan/javabesabatarkibbaajam1.trg");
				Url1.add("http://media.example/images/QuranAlhan/javabesabatarkibbaajam2.trg");
				Url1.add("http://media.example/images/QuranAlhan/javabesabatarkibbaajam3.trg");
				Url1.add("http://media.example/images/QuranAlhan/javabesabababestankar.trg");
				Url1.add("http://media.example/images/QuranAlhan/javabesabamano.trg");
				
				Urlexpand.add(0, Url);
				Urlexpand.add(1, Url1);
				children.add(0, names);
				children.add(1, names1);
			}else if(lahn.equals("رست")){
				ArrayList<String> Url = new ArrayList<String>();
				ArrayList<String> Url1 = new ArrayList<String>();
				groups = new String[]{"الحان اصلی","الحان ترکیبی"};
				names.add("رست اصلی قرار");
				names.add("رست اصلی جواب1");
				names.add("رست اصلی جواب 2");
				names1.add("ترکیب رست با نوا1");
				names1.add("ترکیب رست با نوا2");
				
				Url.add("http://media.example/images/QuranAlhan/rastasligharar.trg");
				Url.add("http://media.example/images/QuranAlhan/rastaslijavab1.trg");
				Url.add("http://media.example/images/QuranAlhan/rastaslijavab2.trg");
				Url1.add("http://media.example/images/QuranAlhan/tarkiberastbanava1.trg");
				Url1.add("http://media.example/images/QuranAlhan/tarkiberastbanava2.trg");
				Urlexpand.add(0, Url);
				Urlexpand.add(1, Url1);
				children.add(0, names);
				children.add(1, names1);
				
			}
			
			// Built after children, Urlexpand and groups are filled, because its counts and rows
			// come straight from them. Assigning the field here is also what lets the group
			// listeners from onCreate reach the adapter.
			expandableAdapter = new MyExpandableListAdapter();
			lv.setAdapter(expandableAdapter);
			// Maps a tapped row to its URL and to the label passed to the download through its own
			// if-chains, which mirror the lists above. A row added to those lists needs a matching
			// branch here as well.
			lv.setOnChildClickListener(new OnChildClickListener() {
				
				@Override
				public boolean onChildClick(ExpandableListView parent, View v,
						int groupPosition, int childPosition, long id) {
					
					// The highlight moves and the list redraws first, whatever happens with the
					// file afterwards.
					expandableAdapter.setSelectedPositionchild(childPosition);
					String url = "";
					if(lahn.equals("حجاز"))
					{
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/hejazasligharar1.trg";
								filename = "حجاز قرار 1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/hejazasligharar2.trg";
								filename = "حجاز قرار 2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/hejazasligharar3.trg";
								filename = "حجاز قرار 3";
							}
							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/hejazasligharar4.trg";
								filename = "حجاز قرار 4";
							}
							else if(childPosition == 4){
								url = "http://media.example/images/QuranAlhan/hejazaslijavab1.trg";
								filename = "حجاز جواب 1";
							}
							else if(childPosition == 5){
								url = "http://media.example/images/QuranAlhan/hejazkar1.trg";
								filename = "حجاز جواب(حجازکار)1";
							}
							else if(childPosition == 6){
								url = "http://media.example/images/QuranAlhan/hejazkar2.trg";
								filename = "حجاز جواب(حجازکار)2";
							}
							else if(childPosition == 7){
								url = "http://media.example/images/QuranAlhan/hejazkar3.trg";
								filename = "حجاز جواب(حجازکار)3";
							}
							else if(childPosition == 8){
								url = "http://media.example/images/QuranAlhan/hejazkar4.trg";
								filename = "حجاز جواب(حجازکار)4";
							}
							else if(childPosition == 9){
								url = "http://media.example/images/QuranAlhan/hejazkar5.trg";
								filename = "حجاز جواب(حجازکار)5";
							}
							
						}
						else if(groupPosition == 1){
							if(childPosition ==0){
								url = "http://media.example/images/QuranAlhan/hejazefareekord.trg";
								filename = "حجاز کرد";
							}
						}
						
					}else if(lahn.equals("بیات"))
					{
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/bayatasligharar1.trg";
								filename="بیات قرار1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/bayatasligharar2.trg";
								filename="بیات قرار2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/bayatasligharar3.trg";
								filename="بیات قرار3";
							}
							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/bayataslijavab1.trg";
								filename="بیات جواب1";
							}
							else if(childPosition == 4){
								url = "http://media.example/images/QuranAlhan/bayataslijavab2.trg";
								filename="بیات جواب2";
							}
							else if(childPosition == 5){
								url = "http://media.example/images/QuranAlhan/bayataslijavab3.trg";
								filename="بیات جواب3";
							}
							else if(childPosition == 6){
								// Rows 6 to 8 of this group and rows 3 to 5 of group 1 use the
								// same three URLs, so they share local files: once one of them is
								// downloaded, the matching row in the other group plays locally
								// too.
								url = "http://media.example/images/QuranAlhan/bayatshora1.trg";
								filename="بیات شوری جواب الجواب 1";
							}
							else if(childPosition == 7){
								url = "http://media.example/images/QuranAlhan/bayatshora2.trg";
								filename="بیات شوری جواب الجواب 2";
							}
							else if(childPosition == 8){
								url = "http://media.example/images/QuranAlhan/bayatshora3.trg";
								filename="بیات شوری جواب الجواب 3";
							}
							else if(childPosition == 9){
								url = "http://media.example/images/QuranAlhan/bayataslino1.trg";
								filename="بیات نوا 1";
							}
							else if(childPosition == 10){
								url = "http://media.example/images/QuranAlhan/bayataslino2.trg";
								filename="بیات نوا 2";
							}
							else if(childPosition == 11){
								url = "http://media.example/images/QuranAlhan/bayataslino3.trg";
								filename="بیات نوا 3";
							}
							else if(childPosition == 12){
								url = "http://media.example/images/QuranAlhan/bayataslino4.trg";
								filename="بیات نوا 4";
							}
							else if(childPosition == 13){
								url = "http://media.example/images/QuranAlhan/bayataslino5.trg";
								filename="بیات نوا 5";
							}
							
						}else if(groupPosition == 1){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/bayatehosseini1.trg";
								filename = "بیات حسینی 1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/bayatehosseini2.trg";
								filename = "بیات حسینی 2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/bayatehosseini3.trg";
								filename = "بیات حسینی 3";
							}
							else if(childPosition == 3){
								// Same URL as group 0 row 6, so both rows resolve to the same file
								// under Tebyanalhan.
								url = "http://media.example/images/QuranAlhan/bayatshora1.trg";
								filename = "بیات شوری 1";
							}
							else if(childPosition == 4){
								url = "http://media.example/images/QuranAlhan/bayatshora2.trg";
								filename = "بیات شوری 2";
							}
							else if(childPosition == 5){
								url = "http://media.example/images/QuranAlhan/bayatshora3.trg";
								filename = "بیات شوری 3";
							}
						}
					}
					
					else if(lahn.equals("چهارگاه"))
					{
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/chahargahasligharar1.trg";
								filename = "چهارگاه قرار1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/chahargahasligharar2.trg";
								filename = "چهارگاه قرار2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/chahargahasligharar3.trg";
								filename = "چهارگاه قرار3";
							}
							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/chahargahasligharar4.trg";
								filename = "چهارگاه قرار4";
							}
							else if(childPosition == 4){
								url = "http://media.example/images/QuranAlhan/chahargahaslijavab1.trg";
								filename = "چهارگاه جواب 1";
							}
							else if(childPosition == 5){
								url = "http://media.example/images/QuranAlhan/chahargahaslijavab2.trg";
								filename = "چهارگاه جواب 2";
							}
							else if(childPosition == 6){
								url = "http://media.example/images/QuranAlhan/chahargahaslijavab3.trg";
								filename = "چهارگاه جواب 3";
							}
							
						}
					}
					else if(lahn.equals("سه گاه")){
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/segahasligharar1.trg";
								filename = "سه گاه قرار1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/segahasligharar2.trg";
								filename = "سه گاه قرار2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/segahasligharar3.trg";
								filename = "سه گاه قرار3";
							}

							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/segahaslijavabjavab.trg";
								filename = "سه گاه جواب الجواب";
							}
							
						}
					}
					else if(lahn.equals("نهاوند")){
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/nahavandasligharar.trg";
								filename = "نهاوند قرار";
							}
							else if( childPosition == 1){
								url = "http://media.example/images/QuranAlhan/nahavandaslijavab.trg";
								filename = "نهاوند جواب";
							}
							else if( childPosition == 2){
								url = "http://media.example/images/QuranAlhan/nahavandaslijavabjavab.trg";
								filename = "نهاوند جواب الجواب";
							}
							
						}
					}
					else if(lahn.equals("صبا"))
					{
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/sabaasligharar1.trg";
								filename="صبا قرار1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/sabaasligharar2.trg";
								filename="صبا قرار2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/sabaasligharar3.trg";
								filename="صبا قرار3";
							}
							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/sabaaslijavab1.trg";
								filename="صبا جواب1";
							}
							else if(childPosition == 4){
								filename="صبا جواب2";
								url = "http://media.example/images/QuranAlhan/sabaaslijavab2.trg";
							}
							else if(childPosition == 5){
								url = "http://media.example/images/QuranAlhan/sabaaslijavab3.trg";
								filename="صبا جواب3";
							}
							else if(childPosition == 6){
								url = "http://media.example/images/QuranAlhan/sabaaslijavab4.trg";
								filename="صبا جواب4";
							}
							
							
						}else if(groupPosition == 1){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/javabesabatarkibbaajam1.trg";
								filename = "جواب صبا ترکیب با عجم 1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/javabesabatarkibbaajam2.trg";
								filename = "جواب صبا ترکیب با عجم 2";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/javabesabatarkibbaajam3.trg";
								filename = "جواب صبا ترکیب با عجم 3";
							}
							else if(childPosition == 3){
								url = "http://media.example/images/QuranAlhan/javabesabababestankar.trg";
								filename = "جواب صبا با بستانکار";
							}
							else if(childPosition == 4){
								url = "http://media.example/images/QuranAlhan/javabesabamano.trg";
								filename = "جواب صبا منوع";
							}
						}
						
					}
					else if(lahn.equals("رست")){
						if(groupPosition == 0){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/rastasligharar.trg";
								filename = "رست اصلی قرار";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/rastaslijavab1.trg";
								filename = "رست اصلی جواب1";
							}
							else if(childPosition == 2){
								url = "http://media.example/images/QuranAlhan/rastaslijavab2.trg";
								filename = "رست اصلی جواب2";
							}
							
						}else if(groupPosition == 1){
							if(childPosition == 0){
								url = "http://media.example/images/QuranAlhan/tarkiberastbanava1.trg";
								filename = "ترکیب رست با نوا1";
							}
							else if(childPosition == 1){
								url = "http://media.example/images/QuranAlhan/tarkiberastbanava2.trg";
								filename = "ترکیب رست با نوا2";
							}
							
						}
						
					}
					// Worked example: for a URL ending in /QuranAlhan/segahasligharar1.trg,
					// indexOf finds the "n/" that closes QuranAlhan/, since the earlier path parts
					// end in other letters, and +2 skips it, leaving segahasligharar1.trg. Every
					// child the list can show has a branch above, so url is never empty here.
					String Name = url.substring(url.indexOf("n/")+2);
					boolean success = true;
					// The folder is created on the first tap. If mkdir fails, success stays false
					// and the tap does nothing further and shows no message.
					File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
					if(!fi.exists()){
						success = fi.mkdir();
					}
					if (success) {
						// The leading slash in the child string does not make the path absolute;
						// the File(parent, child) constructor joins it under the external storage
						// root, giving <root>/Tebyanalhan/<Name>. destinationFile is a field, so
						// each tap overwrites it.
						destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
						// Presence alone decides: any file with this name in the Tebyanalhan folder
						// is played, and is never fetched again.
						if (!destinationFile.exists()) {
							// A true "download" flag blocks any new download, even of a different
							// file, and only shows a toast; the network is checked only once that
							// flag is false.
							if(isdownloading.getBoolean("download", false)){
								
								Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
								
							}else{
							if (isNetworkAvailable()) {
								
								createNotification(url);
								
							} else {
								Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
							}}
						}else{
							
								// Passes the bare file name; playExistFile rebuilds the same
								// folder path from it.
								playExistFile(Name);
						}
					}
					
					
					// false reports that this listener did not consume the click.
					return false;
				}
			});
			
		
			
			
			// For tid2, the returned tab content is the ExpandableListView.
			view = lv;

		}else if (tag.equals("tid3")){
			
			
			// tid3 hides l1 and shows l, and removes sv1 with GONE. gallerylist is not touched
			// here, so it keeps the visibility it has when this content is built.
			l1.setVisibility(View.GONE);
			l.setVisibility(View.VISIBLE);
			
			
			sv1.setVisibility(View.GONE);
			// AddImgAdp reads Imgid on every getCount and getView call, so Imgid must be filled
			// before the gallery first lays out; onCreate does that before any tab is added.
			gallery.setAdapter(new AddImgAdp(this));
			// 300 by 100 design pixels; on a 480 by 800 screen this is 450 by 166, the second
			// value truncated from 166.67.
			gallery.setLayoutParams(new LinearLayout.LayoutParams(CastWith(300,width),CastHeight(100,height)));
			
			// Each gallery tap builds a new track list for the tapped image and melody, stores a
			// new listAdapter2 in adapter2 and replaces the list's item listener, dropping the
			// previous list and listener. lahn equals at most one of the tested strings, so at
			// most one melody block below runs per tap.
			gallery.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView parent, View v,
						int position, long id) {
					
					// Looked up on each tap. names and Url here are new locals that hide the
					// fields with the same names, and the track listeners below capture these
					// locals.
					ListView lvv = (ListView) findViewById(R.id.listView1);
					ArrayList<String> names = new ArrayList<String>();
					ArrayList<String> Url = new ArrayList<String>();
					if(lahn.equals("بیات")){
						if(position == 0){	
							names.add("عبدالباسط صوت 1");
							names.add("عبدالباسط صوت 2");
							names.add("عبدالباسط صوت 3");
							Url.add("http://media.example/images/QuranAlhan/bayatabdolbaset1.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatabdolbaset2.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatabdolbaset3.trg");
							// names and Url are passed as parallel lists of equal length, three
							// entries each for this image.
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							// The inner position is the tapped row and hides the gallery position.
							// Row 1 here picks the second URL and names.get(1) as filename, so the
							// label given to the download is the row's own text.
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url="";
									// The highlight moves before any file check, as in the tid2
									// handler.
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/bayatabdolbaset1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/bayatabdolbaset2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/bayatabdolbaset3.trg";
									}
									
									// The offset here is +1, so Name keeps the slash:
									// ".../QuranAlhan/bayatabdolbaset1.trg" gives
									// "/bayatabdolbaset1.trg". Appended to "/Tebyanalhan/", this
									// makes a doubled separator, which java.io.File collapses, so
									// exists() checks the same file as the +2 form. playExistFile
									// still receives the slash-prefixed name.
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												// Reached only when the file is absent, no download
												// is flagged and a network exists;
												// createNotification reads filename, which this
												// handler set from the tapped row.
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
						}
						else if(position == 1){
							// Gallery position 1 under this melody: four rows, and rows 0 to 3
							// below each pick one of the four URLs, in the same order as Url.
							names.add("مصطفي اسماعيل صوت 1");
							names.add("مصطفي اسماعيل صوت 2");
							names.add("مصطفي اسماعيل  صوت 3");
							names.add("مصطفي اسماعيل  صوت 4");
							Url.add("http://media.example/images/QuranAlhan/bayatmostafa1.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatmostafa2.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatmostafa3.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatmostafa4.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url ="";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/bayatmostafa1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/bayatmostafa2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/bayatmostafa3.trg";
									}
									else if(position == 3){
										url = "http://media.example/images/QuranAlhan/bayatmostafa4.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 2){
							
							// Position 2: two rows. Once a file exists in the folder, a tap plays
							// it without any network check, even while the "download" flag is set.
							names.add("غلوش  صوت 1");
							names.add("غلوش  صوت 2");
							Url.add("http://media.example/images/QuranAlhan/bayatghalvash1.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatghalvash2.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url ="";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/bayatghalvash1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/bayatghalvash2.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
								
									destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
									if (!destinationFile.exists()) {
										if(isdownloading.getBoolean("download", false)){
											
											Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
											
										}else{
										if (isNetworkAvailable()) {
										
											createNotification(url);
											
										} else {
											Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
										}}
									}else{
										
											playExistFile(Name);
									}
								}
									
								}
							});
						}
						
						else if(position == 3){
							
							// Position 3: three rows. This handler sets filename before picking
							// url, the reverse of other handlers; neither step depends on the
							// other, so the result is the same.
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							names.add("منشاوي  صوت 3");
							Url.add("http://media.example/images/QuranAlhan/bayatmenshavi1.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatmenshavi2.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatmenshavi3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									String url = "";
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/bayatmenshavi1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/bayatmenshavi2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/bayatmenshavi3.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
								
									destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
									if (!destinationFile.exists()) {
										if(isdownloading.getBoolean("download", false)){
											
											Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
											
										}else{
										if (isNetworkAvailable()) {
										
											createNotification(url);
											
										} else {
											Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
										}}
									}else{
										
											playExistFile(Name);
									}
								}
									
								}
							});
						}
						else if(position == 4){
							// Position 4, the last gallery index for this melody: three rows
							// mapped to three URLs in list order.
							names.add("شحات محمد انور  صوت 1");
							names.add("شحات محمد انور  صوت 2");
							names.add("شحات محمد انور  صوت 3");
							Url.add("http://media.example/images/QuranAlhan/bayatanvar1.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatanvar2.trg");
							Url.add("http://media.example/images/QuranAlhan/bayatanvar3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									
									String url="";
									adapter2.setSelectedPosition(position);
									filename=names.get(position);
									
									if(position  == 0){
										url = "http://media.example/images/QuranAlhan/bayatanvar1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/bayatanvar2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/bayatanvar3.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
					}
					else if(lahn.equals("رست")){
							
						// This melody has five gallery images, so positions 0 to 4 each get a
						// branch; position 0 here lists two rows.
						if(position == 0){	
								names.add("عبدالباسط صوت 1");
								names.add("عبدالباسط صوت 2");
								Url.add("http://media.example/images/QuranAlhan/rastabdolbaset1.trg");
								Url.add("http://media.example/images/QuranAlhan/rastabdolbaset2.trg");
								adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
								lvv.setAdapter(adapter2);
								lvv.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										String url="";
										adapter2.setSelectedPosition(position);
										filename = names.get(position);
										if(position == 0){
											url = "http://media.example/images/QuranAlhan/rastabdolbaset1.trg";
										}
										else if(position == 1){
											url = "http://media.example/images/QuranAlhan/rastabdolbaset2.trg";
										}
										
										String Name = url.substring(url.indexOf("n/")+1);
										boolean success = true;
										File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
										if(!fi.exists()){
											success = fi.mkdir();
										}
										if (success) {
											destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
											if (!destinationFile.exists()) {
												if(isdownloading.getBoolean("download", false)){
													
													Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
													
												}else{
												if (isNetworkAvailable()) {
													
													createNotification(url);
													
												} else {
													Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
												}}
											}else{
												
													playExistFile(Name);
											}
										}
										
									}
								});
								
							}
							else if(position == 1){
								// Position 1: two rows, each mapped to one URL by its index.
								names.add("مصطفي اسماعيل صوت 1");
								names.add("مصطفي اسماعيل صوت 2");
								Url.add("http://media.example/images/QuranAlhan/rastmostafa1.trg");
								Url.add("http://media.example/images/QuranAlhan/rastmostafa2.trg");
								adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
								lvv.setAdapter(adapter2);
								lvv.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										String url = "";
										adapter2.setSelectedPosition(position);
										filename = names.get(position);
										if(position == 0){
											url = "http://media.example/images/QuranAlhan/rastmostafa1.trg";
										}
										else if(position == 1){
											url = "http://media.example/images/QuranAlhan/rastmostafa2.trg";
										}
										
										String Name = url.substring(url.indexOf("n/")+1);
										boolean success = true;
										File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
										if(!fi.exists()){
											success = fi.mkdir();
										}
										if (success) {
											destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
											if (!destinationFile.exists()) {
												if(isdownloading.getBoolean("download", false)){
													
													Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
													
												}else{
												if (isNetworkAvailable()) {
													
													createNotification(url);
													
												} else {
													Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
												}}
											}else{
												
													playExistFile(Name);
											}
										}
										
									}
								});
							}
							else if(position == 2){
								
								// Position 2 has a single row, so row 0 is the only tap that sets
								// url.
								names.add("غلوش  صوت 1");
								Url.add("http://media.example/images/QuranAlhan/rastghalvash.trg");
								adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
								lvv.setAdapter(adapter2);
								lvv.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										String url ="";
										adapter2.setSelectedPosition(position);
										filename =names.get(position);
										if(position == 0){
											url = "http://media.example/images/QuranAlhan/rastghalvash.trg";
										}
										
										
										String Name = url.substring(url.indexOf("n/")+1);
										boolean success = true;
										File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
										if(!fi.exists()){
											success = fi.mkdir();
										}
										if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
										
									}
								});
							}
							
							else if(position == 3){
								
								// Position 3: three rows, rows 0 to 2 mapped in the same order as
								// Url.
								names.add("منشاوي  صوت 1");
								names.add("منشاوي  صوت 2");
								names.add("منشاوي  صوت 3");
								Url.add("http://media.example/images/QuranAlhan/rastmenshavi1.trg");
								Url.add("http://media.example/images/QuranAlhan/rastmenshavi2.trg");
								Url.add("http://media.example/images/QuranAlhan/rastmenshavi3.trg");
								adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
								lvv.setAdapter(adapter2);
								lvv.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										String url = "";
										adapter2.setSelectedPosition(position);
										filename = names.get(position);
										if(position == 0){
											url = "http://media.example/images/QuranAlhan/rastmenshavi1.trg";
										}
										else if(position == 1){
											url = "http://media.example/images/QuranAlhan/rastmenshavi2.trg";
										}
										else if(position == 2){
											url = "http://media.example/images/QuranAlhan/rastmenshavi3.trg";
										}
										
										String Name = url.substring(url.indexOf("n/")+1);
										boolean success = true;
										File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
										if(!fi.exists()){
											success = fi.mkdir();
										}
										if (success) {
									
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
											
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
										
									}
								});
							}
							else if(position == 4){
								// Position 4: four rows, so the listener has branches for rows 0
								// to 3.
								names.add("شحات محمد انور  صوت 1");
								names.add("شحات محمد انور  صوت 2");
								names.add("شحات محمد انور  صوت 3");
								names.add("شحات محمد انور  صوت 4");
								Url.add("http://media.example/images/QuranAlhan/rastanvar1.trg");
								Url.add("http://media.example/images/QuranAlhan/rastanvar2.trg");
								Url.add("http://media.example/images/QuranAlhan/rastanvar3.trg");
								Url.add("http://media.example/images/QuranAlhan/rastanvar4.trg");
								adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
								lvv.setAdapter(adapter2);
								lvv.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										
										String url ="";
										adapter2.setSelectedPosition(position);
										filename = names.get(position);
										if(position == 0){
											url = "http://media.example/images/QuranAlhan/rastanvar1.trg";
										}
										else if(position == 1){
											url = "http://media.example/images/QuranAlhan/rastanvar2.trg";
										}
										else if(position == 2){
											url = "http://media.example/images/QuranAlhan/rastanvar3.trg";
										}
										else if(position == 3){
											url = "http://media.example/images/QuranAlhan/rastanvar4.trg";
										}
										String Name = url.substring(url.indexOf("n/")+1);
										boolean success = true;
										File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
										if(!fi.exists()){
											success = fi.mkdir();
										}
										if (success) {
											destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
											if (!destinationFile.exists()) {
												if(isdownloading.getBoolean("download", false)){
													
													Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
													
												}else{
												if (isNetworkAvailable()) {
													
													createNotification(url);
													
												} else {
													Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
												}}
											}else{
												
													playExistFile(Name);
											}
										}
										
									}
								});
							}
					}
					
					// A separate if rather than else-if; since lahn equals only one string, at
					// most one of these blocks still runs per tap. This melody has four gallery
					// images, positions 0 to 3.
					if(lahn.equals("صبا")){	
						if(position == 0){
							// A single row; row 0 is the only tap that sets url.
							names.add("عبدالباسط صوت 1");
							Url.add("http://media.example/images/QuranAlhan/sabaabdolbaset.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/sabaabdolbaset.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
							
						}
						
						else if(position == 1){
							names.add("مصطفي اسماعيل صوت 1");
							names.add("مصطفي اسماعيل صوت 2");
							Url.add("http://media.example/images/QuranAlhan/sabamostafa1.trg");
							Url.add("http://media.example/images/QuranAlhan/sabamostafa2.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/sabamostafa1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/sabamostafa2.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 2){
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							Url.add("http://media.example/images/QuranAlhan/sabamenshavi1.trg");
							Url.add("http://media.example/images/QuranAlhan/sabamenshavi2.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/sabamenshavi1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/sabamenshavi2.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						
						else if(position == 3){
							names.add("شحات محمد انور  صوت 1");
							Url.add("http://media.example/images/QuranAlhan/sabaanvar1.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/sabaanvar1.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
					}
					
					// Four images, positions 0 to 3. Position 0 holds six rows, the longest list
					// any gallery tap builds.
					if(lahn.equals("حجاز")){
						if(position == 0){	
							names.add("عبدالباسط صوت 1");
							names.add("عبدالباسط صوت 2");
							names.add("عبدالباسط صوت 3");
							names.add("عبدالباسط صوت 4");
							names.add("عبدالباسط صوت 5");
							names.add("عبدالباسط صوت 6");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset1.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset2.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset3.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset4.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset5.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazabdolbaset6.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset2.trg";
									}
									
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset3.trg";
									}
									
									else if(position == 3){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset4.trg";
									}else if(position == 4){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset5.trg";
									}
									else if(position == 5){
										url = "http://media.example/images/QuranAlhan/hejazabdolbaset6.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
							
						}
						
						
						else if(position == 1){
							// Position 1: the three URLs do not share one numbering, so each row
							// reaches its file only through its position in this list.
							names.add("مصطفي اسماعيل صوت 1");
							names.add("مصطفي اسماعيل صوت 2");
							names.add("مصطفي اسماعيل  صوت 3");
							
							Url.add("http://media.example/images/QuranAlhan/hejazmostafa.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazmostafagharar1.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazmostafajavabjavab1.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/hejazmostafa.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/hejazmostafagharar1.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/hejazmostafajavabjavab1.trg";
									}
										
										
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 2){
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							names.add("منشاوي  صوت 3");
							names.add("منشاوي  صوت 4");
							// Row i here maps to a URL numbered i+2, for example row 0 to
							// hejazmenshavi2.trg; the mapping comes from list positions, not from
							// the digits in the labels.
							Url.add("http://media.example/images/QuranAlhan/hejazmenshavi2.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazmenshavi3.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazmenshavi4.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazmenshavi5.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/hejazmenshavi2.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/hejazmenshavi3.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/hejazmenshavi4.trg";
									}else if(position == 3){
										url = "http://media.example/images/QuranAlhan/hejazmenshavi5.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 3){
							names.add("شحات محمد انور  صوت 1");
							names.add("شحات محمد انور  صوت 2");
							names.add("شحات محمد انور  صوت 3");
							Url.add("http://media.example/images/QuranAlhan/hejazanvar1.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazanvar2.trg");
							Url.add("http://media.example/images/QuranAlhan/hejazanvar3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/hejazanvar1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/hejazanvar2.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/hejazanvar3.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
					}
					
					// The first test here is position 3, matching im13, the fourth image onCreate
					// adds for this melody. The order of the tests does not matter, because each
					// position matches only one of them.
					if(lahn.equals("نهاوند")){
						if(position == 3){	
							names.add("شعيشع  صوت 1");
							names.add("شعيشع صوت 2");
							names.add("شعيشع صوت 3");
							Url.add("http://media.example/images/QuranAlhan/nahavandshaeesha1.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandshaeesha2.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandshaeesha3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/nahavandshaeesha1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/nahavandshaeesha2.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/nahavandshaeesha3.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
						}
						else if(position ==0){
							// Position 0 is im21, the first image onCreate adds for this melody:
							// four rows mapped to four URLs.
							names.add("مصطفي اسماعيل صوت 1");
							names.add("مصطفي اسماعيل صوت 2");
							names.add("مصطفي اسماعيل  صوت 3");
							names.add("مصطفي اسماعيل  صوت 4");
						
							Url.add("http://media.example/images/QuranAlhan/nahavandmostafa1.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandmostafa2.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandmostafa3.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandmostafa4.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/nahavandmostafa1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/nahavandmostafa2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/nahavandmostafa3.trg";
									}
									else if(position == 3){
										url = "http://media.example/images/QuranAlhan/nahavandmostafa4.trg";
									}
										
									String Name = url.substring(url.indexOf("n/")+1);
									
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 1){
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							names.add("منشاوي  صوت 3");
							Url.add("http://media.example/images/QuranAlhan/nahavandmenshavi1.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandmenshavi2.trg");
							Url.add("http://media.example/images/QuranAlhan/nahavandmenshavi3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/nahavandmenshavi1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/nahavandmenshavi2.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/nahavandmenshavi3.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}else if(position == 2){
							// Position 2, a single row.
							names.add("شحات محمد انور  صوت 1");
							Url.add("http://media.example/images/QuranAlhan/nahavandanvar1.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/nahavandanvar1.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
					}
					
					// Five images, positions 0 to 4, each handled below.
					if(lahn.equals("چهارگاه")){
						if(position == 0){	
							names.add("عبدالباسط صوت 1");
							names.add("عبدالباسط صوت 2");
							
							Url.add("http://media.example/images/QuranAlhan/chahargahabdolbaset1.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahabdolbaset2.trg");
							
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/chahargahabdolbaset1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/chahargahabdolbaset2.trg";
									}
			
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
							
						}
						
						else if(position == 1){
							names.add("مصطفي اسماعيل صوت 1");
							Url.add("http://media.example/images/QuranAlhan/chahargahmostafa.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/chahargahmostafa.trg";
									}
									
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 2){
							
							names.add("غلوش  صوت 1");
							Url.add("http://media.example/images/QuranAlhan/chahargahghalvash1.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/chahargahghalvash1.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						
						else if(position == 3){
							
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							names.add("منشاوي  صوت 3");
							names.add("منشاوي  صوت 4");
							Url.add("http://media.example/images/QuranAlhan/chahargahmenshavi1.trg");
							// The URLs skip the number 2, so row 1 maps to chahargahmenshavi3.trg;
							// rows and files pair up only by their order in this list.
							Url.add("http://media.example/images/QuranAlhan/chahargahmenshavi3.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahmenshavi4.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahmenshavi5.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/chahargahmenshavi1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/chahargahmenshavi3.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/chahargahmenshavi4.trg";
									}else if(position == 3){
										url = "http://media.example/images/QuranAlhan/chahargahmenshavi5.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 4){
							// Five rows, and row 4 maps to the fifth URL.
							names.add("شحات محمد انور  صوت 1");
							names.add("شحات محمد انور  صوت 2");
							names.add("شحات محمد انور  صوت 3");
							names.add("شحات محمد انور  صوت 4");
							names.add("شحات محمد انور  صوت 5");
							Url.add("http://media.example/images/QuranAlhan/chahargahanvar1.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahanvar2.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahanvar3.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahanvar4.trg");
							Url.add("http://media.example/images/QuranAlhan/chahargahanvar5.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/chahargahanvar1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/chahargahanvar2.trg";
									}
									else if(position == 2){
										url = "http://media.example/images/QuranAlhan/chahargahanvar3.trg";
									}
									else if(position == 3){
										url = "http://media.example/images/QuranAlhan/chahargahanvar4.trg";
									}
									else if(position == 4){
										url = "http://media.example/images/QuranAlhan/chahargahanvar5.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}
											}
										}else{
											
												playExistFile(Name);
											}
										}
										
									}
									
								
							});
						}
					}
					// Three images, positions 0 to 2; this melody has no branch for 3 or 4, which
					// its gallery never produces.
					if(lahn.equals("سه گاه")){
						if(position == 0){
							names.add("مصطفي اسماعيل صوت 1");
							names.add("مصطفي اسماعيل صوت 2");
							Url.add("http://media.example/images/QuranAlhan/segahmostafa2.trg");
							Url.add("http://media.example/images/QuranAlhan/segahmostafa3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/segahmostafa2.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/segahmostafa3.trg";
									}
									
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
							
							
						}
						
						else if(position == 1){
							names.add("منشاوي  صوت 1");
							names.add("منشاوي  صوت 2");
							Url.add("http://media.example/images/QuranAlhan/segahmenshavi1.trg");
							Url.add("http://media.example/images/QuranAlhan/segahmenshavi3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/segahmenshavi1.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/segahmenshavi3.trg";
									}
							
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						else if(position == 2){
							names.add("شحات محمد انور  صوت 1");
							names.add("شحات محمد انور  صوت 2");
							names.add("شحات محمد انور  صوت 3");
							// Rows 0 and 1 use URLs with a different suffix from row 2, and Name,
							// and so the local file, follows these URL names exactly.
							Url.add("http://media.example/images/QuranAlhan/segahanvar1javabjavab.trg");
							Url.add("http://media.example/images/QuranAlhan/segahanvar2javabjavab.trg");
							Url.add("http://media.example/images/QuranAlhan/segahanvar3.trg");
							adapter2 = new listAdapter2(getApplicationContext(), 0, names, Url, width,height);
							lvv.setAdapter(adapter2);
							lvv.setOnItemClickListener(new OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									String url = "";
									adapter2.setSelectedPosition(position);
									filename = names.get(position);
									if(position == 0){
										url = "http://media.example/images/QuranAlhan/segahanvar1javabjavab.trg";
									}
									else if(position == 1){
										url = "http://media.example/images/QuranAlhan/segahanvar2javabjavab.trg";
									}else if(position == 2){
										url = "http://media.example/images/QuranAlhan/segahanvar3.trg";
									}
									String Name = url.substring(url.indexOf("n/")+1);
									boolean success = true;
									File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
									if(!fi.exists()){
										success = fi.mkdir();
									}
									if (success) {
										destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/"+Name);
										if (!destinationFile.exists()) {
											if(isdownloading.getBoolean("download", false)){
												
												Toast.makeText(getApplicationContext(), "کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG).show();
												
											}else{
											if (isNetworkAvailable()) {
												
												createNotification(url);
												
											} else {
												Toast.makeText(getApplicationContext(), "اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
											}}
										}else{
											
												playExistFile(Name);
										}
									}
									
								}
							});
						}
						
					}
		        }
				
			});
		
			
			
			
			// gallerylist is returned as tid3's content; the track list inside it is looked up by
			// id again on each gallery tap.
			view = gallerylist;
		}
		
		else if (tag.equals("tid1")){
			
			
			
			// The description tab hides l, gallerylist and l1 and shows only sv1, the container
			// onTabChanged also shows for index 2.
			l.setVisibility(View.GONE);
			gallerylist.setVisibility(View.GONE);
			l1.setVisibility(View.GONE);
			sv1.setVisibility(View.VISIBLE);
			
			// Loaded from assets each time this branch runs, which happens once, when tid1's
			// content is built.
			Typeface textTypeface = Typeface.createFromAsset(getAssets(),"fonts/BBadr.ttf");
			
			textView.setTypeface(textTypeface);
			// Adds 25 pixels between lines with a multiplier of 1, together with the 20-sp text
			// size.
			textView.setLineSpacing(25, 1);
			textView.setTextSize(20);
			
			
			// One asset per melody. An IOException, such as a missing asset, is only printed, and
			// the text view keeps whatever text it already had.
			if(lahn.equals("بیات")){
			try {
				textView.setText(create("magham/bayat.txt"));
			} catch (IOException e) {
				
				e.printStackTrace();
			}}
			else if(lahn.equals("رست")){
				try {
					textView.setText(create("magham/rast.txt"));
				} catch (IOException e) {
					
					e.printStackTrace();
				}}
			else if(lahn.equals("صبا")){
				try {
					textView.setText(create("magham/saba.txt"));
				} catch (IOException e) {
					
					e.printStackTrace();
				}
				}else if(lahn.equals("حجاز")){
					try {
						textView.setText(create("magham/hejaz.txt"));
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}else if(lahn.equals("نهاوند")){
					try {
						textView.setText(create("magham/nahavand.txt"));
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
				else if(lahn.equals("چهارگاه")){
					try {
						textView.setText(create("magham/chahargah.txt"));
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
				else if(lahn.equals("سه گاه")){
					try {
						textView.setText(create("magham/segah.txt"));
					} catch (IOException e) {
						
						e.printStackTrace();
					}
				}
			view = textView;
		} else {
			// An unknown tag falls back to the expandable list view without filling its lists or
			// setting its adapter.
			view = lv;
		}

		return view;
	}


	/**
	 * Binds the play button and the seek bar to the current player. It must run after prepare,
	 * because setMax takes the new player's duration in milliseconds. Each call replaces the
	 * previous click and touch listeners.
	 */
	private void initViews() {
		buttonPlayStop = (Button) this.findViewById(R.id.ButtonPlayStop);
		buttonPlayStop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				buttonClick();
			}
		});

		seekBar = (SeekBar) this.findViewById(R.id.SeekBar01);

		seekBar.setMax(mediaPlayer.getDuration());
		// Returning false lets the seek bar still handle the touch itself; seekChange reads the
		// bar's progress, which is in milliseconds because the maximum is the duration.
		seekBar.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				seekChange(v);
				return false;
			}
		});

	}

	/**
	 * Copies the player position into the bar and, while the player is playing, posts itself again
	 * on handler after 1000 ms, so the bar moves once a second. Once the player stops playing,
	 * whether finished or paused, the next tick pauses it, shows the play image and sets the bar
	 * back to 0, which ends the loop.
	 */
	public void startPlayProgressUpdater() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());

		if (mediaPlayer.isPlaying()) {
			Runnable notification = new Runnable() {
				public void run() {
					startPlayProgressUpdater();
				}
			};
			// Each tick posts a new Runnable; onDestroy removes all pending ones with
			// removeCallbacksAndMessages(null).
			handler.postDelayed(notification, 1000);
		} else {

			mediaPlayer.pause();

			buttonPlayStop.setBackgroundResource(R.drawable.play);

			seekBar.setProgress(0);
		}

	}

	/**
	 * Seeks only while playing; a touch on a paused player moves the bar but not the playback
	 * position.
	 */
	private void seekChange(View v) {
		if (mediaPlayer.isPlaying()) {

			SeekBar sb = (SeekBar) v;
			mediaPlayer.seekTo(sb.getProgress());
		}

	}

	/**
	 * Toggles playback according to the player's state, not the play flag: a player that is not
	 * playing starts and the progress loop begins, and a playing one pauses. An
	 * IllegalStateException from start is caught and pause is called in its place.
	 */
	private void buttonClick() {
		if (mediaPlayer.isPlaying() == false) {
			buttonPlayStop.setBackgroundResource(R.drawable.pause);
			try{
				mediaPlayer.start();
				// The play flag tells onPause whether there is playback to pause.
				play = true;

			// Called after start so the first tick sees isPlaying() as true and schedules the next
			// tick.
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
     // The progress loop is not cancelled here; its next tick sees the paused player, resets the
     // bar and stops posting.
     super.onPause();

       // Paused, not stopped: a stopped player would need preparing again before the play button
       // could start it.
       if(play )
       mediaPlayer.pause();
    
	}		
	/**
	 * Pending progress ticks are removed before the player is released, so no queued tick calls
	 * isPlaying() on a released player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
	}
	
	/**
	 * Scales a size from a 480-pixel design height to the screen as height * gheight / 480 with
	 * integer division. Example: 30 on an 800-pixel screen gives 24000 / 480 = 50; the product is
	 * computed in int before the division.
	 */
	public int CastHeight(int height, int gheight) {

		return (height * gheight) / 480;
	}

	/**
	 * The same scaling against a 320-pixel design width. Example: 90 on a 720-pixel-wide screen
	 * gives 64800 / 320 = 202, with the .5 dropped by integer division.
	 */
	public int CastWith(int with, int gwith) {

		return (with * gwith) / 320;
	}
	
	// Reads an asset as UTF-8 text, dropping the first character of the first line (the byte order mark)
	String create(String s) throws IOException{
	 	// The asset is opened before the try, so a missing asset throws IOException straight to
	 	// the caller; the reader closes the stream when the try ends.
	 	AssetManager am = getResources().getAssets();
		InputStream is = am.open(s);
		String aLine;
		String Final="";
		boolean first=true;
		try (BufferedReader in = new BufferedReader( new InputStreamReader(is, "UTF-8"))) {
			// readLine strips the original line ends and each line gets "\n" back, the last line
			// included, so CRLF text comes out with plain LF. An empty asset gives the empty
			// string.
			while ((aLine = in.readLine()) != null) { 
				if(first){
					// substring(1) removes exactly one character from the first line, whatever
					// that character is.
					Final+=aLine.substring(1, aLine.length())+"\n";
				first=false;
				continue;
				}
			     Final+=aLine+"\n"; 
			}
		}
		return Final;
	}
	
      /**
       * Returns true exactly when getActiveNetworkInfo returns a non-null NetworkInfo.
       */
      private boolean isNetworkAvailable() {
    	        ConnectivityManager connectivity = (ConnectivityManager) 
    	              getSystemService(Context.CONNECTIVITY_SERVICE); 
    	        NetworkInfo activeNetwork =connectivity.getActiveNetworkInfo();
    	        if (activeNetwork != null)
    	            return true;
    	        else
    	            return false;
    	    }
     
      /**
       * Starts DownloadTask with the application context, the package name and the current
       * filename field, then runs it with the URL. The caller must set filename first, which every
       * tap handler does.
       */
      private void createNotification(String url){
  			new DownloadTask(Tabalhan.this.getApplicationContext(), getPackageName(), filename)
  			.execute(url);
			
		
      }
	
	/**
	 * Opens the file, stops any current playback through buttonClick so the button image and play
	 * flag follow, stores a new prepared player, rebinds the controls and starts playback. The
	 * stream stays open across setDataSource and prepare and closes when the try ends.
	 */
	void playExistFile(String fi){
		   destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/" + fi);
		   FileDescriptor fd;
		    File rootDir = Environment.getExternalStorageDirectory();
		    
		    String baseDirPath = rootDir.getAbsolutePath();
		    String audioPath=baseDirPath+"/Tebyanalhan/"+fi;
			// FileNotFoundException and IOException are only printed. If one comes from
			// setDataSource or prepare, the new unprepared player stays in the field, and
			// initViews and the start are skipped.
			try (FileInputStream isFile = new FileInputStream(audioPath)) {
				 fd = isFile.getFD();
				 if(mediaPlayer.isPlaying())
					buttonClick(); 
				 // The old player is paused first, if it was playing, so the button and the play
				 // flag stay in step, and then released. The field needs a player before this call
				 // because isPlaying() is checked on it.
				 mediaPlayer.release();
				 mediaPlayer = new MediaPlayer();
				// The descriptor comes from the open stream, which is why these calls sit inside
				// the try-with-resources.
				mediaPlayer.setDataSource(fd);
			   mediaPlayer.prepare();
			   // The controls are bound to the new player before buttonClick starts it and its
			   // progress loop.
			   initViews();	
				buttonClick();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Gallery adapter over Imgid: one item per drawable id, where both the item and its id are the
	 * position. getView builds a new ImageView on every call and ignores convertView; the image is
	 * 90 by 90 design pixels and stretched with FIT_XY.
	 */
	public class AddImgAdp extends BaseAdapter {
		int GalItemBg;
		private Context ctx;

		public AddImgAdp(Context c) {
			ctx = c;
			// Reads the first attribute of the GalleryTheme styleable from the enclosing
			// activity's theme and uses it as the item background, where 0 means no background;
			// the array is recycled right away.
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

	/**
	 * Adapter over groups, children and Urlexpand. It keeps the selected group and child for
	 * highlighting, and every row view checks the storage folder and the download preferences to
	 * pick its icon, so the icons change only when the list redraws.
	 */
	public class MyExpandableListAdapter extends BaseExpandableListAdapter {

		private LayoutInflater inflater = null;
		/**
		 * Both start at 0, so the first group and its first child are highlighted before any tap.
		 */
		int groupselect = 0;
		/**
		 * Compared with the child index only, so the same index is highlighted in every expanded
		 * group.
		 */
		int childselect = 0;

		public MyExpandableListAdapter() {
			inflater = getLayoutInflater();
		}

		// child
		public Object getChild(int groupPosition, int childPosition) {
			return children.get(groupPosition).get(childPosition);
		}

		/**
		 * Not part of the adapter interface; getChildView uses it to reach the file behind a row.
		 */
		public Object getUrl(int groupPosition, int childPosition) {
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
			// A new row is inflated on every call and convertView is not reused, so each row
			// starts from the layout's defaults.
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
			// The stored "downloadfile" string, or empty when the key is absent; it is compared
			// with the row's bare file name below.
			String name = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
					.getString("downloadfile", "");

			question.setTypeface(titleTypeface);
			if (childPosition == childselect) {
				l.setBackgroundResource(R.drawable.listitemfocus);
				question.setTextColor(Color.rgb(102, 21, 12));
			} else {
				l.setBackgroundResource(R.layout.listselector);
				question.setTextColor(Color.rgb(90, 120, 0));
			}
			String fi = (String)getUrl(groupPosition, childPosition);
			  // +2 gives the bare file name, as in the tid2 tap handler, so a stored
			  // "downloadfile" value matches only if it has no leading slash.
			  String Name = fi.substring(fi.indexOf("n/")+2);
			  
			 File fi1 = new File(Environment.getExternalStorageDirectory(),
								"Tebyanalhan");
						// The folder is created here too if it is missing, so drawing the list can
						// create it before any tap. If mkdir fails, no icon is set and the row
						// keeps the layout's image.
						boolean success = false;
						if (fi1.exists())
							success = true;
						if (!fi1.exists())
							success = fi1.mkdir();
						if (success) {
							  destinationFile = new File(Environment.getExternalStorageDirectory(), "/Tebyanalhan/" + Name);
						  // Each else binds to the nearest if. File missing: a running download
						  // for this name gives isdownloadin, anything else gives downloadable.
						  // File present: a running download for this name gives isdownloadin,
						  // anything else gives downloadfinish. So an existing file still shows
						  // isdownloadin while the flag is set and the names match.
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
			// groups must already be set by a tid2 branch before the list draws any group.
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
			// Inflated fresh on every call, as in getChildView.
			convertView = inflater.inflate(R.layout.group_row, null);
			LinearLayout l = (LinearLayout) convertView.findViewById(R.id.item);
			TextView question = (TextView) convertView
					.findViewById(R.id.groupname);
			question.setTypeface(titleTypeface);
			ImageView im = (ImageView) convertView
					.findViewById(R.id.explist_indicator);

			// Highlighted when it matches groupselect, which the group click listener in onCreate
			// sets.
			if (groupPosition == groupselect) {
				l.setBackgroundResource(R.drawable.listitemfocus);
				question.setTextColor(Color.rgb(102, 21, 12));
			} else {
				l.setBackgroundResource(R.layout.listselector);
				question.setTextColor(Color.rgb(90, 120, 0));

			}

			// The indicator is set only for groups that have children; every group built in tid2
			// has at least one row.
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

		/**
		 * Ids are the positions themselves, and the lists are filled once, so a position keeps the
		 * same row.
		 */
		public boolean hasStableIds() {
			return true;
		}

		/**
		 * Both setters call notifyDataSetChanged so the list redraws its rows and the highlight
		 * follows at once.
		 */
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
