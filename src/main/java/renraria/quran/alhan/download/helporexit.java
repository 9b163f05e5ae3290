/*
 * Takes the "title" extra as the heading and picks which UTF-8 text asset fills the scrolling
 * body, and for two titles it turns fixed phrases in that body into web links. onCreate scales the
 * scroll box from a 320×480 design, loads two asset fonts and calls create to read the chosen
 * file. create reads the title field, so title must be set before create runs. Each chosen text
 * loses its leading character: the caller drops it for three titles, and create drops it for the
 * history title.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows one text screen chosen by the "title" extra: the exit, about, help or history text from assets,
 * under that title.
 */
public class helporexit  extends Activity {
	int width,height;
	 Context context ;
	 String title;
	 TextView titleText,bodyText;
	 Button button1,button2,button3;
	 Dialog pdialog;
	 AbsoluteLayout.LayoutParams param,param2,param1,param3,param4;
	 SharedPreferences saveSetting;
	  
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.helporexit1);
        Display display = getWindowManager().getDefaultDisplay(); 
    	context=this;
    	width = display.getWidth();
    	height = display.getHeight() ;	
    	
        // Boxes are given as width, height, x and y in design units. param1 sizes the scroll view;
        // for example, on 720×1280 it becomes 634×973 at x 47, y 226.
        param = new AbsoluteLayout.LayoutParams( CastWith(200,width), CastHeight(50,height),CastWith(80,width),CastHeight(100,height));
    	param1= new  AbsoluteLayout.LayoutParams(CastWith(282,width),CastHeight(365,height), CastWith(21,width) ,CastHeight(85,height));
    	param2= new  AbsoluteLayout.LayoutParams(CastWith(92,width),CastHeight(45,height), CastWith(20,width) ,CastHeight(420,height));
    	param3= new  AbsoluteLayout.LayoutParams(CastWith(92,width),CastHeight(45,height), CastWith(213,width) ,CastHeight(420,height));
    	param4= new  AbsoluteLayout.LayoutParams(CastWith(92,width),CastHeight(45,height), CastWith(118,width) ,CastHeight(420,height));
    	titleText=(TextView)findViewById(R.id.textView1);
    	ScrollView sv=(ScrollView)findViewById(R.id.scrollView1);
    			
        bodyText=(TextView)findViewById(R.id.textView2);
        sv.setLayoutParams(param1);  
		
		Bundle extras = getIntent().getExtras(); 
		 // The launching intent must carry extras holding a "title" string. A missing bundle or
		 // title fails at getString or at the equals checks below.
		 title = extras.getString("title");
		 
        Typeface titleTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BKoodkBd.ttf");
        Typeface textTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BBadr.ttf");
       
        bodyText.setTypeface(textTypeface);
 	   titleText.setTypeface(titleTypeface);
 	   titleText.setTextSize(20);
 	   bodyText.setTextSize(20);
 	   titleText.setLineSpacing(15, 1);
 	   
 	   bodyText.setLineSpacing(25, 1);
 	   
        titleText.setText(title);
        // The body starts out as the title, and each branch below replaces it. An unmatched title,
        // or a read that throws, leaves the title showing in the body.
        bodyText.setText(title);
        
        if(title.equals("خروج")){
        	
        	
        	// The transform filter ignores the matched text and returns one fixed address, so
        	// every match links to the same page.
        	Linkify.TransformFilter filter = new Linkify.TransformFilter() {
        	    public final String transformUrl(final Matcher match, String url) {
        	        return "http://portal.example";
        	      
        	      }
        	  };
        	  
        	 
        	  // The pattern is a regular expression, so its dot matches any single character.
        	  Pattern linkPattern = Pattern.compile("portal.example");

	   		try {
	   			bodyText.setText(create("txt/exit.txt").substring(1));
			} catch (IOException e) {
				e.printStackTrace();
			}
	   		
	   		 // addLinks adds spans to the text already in the view, so it must run after setText;
	   		 // setting the text again afterwards would drop the links.
	   		 Linkify.addLinks(bodyText, linkPattern, null, null, filter);
        	
        }
        else if(title.equals("درباره")){
        	
        	Linkify.TransformFilter filter = new Linkify.TransformFilter() {
        	    public final String transformUrl(final Matcher match, String url) {
        	        return "http://library.example";
        	      
        	      }
        	  };
        	  
        	  
        	  Pattern linkPattern = Pattern.compile("پایگاه نمونه");
                
        	  try {
		   			bodyText.setText(create("txt/about.txt").substring(1));
				} catch (IOException e) {
					e.printStackTrace();
				}
		   		
		   		 Linkify.addLinks(bodyText, linkPattern, null, null, filter);
        
        }
        
        
        else if(title.equals("تاریخچه موسیقی تلاوت قرآن")){
	   		try {
	   			// create() itself drops the first character for this title.
	   			bodyText.setText(create("txt/history.txt"));
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        else if(title.equals("راهنما")){
        	
        	
	   		try {
	   			bodyText.setText(create("txt/help.txt").substring(1));
			} catch (IOException e) {
				e.printStackTrace();
			}
	   		
	   		
        	}
        
	}
	
	

/**
 * Uses the same 320-wide scaling as the other screens; for example, 92 on 720 px gives 66240 / 320
 * = 207.
 */
public int CastWith(int with,int gwith){
		
		
		with=with*gwith/320;
		
		return with;
	}
	public int CastHeight(int height,int gheight){
		
		
		height=height*gheight/480;
		
		return height;
	}
	
	/**
	 * Reads the asset line by line and rejoins the lines with "\n", so the result ends in a
	 * newline and an empty asset gives "". The line counter only marks the first line, where the
	 * history title loses its first character; for example, a first line "xab" becomes "ab".
	 */
	String create(String txt) throws IOException {
        String text = "";
        int line =1;
        
        InputStream is =getResources().getAssets().open(txt);
        // Closing the reader also closes the asset stream opened just above it.
        try (BufferedReader in=  new BufferedReader(new InputStreamReader(is,"UTF-8"))) {
        
	        while (true) {
				String lineText =in.readLine();
				if (lineText == null)
					break;
				if(line ==1){
					String one;
				
					if(title.equals("تاریخچه موسیقی تلاوت قرآن"))
					 one = lineText.substring(1, lineText.length());
					else
						one=lineText.substring(0, lineText.length());	
				
					text = text + one + "\n";
					line++;
				}
				else
				
					text = text + lineText + "\n";
			}
        }

	return text;
}
	
	
}
