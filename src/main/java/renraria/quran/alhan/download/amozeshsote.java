/*
 * Screen that lists four recorded recitations and plays the chosen one from the Tebyanalhan folder
 * in external storage. If the file is not there yet, it starts a download instead. A row click
 * maps the position to a URL and a reciter name, then derives the local file name from the URL. It
 * then either starts a DownloadTask or calls playExistFile. playExistFile swaps in a fresh
 * MediaPlayer, prepares it, wires the play button and seek bar through initViews, and starts
 * playback through buttonClick. While playing, startPlayProgressUpdater reposts itself on the
 * shared handler each second to move the seek bar; onPause and onDestroy pause, stop the ticks and
 * release the player.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class amozeshsote extends Activity {
	 private MediaPlayer mediaPlayer;
	 private SeekBar seekBar;
	 private boolean mRun;
	 int listposition;
	 String fileName;
	 private Button buttonPlayStop;
	 AbsoluteLayout.LayoutParams param,param1;
	 int height,width;
	 listAdapter1 adapter;
	 private Notification  noti;
	 private final int STATUS_BAR_NOTIFICATION=1;
	    private NotificationManager nm;
	    CharSequence title;
	    File destinationFile;
	    /**
	     * Download URLs in the same order as the rows of lqoran; both lists are handed to
	     * listAdapter1.
	     */
	    ArrayList<String> Url=new ArrayList<String>();
	    Context context;
	    /**
	     * isdownloading is the default SharedPreferences; while its download key is true, the
	     * click handler refuses to start another download.
	     */
	    SharedPreferences isdownloading,downloadfilename;
	    /**
	     * Reciter name of the last clicked row; the click handler assigns it before
	     * createNotification passes it to DownloadTask.
	     */
	    String filename="";
	    boolean play=false,isDownloading=false;
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Each label is a reciter name, a newline, then the surahs and verses of the recording;
		// row i pairs with Url entry i and with branch i of the click handler.
		ArrayList<String> lqoran= new ArrayList<String>();
		lqoran.add("متولی عبدالعال\n"+"سور مبارکه نمل، آیات 30-15، بقره، آیات 286-284،"+" آل عمران، 6-1");
		lqoran.add("محمد صدیق منشاوی\n"+"سور مبارکه شعراء، آیات 89-1");
		lqoran.add("شحات محمد انور\n"+"سور مبارکه انعام، آیات 104-94، مائده، آیات 110-109");
		lqoran.add("مصطفی اسماعیل\n"+"سور مبارکه حجرات، آیات 13 الی آخر، قاف، شرح، توحید");
	       
	        
	        setContentView(R.layout.amozeshsote);
	        
	       
	       isdownloading=PreferenceManager.getDefaultSharedPreferences(this);
	        
			  
	      Display display = getWindowManager().getDefaultDisplay();
	        mediaPlayer = new MediaPlayer();
	      width = display.getWidth(); 
	      height = display.getHeight();
	      context=getApplicationContext();
	      // CastWith and CastHeight scale from a 320 by 480 grid; on a 720 pixel wide screen the
	      // first width is 124*720/320 = 279.
	      param = new AbsoluteLayout.LayoutParams(CastWith(124,width),CastHeight(31,height),CastWith(97,width),CastHeight(14,height));
	      param1 = new AbsoluteLayout.LayoutParams(CastWith(283,width),CastHeight(360,height),CastWith(18,width),CastHeight(60,height));
	      
			ListView lv=(ListView)findViewById(R.id.listView1);
			 Button b=(Button) findViewById(R.id.ButtonPlayStop);
						
			Url.add("http://media.example/images/QuranAlhan/amozesh1.trg");
			Url.add("http://media.example/images/QuranAlhan/amozesh2.trg");
			Url.add("http://media.example/images/QuranAlhan/amozesh3.trg");
			Url.add("http://media.example/images/QuranAlhan/amozesh4.trg");
			// The play button is 30 by 30 grid units; for a width of 480 pixels that is 30*480/320
			// = 45 pixels.
			b.setLayoutParams(new LinearLayout.LayoutParams
	        		(CastWith(30,width),CastHeight(30,height)));
			
		
			adapter=new listAdapter1(this, 0, lqoran,Url,width,height);
			lv.setAdapter(adapter);
				
			// mkdir creates only the last folder level, so success stays false if it cannot be
			// made and the test.amr check below is skipped.
			File fi = new File(Environment.getExternalStorageDirectory(), "Tebyanalhan");
			boolean success = fi.exists();
			if (!fi.exists()) {

				success = fi.mkdir();
			}

					
			if (success) {
				String fileName = "test.amr";
				// destinationFile points at test.amr only until a row click reassigns it; the
				// existence check just prints true or false to standard output.
				destinationFile = new File(Environment
						.getExternalStorageDirectory(), "Tebyanalhan/"
						+ fileName);
				if (!destinationFile.exists()) {
					System.out.print(true);

				} else {
					System.out.print(false);
				}
			}
				
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
						
								public void onItemClick(AdapterView<?> arg0,
										View arg1, int position, long arg3) {
									
									// Each of positions 0 to 3 sets both url and filename below.
									adapter.setSelectedPosition(position);	
									String url="";
									if(position==0){
										url="http://media.example/images/QuranAlhan/amozesh1.trg";
										filename="متولی عبدالعال";
									}else if(position==1){
										url="http://media.example/images/QuranAlhan/amozesh2.trg";
										filename="محمد صدیق منشاوی";
									}else if(position==2){
										url="http://media.example/images/QuranAlhan/amozesh3.trg";
										filename="شحات محمد انور";
									}else if(position==3){
										url="http://media.example/images/QuranAlhan/amozesh4.trg";
										filename="مصطفی اسماعیل";
									}
									// file name is the part of the url after the last folder
									String Name=url.substring(url.indexOf("n/")+2);
									File fi = new File(Environment.getExternalStorageDirectory(), "Tebyanalhan");
									boolean success = fi.exists();
									if (!fi.exists()) {

										success = fi.mkdir();
									}

										
									// If the folder is missing and cannot be created, the click
									// does nothing further.
									if (success) {
										destinationFile = new File(Environment
												.getExternalStorageDirectory(),
												"/Tebyanalhan/" +Name);
										
	    								// A missing file is only downloaded on this click, not
	    								// played; a later click on the row plays it once it
	    								// exists.
	    								if (!destinationFile.exists()) 
	    								{
	    									// The download flag is checked before the network, so
	    									// a running download shows the wait toast even when
	    									// offline.
	    									if(isdownloading.getBoolean("download", false))
	    									{
	    										Toast.makeText(getApplicationContext(),"کمی صبر کنید تا دانلود قبلی به اتمام برسد" , Toast.LENGTH_LONG).show();

	    									}else if (isNetworkAvailable()) {
												createNotification(url);
											} else {
												Toast.makeText(getApplicationContext(),"اتصال اینترنت خود را فعال کنید!" , Toast.LENGTH_LONG).show();
												
											}
					       					    								
	    								} else {
	        								// playExistFile rebuilds the player each time, so
	        								// clicking the row of the file already playing
	        								// restarts it from the beginning.
	        								playExistFile(Name);

										}

									}

				}
		});

	}   
	

	    /**
	     * Starts the download of url through DownloadTask with the application context, the
	     * package name and the reciter name held in filename.
	     */
	    private void createNotification(String url) {
	       	new DownloadTask(getApplicationContext(),getPackageName(),filename).execute(url);
			
		}


		  /**
		   * Must run after mediaPlayer is prepared, because the seek bar maximum comes from
		   * getDuration in milliseconds, the same unit the updater and seekTo use.
		   */
		  private void initViews() {
		        buttonPlayStop = (Button) this.findViewById(R.id.ButtonPlayStop);
		        buttonPlayStop.setOnClickListener(new View.OnClickListener() {
		        
		            @Override
		            public void onClick(View v) {
		                buttonClick();
		            }
		        });
		            
		            seekBar = (SeekBar)this.findViewById(R.id.SeekBar01);
		            seekBar.setMax(mediaPlayer.getDuration());
		            // Returning false lets the SeekBar still handle the touch itself after
		            // seekChange has run.
		            seekBar.setOnTouchListener(new View.OnTouchListener(){
		        
		           @Override
		           public boolean onTouch(View v, MotionEvent event) {
		                 seekChange(v);
		                     return false;
		                }
		            
		            });
		            
		        }
		        
		        /**
		         * Carries the once-a-second progress ticks; onDestroy clears it before the player
		         * is released.
		         */
		        private final Handler handler = new Handler();
		        
		        /**
		         * Sets the bar to the current position in milliseconds and, while playing, reposts
		         * itself every 1000 ms. Once playback has stopped, by pause or by reaching the
		         * end, it pauses the player, shows the play icon and resets the bar to 0, which
		         * ends the loop.
		         */
		        public void startPlayProgressUpdater() {
		            seekBar.setProgress(mediaPlayer.getCurrentPosition());
		            
		            if (mediaPlayer.isPlaying()) {
		                Runnable notification = new Runnable() {
		                    public void run() {
		                        startPlayProgressUpdater();
		                    }
		                };
		                handler.postDelayed(notification,1000);
		        }else{
		            mediaPlayer.pause();
		            buttonPlayStop.setBackgroundResource(R.drawable.play);
		            seekBar.setProgress(0);
		        }
		        }
		        
		        /**
		         * Seeks only while playing, so touching the bar of a paused player does not move
		         * the playback position.
		         */
		        private void seekChange(View v){
		            if(mediaPlayer.isPlaying()){
		                SeekBar sb = (SeekBar)v;
		                mediaPlayer.seekTo(sb.getProgress());
		            }
		        }
		    /**
		     * Toggles play and pause. play records the user's choice so onPause knows whether to
		     * pause.
		     */
		    private void buttonClick() {
		        // If start throws IllegalStateException, the catch runs before play is set, so
		        // play keeps its old value and no progress tick is scheduled.
		        if (mediaPlayer.isPlaying() == false) {
		            buttonPlayStop.setBackgroundResource(R.drawable.pause);
		            try{
		            mediaPlayer.start();
		            play=true;
		            startPlayProgressUpdater();
		        } catch (IllegalStateException e) {
		            mediaPlayer.pause();
		        }
		        
		        }
		        else {
		            buttonPlayStop.setBackgroundResource(R.drawable.play);
		            mediaPlayer.pause();
		          play=false;
		        }
		        
		      }

		 /**
		  * Scales a width from the 320 unit grid to the screen width gwith; integer division
		  * truncates, so 97*720/320 = 218.25 becomes 218.
		  */
		 public int CastWith(int with,int gwith){
		    	return (with*gwith)/320;
		    }
		    
		 /**
		  * Same scaling for heights on a 480 unit grid: 360 units on an 800 pixel screen give
		  * 360*800/480 = 600.
		  */
		 public int CastHeight(int height,int gheight){
		    	return (height*gheight)/480;
		    }
		 
		 @Override
		    protected void onPause() {
		    	super.onPause();
		    	// Pauses only when the user started playback and it is still running; the play button
		    	// starts it again.
		    	if(play)
		    	if(mediaPlayer.isPlaying())
		    		mediaPlayer.pause();

		    }

		 @Override
		    protected void onDestroy() {
		    	super.onDestroy();
		    	// Pending ticks are removed before release so none calls getCurrentPosition on the
		    	// released player.
		    	handler.removeCallbacksAndMessages(null);
		    	mediaPlayer.release();
		    }
		   
		   
		    /**
		     * Reads a raw resource one byte at a time into memory, rewrites every byte, saves the
		     * result as a temp file in the cache folder, and plays it in a new MediaPlayer stored
		     * in the field.
		     */
		    public  void Loadmp3(int resourceId, String prefix, String suffix){

		        InputStream is = this.getResources().openRawResource(resourceId);
		        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		        int nextchar;
		        try {
		            nextchar = is.read();
		            while (nextchar != -1) {
		                byteArrayOutputStream.write(nextchar);
		                nextchar = is.read();
		            }
		            is.close();
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
		        byte soundbytes[] = byteArrayOutputStream.toByteArray();
		        // shift every byte by 2 to decode the stored resource
		        for (int i = 0; i < soundbytes.length; i++) {
		            soundbytes[i] += 2;
		        }

		        try {
		            // createTempFile inserts a unique part between prefix and suffix so repeated
		            // calls do not collide; it throws IllegalArgumentException if prefix is
		            // shorter than three characters.
		            File tempMp3 = File.createTempFile(prefix, suffix, this.getCacheDir());
		            tempMp3.deleteOnExit();
		            FileOutputStream fos = new FileOutputStream(tempMp3);
		            fos.write(soundbytes);
		            fos.close();

		            mediaPlayer  = new MediaPlayer();
		            FileInputStream fis = new FileInputStream(tempMp3);
		            // The player takes the descriptor in setDataSource, so the stream is closed
		            // before prepare and the temp file is deleted once start has returned.
		            mediaPlayer.setDataSource(fis.getFD());
		            fis.close();
		
		            mediaPlayer.prepare();
		            mediaPlayer.start();
		            tempMp3.delete();
		        } catch (IOException ex) {
		            ex.toString();
		            ex.printStackTrace();
		        }
		    }
		    void playExistFile(String file) {
		    	
				// destinationFile and audioPath name the same file; only audioPath is opened.
				destinationFile = new File(Environment
		    			.getExternalStorageDirectory(), "/Tebyanalhan/"+file);

								File baseDir = Environment.getExternalStorageDirectory();
				String audioPath = baseDir.getAbsolutePath() + "/Tebyanalhan/"+file;
					// A file that cannot be opened changes nothing; a failure in setDataSource or
					// prepare leaves a new, unprepared player in the field after the old one was
					// released.
					try (FileInputStream fdesc=new FileInputStream(audioPath)) {

						FileDescriptor fd = fdesc.getFD();
						// Pauses and resets the icon of any current playback before the player is
						// released and replaced.
						if(mediaPlayer.isPlaying())
							buttonClick();
						mediaPlayer.release();
						mediaPlayer  = new MediaPlayer();
							mediaPlayer.setDataSource(fd);
						mediaPlayer.prepare();
						initViews();
						// initViews needs the prepared player for the seek bar maximum, and since
						// the new player is not playing, buttonClick starts it.
						buttonClick();
					} catch (FileNotFoundException e) {

						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

				

			}
		    /**
		     * True when any network is reported as active, without checking whether it is actually
		     * connected.
		     */
		    private boolean isNetworkAvailable() {
				ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				return activeNetworkInfo != null;
			}
		
}
