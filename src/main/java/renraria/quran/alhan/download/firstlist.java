/*
 * Main menu screen: shows eight menu labels through listAdapter under a title in a bundled font,
 * and opens the matching screen when a row is tapped. The title and list container use
 * AbsoluteLayout parameters scaled from a 320 by 480 grid by CastWith and CastHeight. Rows 0, 5, 6
 * and 7 all open helporexit, told apart only by the title extra.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Suppresses the warnings for the deprecated AbsoluteLayout and Display.getWidth and getHeight
 * used below.
 */
@SuppressWarnings("deprecation")
public class firstlist extends Activity {
	AbsoluteLayout.LayoutParams param,param1;
	int height,width;
	listAdapter adapter;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

	// The order of these labels must match the position branches of the click handler; row 4, for
	// example, opens amozeshsote.
	ArrayList<String> nshane= new ArrayList<String>();
	nshane.add("مبانی و مقدمات الحان تلاوت");
	nshane.add("آموزش الحان قرآن");
	nshane.add("آشنایی با مشاهیر قاریان");
	nshane.add("فیلم آموزشی");
	nshane.add("مقام شناسی تلاوتهای مشهور");
	nshane.add("راهنما");
	nshane.add("درباره نرم افزار");
	nshane.add("خروج");
    
    
    setContentView(R.layout.fehrest);
      Display display = getWindowManager().getDefaultDisplay(); 
      width = display.getWidth(); 
      height = display.getHeight();
      
      // On a 480 by 800 screen the list container param1 is 277*480/320 = 415 wide and 355*800/480
      // = 591 high.
      param = new AbsoluteLayout.LayoutParams(CastWith(124,width),CastHeight(31,height),CastWith(97,width),CastHeight(14,height));
      param1 = new AbsoluteLayout.LayoutParams(CastWith(277,width),CastHeight(355,height),CastWith(24,width),CastHeight(93,height));
      
		Typeface titleTypeface=Typeface.createFromAsset(getAssets(), "fonts/BKoodkBd.ttf");
		ListView lv=(ListView)findViewById(R.id.listView1);
		 LinearLayout li=(LinearLayout) findViewById(R.id.linearLayout1);
		TextView tv1=(TextView)findViewById(R.id.TextView01);
		tv1.setTypeface(titleTypeface);
		tv1.setTextSize(20);
		tv1.setText("فهرست");
			adapter=new listAdapter(this, 0, nshane);
			lv.setAdapter(adapter);
			li.setLayoutParams(param1);
			tv1.setLayoutParams(param);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override

							public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
								Intent i=new Intent();
								adapter.setSelectedPosition(position);	

								if(position==0){
									i.setClass(getApplicationContext(),helporexit.class);
									i.putExtra("title", "تاریخچه موسیقی تلاوت قرآن");
									startActivity(i);
								}else if(position==1){
										i.setClass(getApplicationContext(), alhan.class);
										// alhan is started with the boolean extra flag set to
										// false, unlike any other branch.
										i.putExtra("flag", false);
									startActivity(i);
								}else if(position==2){
									i.setClass(getApplicationContext(), ghoralist.class);
									startActivity(i);
								}
								else if(position==3){
									i.setClass(getApplicationContext(), showvideo.class);
									startActivity(i);
								}
								else if(position==4){
									i.setClass(getApplicationContext(), amozeshsote.class);
									startActivity(i);
								}
								
								else if(position==5){
									i.setClass(getApplicationContext(), helporexit.class);
									i.putExtra("title", "راهنما");
									startActivity(i);
								}
								else if(position==6){
									i.setClass(getApplicationContext(), helporexit.class);
									i.putExtra("title", "درباره");
									startActivity(i);
								}
								else if(position==7){
									// finish only schedules this menu to close, so the
									// startActivity after it still opens helporexit with the exit
									// title, with no menu left behind it.
									finish();
									i.setClass(getApplicationContext(), helporexit.class);
									i.putExtra("title", "خروج");
									startActivity(i);
								}
								
							}
			});		
		
	}
	    /**
	     * Integer scaling from the 320 unit grid; 24 units on a 480 pixel wide screen give
	     * 24*480/320 = 36.
	     */
	    public int CastWith(int with,int gwith){
	    	return (with*gwith)/320;
	    }
	    
	    /**
	     * Integer scaling from the 480 unit grid; 93 units on an 800 pixel high screen give
	     * 93*800/480 = 155.
	     */
	    public int CastHeight(int height,int gheight){
	    	return (height*gheight)/480;
	    }
}
