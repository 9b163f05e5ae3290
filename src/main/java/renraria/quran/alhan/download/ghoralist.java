/*
 * Shows a four-column grid of 24 portraits with names, and a tap opens Tabghari with the tapped
 * cell's name, its drawable id and its position. onCreate scales each fixed box from a 320×480
 * design to the real display with CastWith and CastHeight, fills the parallel names and pic lists,
 * and hands them to the inner ImageAdapter. The adapter reads the activity's width, height and
 * animationFinished fields directly, so the size fields must be set before the grid is first
 * drawn. The entry animations stop once the last cell has been drawn.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ghoralist extends Activity implements Animation.AnimationListener {
	 TextView tv1;
	 GridView grid3;
	 Dialog pdialog;
	 int width,height;
	 AbsoluteLayout.LayoutParams param,param2,param1,param3,param4,param5,param6;

	 /**
	  * Parallel lists: the name at index i goes with the drawable id at index i, and both the
	  * adapter and the click handler index them by grid position.
	  */
	 ArrayList<String> names;
	 ArrayList<Integer> pic;
	 Intent in;
	 
	 Context context ;
	 ArrayList<String> urlsname = new ArrayList<String>();
	   Animation ranim;
	   ImageAdapter adapt2 ;
		// set once the last grid cell has been drawn, so the entry animations run only once
		boolean animationFinished=false;

        protected void onActivityResult (int requestCode, int resultCode, Intent intent) {
              pdialog.dismiss();
        }
        
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	      
			// requestWindowFeature has to run before setContentView, because Android rejects
			// feature requests once content has been added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	      
	        setContentView(R.layout.ghoralist);
			// getWidth and getHeight give the display size in pixels. These two fields feed every
			// CastWith and CastHeight call here and in the adapter's getView.
			Display display = getWindowManager().getDefaultDisplay(); 
			width = display.getWidth();
			height = display.getHeight() ;	
			context=this;
       
            // Each box is given as width, height, x and y in design units and then scaled to the
            // screen. For example, on a 720×1280 display param becomes 450×133 at x 135, y 85.
            param= new AbsoluteLayout.LayoutParams( CastWith(200,width), CastHeight(50,height),CastWith(60,width),CastHeight(32,height));
        	param1 = new AbsoluteLayout.LayoutParams(  CastWith(275,width), CastHeight(82,height), CastWith(22,width) , CastHeight(167,height));
        	param2 = new AbsoluteLayout.LayoutParams(  CastWith(295,width), CastHeight(350,height), CastWith(11,width) , CastHeight(102,height));
    	    param3 = new AbsoluteLayout.LayoutParams(  CastWith(275,width), CastHeight(82,height), CastWith(24,width) , CastHeight(354,height));
    	    param4 = new AbsoluteLayout.LayoutParams( CastWith(25,width), CastHeight(65,height), CastWith(10,width) , CastHeight(169,height));
        	param5 = new AbsoluteLayout.LayoutParams( CastWith(25,width), CastHeight(65,height), CastWith(10,width) , CastHeight(259,height));
        	param6 = new AbsoluteLayout.LayoutParams( CastWith(25,width), CastHeight(65,height), CastWith(10,width) , CastHeight(358,height));
	          tv1 = (TextView) findViewById(R.id.textView1);
        	grid3=(GridView) findViewById(R.id.GridView03);
        	Typeface titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/Entezar1_v2.0.1.ttf");
        	tv1.setTypeface(titleTypeface);
        	tv1.setTextSize(15);
        
        	names = new ArrayList<String>();
        	pic = new ArrayList<Integer>();
        
        	// The order of additions is the grid order. The 24 entries match the fixed count that
        	// getCount reports, so adding or removing an entry means changing both lists and that
        	// count together.
        	names.add("عبدالباسط");
        	 pic.add( R.drawable.im23);
        	names.add("مصطفی اسماعیل");
        	 pic.add( R.drawable.im21);
        	names.add("غلوش");
        	 pic.add( R.drawable.im19);
        	names.add("محمود طبلاوی");
        	 pic.add( R.drawable.im20);
        	names.add("محمد بسیونی");
        	 pic.add( R.drawable.im22);
        	names.add("منشاوی");
        	 pic.add( R.drawable.im14);
        	names.add("عبدالعال");
        	 pic.add( R.drawable.im16);
        	names.add("انور شحات");
        	 pic.add( R.drawable.im9);
        	names.add("محمد شبیب");
        	 pic.add( R.drawable.im10);
        	names.add("خلیل الحصری");
        	 pic.add( R.drawable.im11);
        	names.add("شعشاعی");
        	 pic.add( R.drawable.im12);
        	names.add("شعیشع");
        	 pic.add( R.drawable.im13);
        	names.add("طنطاوی");
        	 pic.add( R.drawable.im15);
        	names.add("عبدالعزیزحصان");
        	 pic.add( R.drawable.im17);
        	names.add("عبدالعزیز صیاد");
        	 pic.add( R.drawable.im18);
        	names.add("محمد رفعت");
        	 pic.add( R.drawable.im7);
        	names.add("الرزیقی");
        	 pic.add( R.drawable.im8);
        	names.add("عبدالحکم");
        	pic.add( R.drawable.im24);
                  
        	names.add("حسین کرمی");
        	 pic.add( R.drawable.im1);
        	names.add("رهنما");
        	 pic.add( R.drawable.im2);
        	names.add("شاکرنژاد");
        	 pic.add( R.drawable.im3);
        	names.add("قاسم رضیعی");
        	 pic.add( R.drawable.im4);
        	names.add("قره شیخ لو");
        	 pic.add( R.drawable.im5);
        	names.add("مرتضی فاطمی");
        	 pic.add( R.drawable.im6);
        	
        	    // getView picks each cell's slide-in animation from position % 4, so the
        	    // animations track this column count.
        	    grid3.setNumColumns(4);
        	    
        	    tv1.setText("آشنایی با قاریان مشهور");
               
                tv1.setLayoutParams(param);
                adapt2 = new ImageAdapter( this,pic, names);
                grid3.setAdapter(adapt2);
                
                grid3.setLayoutParams(param2);
                
                
                ranim=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fadeout);
                ranim.setAnimationListener(this);
                grid3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    	
    			// The name comes from the tapped cell's label, while the picture id comes from pic
    			// by position. The two agree because getView sets that label from names at the
    			// same position.
    			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    				 Intent i = new Intent();    
     				
     				i.setClass(getApplicationContext(),Tabghari.class);
     				TextView tv = (TextView)view.findViewById(R.id.textView1);
     				
     				String item=(String)tv.getText();     
     				i.putExtra("ghari", item);
     				i.putExtra("pic", pic.get(position));
     				i.putExtra("pos", position);
     				
     				
     				startActivity(i);
     				
    		}
    	});
	    }
		/**
		 * getItem returns null and getItemId returns 0, so the click handler works from the
		 * position and the cell view instead of from these.
		 */
		public class ImageAdapter extends BaseAdapter 
	     {
		
	     ArrayList<String> names1;
	     ArrayList<Integer> pic1;
		 Context MyContext;
		 
		 public ImageAdapter(Context context,ArrayList<Integer> pic, ArrayList<String> names) 
		 {
			 MyContext = context;
			 names1=names;
			 pic1=pic;

		 }

		 /**
		  * Fixed at 24, the number of entries onCreate adds. A larger value would make getView
		  * index past the end of the lists.
		  */
		 public int getCount() 
		 {
			 return 24;
		 }

		 public Object getItem(int position) 
		 {
			 return null;
		 }

		 public long getItemId(int position) 
		 {
			 return 0;
		 }

		 public View getView(int position, View convertView, ViewGroup parent) 
		 {
			 // A recycled cell is reused when the grid offers one. Picture, name, sizes and font
			 // are set again on each call, so a reused cell never keeps another position's
			 // content.
			 View MyView= convertView;
			 if (MyView == null) 
			 {
				LayoutInflater inflater =getLayoutInflater();
				MyView= inflater.inflate(R.layout.griditem, null);
			 }
			 
			 
			 ImageView im  = (ImageView) MyView.findViewById(R.id.ImageView01);
			
			 TextView tv=(TextView) MyView.findViewById(R.id.textView1);
			
			 Typeface labelTypeface = Typeface.createFromAsset(getAssets(), "fonts/Entezar1_v2.0.1.ttf");
		     tv.setTypeface(labelTypeface);
		     tv.setTextColor(Color.rgb(90, 120, 0));
		     // The picture is 65×65 and the label 75×35 in design units, scaled to the screen like
		     // the activity's boxes.
		     LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(CastWith(65,width), CastHeight(65,height));
		     LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(CastWith(75,width), CastHeight(35,height));
		 
		     im.setLayoutParams(p);
		     tv.setLayoutParams(p1);
		    
		     // The four branches show the same picture and name and differ only in the animation.
		     // position % 4 is the column; for example, position 6 gives 6 % 4 = 2, the third
		     // column, which gets push_left_in2.
		     if(position%4==3){
		    	 Animation ranim=AnimationUtils.loadAnimation(MyContext,R.anim.push_left_in3);
		     
		    	  im.setBackgroundResource(pic1.get(position));
				  tv.setText(names1.get(position));
				// setAnimation only attaches the animation, which plays when the view is next
				// drawn, and only until a full pass has finished.
				if(!animationFinished){
						im.setAnimation(ranim);
				 }
				
		     }
		    if(position%4==1){
		    	 Animation ranim=AnimationUtils.loadAnimation(MyContext,R.anim.push_left_in1);
		     
		    	  im.setBackgroundResource(pic1.get(position));
				  tv.setText(names1.get(position));
				if(!animationFinished){
						im.setAnimation(ranim);
				 }
				
		     }
		    if(position%4==2){
		    	 Animation ranim=AnimationUtils.loadAnimation(MyContext,R.anim.push_left_in2);
		     
		    	  im.setBackgroundResource(pic1.get(position));
				  tv.setText(names1.get(position));
				if(!animationFinished){
						im.setAnimation(ranim);
				 }
				
		     }
		    if(position%4==0){
		    	 Animation ranim=AnimationUtils.loadAnimation(MyContext,R.anim.push_left_in);
		     
		    	  im.setBackgroundResource(pic1.get(position));
				  tv.setText(names1.get(position));
				if(!animationFinished){
						im.setAnimation(ranim);
				 }
				
		     }
	         
	         // Position 23 is the last cell. Once it has been built, every later call, from
	         // scrolling or redraws, skips the entry animations.
	         if(position==23)
	        	 animationFinished=true;
			 return MyView;
		 }
		 
	     }

		@Override
		public void onAnimationEnd(Animation arg0) {
		}

		@Override
		public void onAnimationRepeat(Animation arg0) {
		}

		@Override
		public void onAnimationStart(Animation arg0) {
		}
 
		/**
		 * Scales a length from the 320-wide design to a screen gwith pixels wide. Multiplying
		 * first keeps precision before integer division truncates; for example, 25 on 480 px gives
		 * 12000 / 320 = 37.
		 */
		public int CastWith(int with,int gwith){
			
		
			with=with*gwith/320;
			
			return with;
		}
		/**
		 * Uses the same scaling against a 480-high design. For example, 82 on an 800 px screen
		 * gives 65600 / 480 = 136, with 136.67 truncated.
		 */
		public int CastHeight(int height,int gheight){
			
			
			height=height*gheight/480;
			
			return height;
		}

}
