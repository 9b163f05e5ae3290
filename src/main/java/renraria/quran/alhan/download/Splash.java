/*
 * Shows a full-screen splash that plays a bundled sound on a worker thread, then finishes itself
 * and opens firstlist. The worker sets the shared play flag only after the player has started. The
 * skip button, back, pause and destroy handlers check that flag before they touch mp. Stopping the
 * player ends the worker's polling loop, so firstlist still opens after the screen is left early.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Splash extends Activity{
	
	int width,height;
	AbsoluteLayout.LayoutParams param;
	TextView skipButton;
	MediaPlayer mp;
	boolean play=false;
	SharedPreferences personalcode,mobilenumber;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {   
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		setContentView(R.layout.splash);
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
		param=new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,CastWith(131, width), CastHeight(420, height));
		skipButton=(TextView)findViewById(R.id.button1);
		skipButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(play){
					if(mp.isPlaying()){
						mp.stop();
					}
				}
				Splash.this.finish();
				
			}
		});
		// Plays the splash sound, then opens the first list when it ends
		Thread welcomeThread = new Thread() {
			
		    // Counts the milliseconds waited, in 100 ms steps, while the sound plays.
		    int wait = 0;
		
		    @Override
		    public void run() {
		    	
		        try {
		             super.run();
		             
		             // MediaPlayer.create returns null when the resource cannot be prepared. The
		             // following start call then throws, the exception is caught, and the finally
		             // block still runs.
		             mp=MediaPlayer.create(getApplicationContext(), R.raw.splash);
		             mp.start();
		             // Set only after start, so a handler that runs before this point leaves the
		             // player alone.
		             play=true;
				         // Polls every 100 ms. A stop from another handler makes isPlaying false,
				         // which ends this wait.
				         while (mp.isPlaying()) {
		                   sleep(100);
		                   wait += 100;
		
		            }

		        } catch (Exception e) {
		        	System.out.println("EXc=" + e); 
		        } finally {
		        	
		        	// Runs on normal completion and after an exception, so the next screen opens
		        	// on both paths.
		        	Splash.this.finish();
		        	startActivity(new Intent(Splash.this,firstlist.class));
		        	
		        	}
		        }
		};
		welcomeThread.start();
		
	}
	// Scales an x value from a 320-wide layout to the screen width
	public int CastWith(int with ,int gwith){
		// Integer division truncates. For example, 131 on a 480-wide screen gives 62880/320 =
		// 196.5, which becomes 196.
		return (with*gwith)/320;
	}
	// Scales a y value from a 480-high layout to the screen height
	public int CastHeight(int height ,int gheight){
		return (height*gheight)/480;
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(play){
			if(mp.isPlaying()){
				mp.stop();
			}
		}
		Splash.this.finish();
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(play){
			if(mp.isPlaying()){
				mp.stop();
			}
		}
		Splash.this.finish();
	
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The worker thread's wait ends on a released player too, and it still opens the first list.
		if(play)
			mp.release();
	}
	// Reads a raw resource, shifts every byte by 2 and plays the result from a temp file
	public void Loadmp3( int res){
		
		InputStream is =getResources().openRawResource(res);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		
		 try {
		    	 
             // Copies one byte at a time until read returns -1 at the end of the stream.
             int next = is.read();

             while (next != -1) {
                    byteArrayOutputStream.write(next);
                    next = is.read();
             }

             is.close();

		    	} 
		    	catch (IOException e) {
		    	e.printStackTrace();
		    	}
		                
		    	// If reading failed, this holds only the bytes read before the error.
		    	byte[] rawMp3= byteArrayOutputStream.toByteArray();

				for(int i=0;i<rawMp3.length;i++){
										
				// Byte arithmetic wraps, so 127 + 2 becomes -127.
				rawMp3[i] += 2;
										
				}
					
				try {
								
					File tempMp3 = File.createTempFile("splash", ".mp3", getCacheDir());
					tempMp3.deleteOnExit();
					FileOutputStream fos = new FileOutputStream(tempMp3);
					fos.write(rawMp3);
					fos.close();
								
					mp = new MediaPlayer();
					FileInputStream fis = new FileInputStream(tempMp3);
					// The descriptor is handed to the player, and the input stream is closed
					// before prepare.
					mp.setDataSource(fis.getFD());
					fis.close();
					mp.prepare();
					mp.start();
					// The temp file is removed once playback has started from the already opened
					// descriptor.
					tempMp3.delete();
							
				} catch (IOException ex) {
					ex.toString();
								ex.printStackTrace();
							}
	}
	
}
