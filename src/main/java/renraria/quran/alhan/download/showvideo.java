/*
 * Lets the user download and then watch one fixed tutorial video. onCreate sizes the video view
 * and the action button from a 320x480 design. It then sets the button icon from whether the file
 * is in the Tebyanalhan folder and from the preferences download and downloadfile. A click checks
 * again and either plays the local file through playExistFile or starts a DownloadTask. The
 * DownloadTask starts only when no download is flagged and a network is reported; otherwise a
 * toast is shown.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class showvideo extends Activity
  implements MediaPlayer.OnCompletionListener {

 private VideoView mVideoView;
 int width,height;
 AbsoluteLayout.LayoutParams param;
 AbsoluteLayout.LayoutParams param1;
 Button actionButton;
 File destinationFile;
 String filename="";
 SharedPreferences isdownloading;

 @Override
 public void onCreate(Bundle icicle) {
  super.onCreate(icicle);
  // Must come before setContentView, since Android rejects window features requested after content
  // is set.
  requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
  setContentView(R.layout.videotest);
  isdownloading = PreferenceManager.getDefaultSharedPreferences(showvideo.this);
  Display display = getWindowManager().getDefaultDisplay();
  actionButton = (Button) findViewById(R.id.button1);
  width = display.getWidth();
  height = display.getHeight();

  // Video box of 300x240 at (10,107) in design units, e.g. 600x480 at (20,214) on a 640x960
  // screen.
  param = new AbsoluteLayout.LayoutParams(
          CastWith(300,width),  
          CastHeight(240,height),
           CastWith(10,width),
          CastHeight(107,height));
  // Button box of 50x50 at (128,374) in design units.
  param1 = new AbsoluteLayout.LayoutParams(
          CastWith(50,width), 
          CastHeight(50,height),
           CastWith(128,width),
          CastHeight(374,height));
  mVideoView = (VideoView) findViewById(R.id.videoView1);
  mVideoView.setLayoutParams(param);
   actionButton.setLayoutParams(param1);
   SharedPreferences downloadfile=PreferenceManager.getDefaultSharedPreferences(showvideo.this);
   String name = downloadfile.getString("downloadfile", "");
   String url="http://media.example/videos/learn/amozeshi.trg";
   // For this URL the first n/ ends learn/, so Name is amozeshi.trg, the file looked for in
   // Tebyanalhan.
   String Name=url.substring(url.indexOf("n/")+2);
       File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
       boolean success=fi.exists();
       if(!fi.exists())
       {
        success = fi.mkdir();
     }
      if (success) {
          destinationFile = new File(Environment.getExternalStorageDirectory(),"/Tebyanalhan/"+Name);
          // Same icon rule as the list rows: the in-progress icon only while a download is flagged
          // for this name, else downloadable if the file is missing or finished if it exists.
          if(!destinationFile.exists()){
              if(isdownloading.getBoolean("download", false)){
               if(name.equals(Name)){
                actionButton.setBackgroundResource(R.drawable.isdownloadin);
               }else{   
                actionButton.setBackgroundResource(R.drawable.downloadable);
               }
            }else
               actionButton.setBackgroundResource(R.drawable.downloadable);
          }
          else{
              if(isdownloading.getBoolean("download",false)){
                  if(name.equals(Name)){
            actionButton.setBackgroundResource(R.drawable.isdownloadin);
                  }else{
              actionButton.setBackgroundResource(R.drawable.downloadfinish);  
         }
        }else{
         actionButton.setBackgroundResource(R.drawable.downloadfinish);}
        }
       }
    actionButton.setOnClickListener(new View.OnClickListener() {
          
          @Override
          public void onClick(View v) {
              // The folder and file are checked again on each click, since the file may have been
              // created after onCreate set the icon.
              String url="http://media.example/videos/learn/amozeshi.trg";
              String Name=url.substring(url.indexOf("n/")+2);
              File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
           boolean success=fi.exists();
           if(!fi.exists())
           {
            success = fi.mkdir();
         }
          if (success) {
           destinationFile = new File(Environment.getExternalStorageDirectory(),"/Tebyanalhan/"+Name); 
          if (!destinationFile.exists()) {
              // Only one download at a time: while the download flag is set, a click only shows a
              // toast.
              if(isdownloading.getBoolean("download",false)){
               Toast.makeText(getApplicationContext(),"کمی صبر کنید تا دانلود قبلی به اتمام برسد" , Toast.LENGTH_LONG).show();
            }else{
             if(isNetworkAvailable())
             createNotification(url);
             else
              Toast.makeText(getApplicationContext(),"اتصال اینترنت خود را فعال کنید!" , Toast.LENGTH_LONG).show();
            }   
          }else{
           // Passes the bare file name; playExistFile rebuilds the full path itself.
           playExistFile(Name);                
          }
          }
          }
         }); 
 }
 /**
  * Nothing happens when playback ends; playExistFile registers this activity as the listener.
  */
 @Override
 public void onCompletion(MediaPlayer mp) {

 }
    public int CastWith(int with,int gwith){
        return with*gwith/320;
    }
    public int  CastHeight(int height,int gheight){
        return height*gheight/480;
    }
 /**
  * Returns true whenever the system reports an active network, without checking its connected
  * state.
  */
 private boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager 
           = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null;
  }
 private void createNotification(String Url) {
  // The download runs in DownloadTask, given the application context, the package name and a fixed
  // label string, with the URL passed to execute.
  new DownloadTask(getApplicationContext(),getPackageName(),"فیلم آموزشی").execute(Url);
 }
 void playExistFile(String file){
  destinationFile = new File(Environment.getExternalStorageDirectory(),"/Tebyanalhan/"+file);
  File root = Environment.getExternalStorageDirectory();
  String audioPath = root.getAbsolutePath() + "/Tebyanalhan/"+file;
  // The stream is opened only to confirm the file can be read; a missing file raises
  // FileNotFoundException, which is printed, and nothing plays. It closes when the block ends,
  // after playback has started.
  try (FileInputStream stream = new FileInputStream(audioPath)) {
   stream.getFD();
   mVideoView.setVideoURI(Uri.fromFile(destinationFile));
   MediaController m = new MediaController(this);
   mVideoView.setMediaController(m);
   mVideoView.setOnCompletionListener(this);
   mVideoView.setKeepScreenOn(true);
   // Shows the playback controls before the video starts.
   m.show();
   mVideoView.start();
  } catch (FileNotFoundException e) {
   e.printStackTrace();
  } catch (IOException e) {
   e.printStackTrace();
  } 
 }
}
