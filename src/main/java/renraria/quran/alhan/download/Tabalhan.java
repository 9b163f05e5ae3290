package renraria.quran.alhan.download;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;

public class Tabalhan extends TabActivity implements TabHost.TabContentFactory {
	TabHost tabHost;
	TabWidget t;
	LinearLayout gallerylist,l, l1,tabwighet;
	ImageView image;
	private Button buttonPlayStop;
	private MediaPlayer mediaPlayer;
	MediaPlayer mp,mp1,mp2,mp3;
	 Gallery g;
	 TextView textView;
	 SharedPreferences isdownloading;
	  MyExpandableListAdapter expandableAdapter ;
	  listAdapter2 adapter2;
	  ExpandableListView lv;
	   
	  int  width  ,     height    ; 
	  
	  ScrollView sv1;
	ArrayList<Integer> Imgid = new ArrayList<Integer>();
	ArrayList<ArrayList<String>> children  =  new  ArrayList<ArrayList<String>>();
	ArrayList<ArrayList<String>> Urlexpand  =  new  ArrayList<ArrayList<String>>();
	String   lahn;
	String     filename        =   "";
	String[] n;
	private String[]    groups;
	private SeekBar                  seekBar;
	 TextView maghamtitle;
	 Typeface localTypeface1;
	 TextView tvv;
	boolean    play        =    false;
	File destinationFile; 
	 ArrayList<String>names = new ArrayList<String>();	
	 ArrayList<String>names1 = new ArrayList<String>();	
	 ArrayList<String>Urls = new ArrayList<String>();	
	private                final                 Handler handler                =                new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must be called before setContentView below, or the platform throws when the window
		// feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);


		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alhantab);
		isdownloading = PreferenceManager.getDefaultSharedPreferences(this);

		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();

		Bundle result = getIntent().getExtras();
		
		
		mediaPlayer = new MediaPlayer();
		
		// The launching intent must carry a "lahn" extra. Without extras, or without this key, the
		// equals checks below throw.
		lahn =result.getString("lahn");
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
											

		t = (TabWidget) findViewById(android.R.id.tabs);
		

		t.setLayoutParams(new       LinearLayout.LayoutParams(CastWith(298,width),-2)); 
		t.setGravity(Gravity.CENTER); 
		
		
		lv = (ExpandableListView)findViewById(R.id.exp);
		localTypeface1 =Typeface.createFromAsset(this.getAssets()       ,"fonts/Entezar1_v2.0.1.ttf");

		final TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("tid1");
		final TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("tid2");
		final TabHost.TabSpec thirdtabspec = tabHost.newTabSpec("tid3");

		tabwighet = (LinearLayout)findViewById(R.id.widget31);

		tabwighet.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, CastHeight(350,height)));      
		
		l = (LinearLayout) findViewById(R.id.linearLayout2);
		l1 = (LinearLayout) findViewById(R.id.linearLayout1);
		gallerylist = (LinearLayout) findViewById(R.id.gallerylist);
	
		image = (ImageView) findViewById(R.id.imageView1);
		
		Button b = (Button) findViewById(R.id.ButtonPlayStop);
		
		b.setLayoutParams(new   LinearLayout.LayoutParams(CastWith(30,width),CastHeight(30,height)));
		sv1 = (ScrollView) findViewById(R.id.scrollView1);
		maghamtitle =(TextView)findViewById(R.id.textView2);
		maghamtitle.setTypeface(localTypeface1);
		maghamtitle.setTextSize(25);

		
		  maghamtitle.setText("مقام "+lahn);
		
	
	    Intent i1                      =          new             Intent(this, showalhantext.class);
	    i1.putExtra("lahn", lahn);
	    // images shown for each maqam
	    if (lahn .equals("بیات")){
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
	    	Imgid.add(R.drawable.im21);
	    	Imgid.add(R.drawable.im14);
	    	Imgid.add(R.drawable.im13);
	    	Imgid.add(R.drawable.im30);
			}
	    
	    else if (lahn.equals("چهارگاه")){
	    	Imgid.add(R.drawable.im23);
			Imgid.add(R.drawable.im21);
			Imgid.add(R.drawable.im19);
			Imgid.add(R.drawable.im14);
			Imgid.add(R.drawable.im30);
		}
	    
	    
	    else if (lahn.equals("سه گاه")){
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
        // This activity builds the content view of each tab itself, as the tab content factory.
        thirdtabspec.setIndicator("").setContent(this);
		  secondTabSpec.setIndicator("")
                .setContent(this);

		firstTabSpec.setIndicator("")
				  					.setContent(this);
		// Adding all TabSpec to TabHost
      tabHost.addTab(thirdtabspec);
		tabHost.addTab(secondTabSpec);
		tabHost.addTab(firstTabSpec);
	
		// Index 2 is firstTabSpec. The change listener is attached only later, so the starting
		// backgrounds are set by hand on the next lines.
		tabHost.setCurrentTab(2);	
		// getChildAt is only valid once all three tabs are added. Moving these calls above addTab
		// returns null.
		tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.amoozeshenaghme0);
		tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.magham);
		tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.nemoone0);
		image.setVisibility(View.GONE);
		tabHost.getTabWidget().getChildAt(0).setPadding(10, 10, 10, 10);
		tabHost.getTabWidget().getChildAt(1).setPadding(10, 10, 10, 10);

		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String arg0) {
				// Every tab is first reset to its unselected drawable (the "0" variants). Then
				// only the current tab gets its selected drawable.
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
				// Only the maqam tab (index 2) shows the scroll view and removes l from layout.
				// The other two tabs show l and keep sv1's space as INVISIBLE.
				if (tabHost.getCurrentTab() == 2) {
					l.setVisibility(View.GONE);
					tabHost.getTabWidget().getChildAt(
							tabHost.getCurrentTab()).setBackgroundResource(
							R.drawable.magham);
					sv1.setVisibility(View.VISIBLE);
				}
			}

		});
		// The tab indicators were given empty labels, so these typeface and colour settings apply
		// to empty title views.
		TextView tv3 = (TextView)tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
		Typeface localTypeface3 =Typeface. createFromAsset(this.getAssets(),"fonts/BKoodkBd.ttf");
		tv3.setTypeface(localTypeface3); 
		tv3.setTextColor(Color.BLACK);
		
		TextView tv = (TextView)tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		
		tv.setTypeface(localTypeface3); 
		tv.setTextColor(Color.BLACK);
	
		TextView tv1 = (TextView)tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
		tv1.setTypeface(localTypeface3); 
		tv1.setTextColor(Color.BLACK);	
	
		  lv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			 
	            @Override
	            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,long id) {
	            	// Selecting a group resets the selected child to the first one. Returning
	            	// false lets the list still expand or collapse the group itself.
	            	expandableAdapter.setSelectedPositionGroup(groupPosition);
	            	expandableAdapter.setSelectedPositionchild(0);
	               return false;
	            }
	        });
		  // keep only one group expanded at a time
		  lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener(){
				
				@Override
				public void onGroupExpand(int groupPosition) {
				
				// Collapsing every other group keeps only the newly expanded one open. The group
				// count is read once per expand.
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
}
