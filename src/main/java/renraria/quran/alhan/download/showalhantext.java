/*
 * Shows the text for one named entry. onCreate reads the lahn extra, compares it with seven fixed
 * names and loads the matching asset under magham/ through create into a scrollable TextView.
 * Sizes are scaled from a 320x480 design. A name outside the seven leaves the text as the layout
 * sets it, and an IOException is only printed.
 */
package renraria.quran.alhan.download;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.widget.AbsoluteLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class showalhantext extends Activity {
 int width,height;
 AbsoluteLayout.LayoutParams param;
 AbsoluteLayout.LayoutParams param1;
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.alhantext);
  Display display = getWindowManager().getDefaultDisplay();
  width = display.getWidth();
  height = display.getHeight();
  // Scroll view box of 282x378 at (18,35) in design units, e.g. 564x756 at (36,70) on a 640x960
  // screen.
  param = new AbsoluteLayout.LayoutParams(
          CastWith(282,width), 
          CastHeight(378,height),
           CastWith(18,width),
          CastHeight(35,height));
  param1 = new AbsoluteLayout.LayoutParams(
          CastWith(283,width), 
          CastHeight(300,height),
           CastWith(25,width),
          CastHeight(60,height));
  Bundle b = getIntent().getExtras();
  // Requires the intent to carry extras; with none, b is null and this line throws
  // NullPointerException.
  String lahn = b.getString("lahn");
  TextView textView = (TextView) findViewById(R.id.textView1);
  Typeface textTypeface = Typeface.createFromAsset(getAssets(), "fonts/BBadr.ttf");
  textView.setTypeface(textTypeface); 
  // Adds 25 pixels of extra space between lines, with a multiplier of 1.
  textView.setLineSpacing(25, 1);
  textView.setTextSize(20);
  ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
  sv.setLayoutParams(param);
  if(lahn.equals("بیات")){
  try {
   textView.setText(create("magham/bayat.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}else if(lahn.equals("رست")){
  try {
   textView.setText(create("magham/rast.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}else if(lahn.equals("صبا")){
  try {
   textView.setText(create("magham/saba.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}
else if(lahn.equals("حجاز")){
  try {
   textView.setText(create("magham/hejaz.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}
else if(lahn.equals("نهاوند")){
  try {
   textView.setText(create("magham/nahavand.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}
else if(lahn.equals("چهارگاه")){
  try {
   textView.setText(create("magham/chahargah.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}
else if(lahn.equals("سه گاه")){
  try {
   textView.setText(create("magham/segah.txt"));
  } catch (IOException e) {
   e.printStackTrace();
  }
}
}
 // reads an asset text file, dropping the first character of the first line
 String create(String name) throws IOException{
  // Built by string concatenation, with every line, the last included, followed by a newline.
  String text="";
  InputStream is = getResources().getAssets().open(name);
  // Closing the reader also closes the asset stream opened above.
  try (BufferedReader in =new BufferedReader(new InputStreamReader(is,  "UTF-8"))) {
   int i = 1;
   while ( true ){
    String str = in.readLine();
    if ( str == null )
     break; 
    if(i==1)
    {
     // An empty first line makes substring(1, 0) throw StringIndexOutOfBoundsException, which the
     // IOException handlers in onCreate do not catch.
     String one=str.substring(1, str.length());
     text=text+one+"\n";
     i++; 
    }else
     text=text+str+"\n";   
   }
  }
  return text;
 }
 public int CastWith(int with,int gwith){
        return with*gwith/320;
    }
    public int  CastHeight(int height,int gheight){
        return height*gheight/480;
    }
}
