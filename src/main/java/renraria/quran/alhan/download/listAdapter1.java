/*
 * Shows download items in rows with a status icon and a two-size label, and highlights the
 * selected row the same way listAdapter does. Url is read by the same position as the items, so
 * the two lists must line up. For each row, getView derives a file name from the url and checks
 * the Tebyanalhan folder on external storage for that file. It also reads the "download" flag and
 * the "downloadfile" name from default shared preferences to choose between the downloadable,
 * in-progress and finished icons.
 */
package renraria.quran.alhan.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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

public class listAdapter1 extends ArrayAdapter {

	 private int selectedPos = 0;
	  
	  boolean hasDrawn = false;
	  
	  
	  
	  ArrayList<String> Url =new ArrayList<String>();
	  /**
	   * Screen width and height in pixels, used to scale the 40×40 design-unit icon.
	   */
	  int w1,h1;
	  Context con;
	  File destinationFile;
	  public listAdapter1(Context context, int textViewResourceId, List objects,ArrayList<String> urls,int w,int h) {
		super(context, textViewResourceId, objects);
		con=context;
		Url=urls;
		w1=w;
		h1=h;
		
		
		
	}
	
	  SharedPreferences isdownloading;
	  
	  
	    public void setSelectedPosition(int pos) {
	    	
	    	
	        selectedPos = pos;
	      
	      
	        // inform the view of this change
	        notifyDataSetChanged();
	    }
	    public int getSelectedPosition() {
	    	

	        if(hasDrawn == false){

	            return -1;
	        }
	        
	        return selectedPos;
	    }
	    
	    
	    

		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			
			 isdownloading=PreferenceManager.getDefaultSharedPreferences(con);
			
		     SharedPreferences downloadfile=PreferenceManager.getDefaultSharedPreferences(con);
			
			// Name of the file currently downloading, compared below with each row's derived file
			// name.
			String name =downloadfile.getString("downloadfile","");
			if(position>=0){

	            hasDrawn = true;

	        }
		
			
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.listitem1, null);
            }
			
			TextView label = (TextView)v.findViewById(R.id.item);
			LinearLayout l  = (LinearLayout)v.findViewById(R.id.AbsoluteLayout01);
			ImageView im=(ImageView)v.findViewById(R.id.imageView1);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(CastWith(40,w1), CastHeight(40,h1));
			
			im.setLayoutParams(p);
			
			l.setBackgroundResource(R.layout.listselector);
		
			
			Typeface labelTypeface = Typeface.createFromAsset(con.getAssets(),"fonts/Entezar1_v2.0.1.ttf");
			
			label.setTypeface(labelTypeface);
			
			 if (selectedPos == position) {
				 
				  l.setBackgroundResource(R.drawable.listitemfocus);
				  label.setTextColor(Color.rgb(102, 21, 12));
	               
	            } 
	            else 
	            { 
	            	label.setTextColor(Color.rgb(90, 120, 0));
	               
	            }  
			    
			    // file name is the part of the url after "n/"
			    String Name = Url.get(position).substring(Url.get(position).indexOf("n/")+2);
				    	
			    File fi = new File(Environment.getExternalStorageDirectory(),"Tebyanalhan");
			    boolean success = fi.exists();
				// The icon is set only when the folder exists or mkdir succeeds; otherwise a
				// recycled row keeps its previous icon.
				if (!fi.exists()) {
		    	   success = fi.mkdir();
		           
		       }
				if(success)
				{
					 destinationFile =new File(Environment.getExternalStorageDirectory(),"/Tebyanalhan/"+Name);
					  // A missing file gets the in-progress icon only when a download is running
					  // and it is this file; otherwise it is marked downloadable. A present file
					  // goes through the same in-progress check and otherwise shows as finished.
					  if(destinationFile.exists()==false){
						  
						  if(isdownloading.getBoolean("download", false)==true){
							  
							  if(name.equals(Name))
								   im.setBackgroundResource(R.drawable.isdownloadin);
							  else
								   im.setBackgroundResource(R.drawable.downloadable);
							  
						    }
						  else
							  im.setBackgroundResource(R.drawable.downloadable);
						  
						  }  
						  
					  else
					  {
						  
						  if(isdownloading.getBoolean("download", false)==true){
							  
							  if(name.equals(Name))
								   im.setBackgroundResource(R.drawable.isdownloadin);
							  else
						        im.setBackgroundResource(R.drawable.downloadfinish);
						    }
						  else
							  im.setBackgroundResource(R.drawable.downloadfinish);
						  
					  
					  }
						
				}
				
			    String temp =getItem(position).toString();
				
			    SpannableStringBuilder itemText = null;
			    // Clears text left on a recycled row, since append adds to whatever is already
			    // there.
			    label.setText("");
			itemText = new SpannableStringBuilder(temp);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int)(label.getTextSize()-10));
            // Everything from the first newline onward is drawn 10 px smaller than the label's
            // text size. Each item must contain a newline, because indexOf returns -1 otherwise
            // and setSpan rejects a negative start.
            itemText.setSpan(sizeSpan, temp.indexOf("\n"), temp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            label.append(itemText); 
			    
			    
			
			return v;
		
			
		}
	
		
		/**
		 * Scales from the 320-wide design; for example, an icon width of 40 on 1080 px gives 43200
		 * / 320 = 135.
		 */
		public int CastWith(int with,int gwith){
			
			
			with=with*gwith/320;
			
			return with;
		}
		/**
		 * Scales from the 480-high design; for example, an icon height of 40 on 1920 px gives
		 * 76800 / 480 = 160.
		 */
		public int CastHeight(int height,int gheight){
			
			
			height=height*gheight/480;
			
			return height;
		}
	
}
