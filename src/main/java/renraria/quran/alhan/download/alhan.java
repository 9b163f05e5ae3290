/*
 * Shows a titled list of recitation-mode names chosen by the boolean "flag" extra: three category
 * entries when it is true, seven individual names when it is false. Tapping the first category
 * restarts this activity with flag false, which shows the seven names. Tapping an individual name
 * opens Tabalhan with the tapped text as the "lahn" extra. The title and list positions and sizes
 * are scaled from a 320x480 layout to the screen.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class alhan extends Activity {
	listAdapter adapter;
	int width,height;
	boolean flag;
	AbsoluteLayout.LayoutParams param,param1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    
        ArrayList<String> names=new ArrayList<String>();
       
        Bundle extras = getIntent().getExtras();
        // Requires an extras bundle, because getExtras is null without one. A bundle that lacks
        // the key reads as false, which shows the seven names.
        flag=extras.getBoolean("flag");
        if(flag){
        	names.add("الحان اصلی");
        	names.add("الحان فرعی");
        	names.add("الحان ترکیبی");
        }
        else{
        names.add("بیات");
        names.add("رست");
        names.add("صبا");
        names.add("حجاز");
        names.add("نهاوند");
        names.add("چهارگاه");
        names.add("سه گاه");
        }
        setContentView(R.layout.fehrest);
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // Arguments are width, height, x, y. On a 480x800 screen this gives 186x51 at (145, 23),
        // each value truncated.
        param=new AbsoluteLayout.LayoutParams(CastWith(124, width), CastHeight(31, height),CastWith(97, width), CastHeight(14, height));
        param1=new AbsoluteLayout.LayoutParams(CastWith(277, width), CastHeight(363, height),CastWith(24, width), CastHeight(93, height));
        LinearLayout li=(LinearLayout)findViewById(R.id.linearLayout1);
        Typeface titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/BKoodkBd.ttf");
        ListView lv= (ListView)findViewById(R.id.listView1);
        TextView tv=(TextView)findViewById(R.id.TextView01);
        tv.setTypeface(titleTypeface);
        tv.setTextSize(20);
        tv.setText("الحان قرآن");
        adapter=new listAdapter( this, 0,names);
        lv.setAdapter(adapter);
        // Applied after setContentView, because these views exist only once the layout is
        // inflated.
        li.setLayoutParams(param1);
        tv.setLayoutParams(param);
        
        lv.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				
				Intent i=new Intent();
				// Records the tapped row in the adapter before any navigation.
				adapter.setSelectedPosition(position);
				if(flag ){
					if(position==0){
						
						i.setClass(getApplicationContext(), alhan.class);
						// Starts a new instance of this activity in its second mode rather than
						// changing the current list.
						i.putExtra("flag", false);
						startActivity(i);
					}
					else if(position==1 || position==2){
						// These entries open nothing
						}
					else{
						i.setClass(getApplicationContext(), Tabalhan.class);
						String newString=adapter.getItem(position).toString();
						i.putExtra("lahn", newString);
						startActivity(i);
						
					}
				}
				else{
				// The tapped row's text becomes the "lahn" extra read by Tabalhan.
				String newString=adapter.getItem(position).toString();
				i.setClass(getApplicationContext(), Tabalhan.class);
				
				i.putExtra("lahn", newString);
				startActivity(i);
				}
			}
		});
        
        
    }
	// Scales an x value from a 320-wide layout to the screen width
	public int CastWith(int with ,int gwith){
		return (with*gwith)/320;
	}
	// Scales a y value from a 480-high layout to the screen height
	public int CastHeight(int height ,int gheight){
		// For example, 363 on an 800-high screen gives 290400/480 = 605.
		return (height*gheight)/480;
	}
}
