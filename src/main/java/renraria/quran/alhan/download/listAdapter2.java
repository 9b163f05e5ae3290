/*
 * Shows a list of items as rows, each with a label and a download-status icon. getView reuses or
 * inflates a row, scales the icon from a 320x480 design size and highlights the row at
 * selectedPos. It picks the icon from the Tebyanalhan folder on external storage and two default
 * SharedPreferences values, the boolean download and the string downloadfile.
 */
package renraria.quran.alhan.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class listAdapter2 extends ArrayAdapter {
 private int selectedPos = 0;
 boolean selectionActive = false;
 /**
  * Holds one URL per list position; getView reads the entry at the item's index, so a shorter list
  * throws IndexOutOfBoundsException.
  */
 ArrayList<String> Url=new ArrayList<String>();
    Context con;
    int screenWidth;
    int screenHeight;
    SharedPreferences isdownloading;
    File destinationFile;
    public listAdapter2(Context context, int textViewResourceId,List objects,ArrayList<String> urls,int w,int h) {
        super(context, textViewResourceId,objects);
        con=context;
        Url=urls;
        this.screenWidth=w;
        this.screenHeight=h;
    }

    public void setSelectedPosition(int pos){
        selectedPos = pos;
         notifyDataSetChanged();
 }

 /**
  * Returns -1 until getView has run at least once, because only getView sets selectionActive, for
  * any non-negative position.
  */
 public int getSelectedPosition(){
     if (selectionActive){
      return selectedPos;
     }else{
      return -1;
     }
 }
    public View getView(int position, View convertView, ViewGroup parent){
        View v = convertView;
        isdownloading = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences downloadfile = PreferenceManager.getDefaultSharedPreferences(con);
        String name = downloadfile.getString("downloadfile", "");
        if(position>=0){
            selectionActive = true;
         }
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.listitem1, null);
           }
        LinearLayout l = (LinearLayout) v.findViewById(R.id.AbsoluteLayout01);
        TextView label = (TextView)v.findViewById(R.id.item);
        ImageView im = (ImageView) v.findViewById(R.id.imageView1);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(CastWith(40, screenWidth), CastHeight(40, screenHeight));
        im.setLayoutParams(p);
        // Setting the selector on every row first clears the focus background from a reused row
        // that was highlighted; the selected row overrides it below.
        l.setBackgroundResource(R.layout.listselector);
        Typeface labelTypeface = Typeface.createFromAsset(con.getAssets(), "fonts/Entezar1_v2.0.1.ttf");
        label.setTypeface(labelTypeface);
        if(selectedPos== position){
            l.setBackgroundResource(R.drawable.listitemfocus);
            label.setTextColor(Color.rgb(102, 21, 12));
        }else{
                  label.setTextColor(Color.rgb(90, 120,0));
          }
       // The file name is the text after the first n/ in the URL, e.g. .../learn/a.mp3 gives
       // a.mp3; with no n/ indexOf returns -1 and only the first character is dropped.
       String Name=Url.get(position).substring(Url.get(position).indexOf("n/")+2);
        File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
           boolean success=fi.exists();
           if(!fi.exists())
           {
            success = fi.mkdir();
         }
          // If the folder neither exists nor can be created, no icon is set, so a reused row keeps
          // its previous icon.
          if (success) {
              destinationFile = new File(Environment.getExternalStorageDirectory(),"/Tebyanalhan/"+Name);
              // The in-progress icon shows only when a download is flagged and downloadfile equals
              // this row's name; otherwise a missing file shows the downloadable icon and an
              // existing one the finished icon.
              if(!destinationFile.exists()){  
                  if(isdownloading.getBoolean("download", false)){
                   if(name.equals(Name))
                    im.setBackgroundResource(R.drawable.isdownloadin);
                    else   
                     im.setBackgroundResource(R.drawable.downloadable);
                   }else
                   im.setBackgroundResource(R.drawable.downloadable);
            }else{
                if(isdownloading.getBoolean("download",false)){
                    if(name.equals(Name))
                im.setBackgroundResource(R.drawable.isdownloadin);
                     else
              im.setBackgroundResource(R.drawable.downloadfinish);
            }else{
             im.setBackgroundResource(R.drawable.downloadfinish);}
            }
           }
        // The label is the text before the first comma of the item's toString, e.g. Title,extra
        // shows Title; with no comma the whole string is used.
        String temp = getItem(position).toString();
        String delims = "[,]";
        String[] tokens = temp.split(delims);
        label.setText(tokens[0]);
        return v;
    }
    /**
     * Scales a length designed for a 320-pixel width, e.g. 40 on a 720-wide screen gives
     * 40*720/320 = 90; integer division truncates.
     */
    public int CastWith(int with,int gwith){
        return with*gwith/320;
    }
    /**
     * Same scaling against a 480-pixel design height, e.g. 40 on 1280 gives 51200/480 = 106 after
     * truncation.
     */
    public int  CastHeight(int height,int gheight){
        return height*gheight/480;
    }
}
