/*
 * Shows each item's text up to its first comma in a custom row and highlights one selected row
 * with its own background and text colour. setSelectedPosition stores the row and redraws the list
 * through notifyDataSetChanged. getSelectedPosition reports -1 until getView has run at least
 * once.
 */
package renraria.quran.alhan.download;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class listAdapter extends ArrayAdapter {

	 /**
	  * Starts at 0, so the first row is highlighted until another position is set.
	  */
	 private int selectedPos = 0;
	  
	  boolean hasDrawn = false;
	  
	  
	  Context con;
	public listAdapter(Context context, int textViewResourceId,
			List objects) {
		super(context, textViewResourceId, objects);
		con=context;
		
		
	}
	   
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
			
			
			
			// Adapter positions are not negative, so the first getView call marks the list as
			// drawn.
			if(position>=0){

	            hasDrawn = true;

	        }

            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(R.layout.listitem, null);
            }
			
			TextView label = (TextView)v.findViewById(R.id.item);
			// The normal background is set again on every call because rows are recycled. Without
			// this, a reused view that had been the selected row would keep the focus background.
			label.setBackgroundResource(R.layout.listselector);
			Typeface labelTypeface = Typeface.createFromAsset(con.getAssets(),"fonts/Entezar1_v2.0.1.ttf");
			
			label.setTypeface(labelTypeface);
			
			 if (selectedPos == position) {
				 
				  label.setBackgroundResource(R.drawable.listitemfocus);
				  label.setTextColor(Color.rgb(102, 21, 12));
	               
	            } 
	            else 
	            { 
	            	label.setTextColor(Color.rgb(90, 120, 0));
	               
	            }  
			    
			    String temp =getItem(position).toString();
			   
			    String delims = "[,]";			    
			    // Splits on commas and shows the first part, so "name,extra" shows "name"; text
			    // with no comma is shown whole.
			    String[] tokens = temp.split(delims);
			    label.setText(tokens[0]);
			    
			    
			
			return v;
		
			
		}
	
}
