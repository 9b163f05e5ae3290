/*
 * Builds one reciter's screen, chosen by the "ghari" extra, as three tabs: a list of recitations
 * (tid2), a text read from assets (tid1), and a picture gallery with a scaled preview (tid3). One
 * MediaPlayer plays audio files kept in the app's folder on external storage. playbiography,
 * called from onCreate, and each list click either play a stored file through playExistFile or
 * start a DownloadTask when the file is absent and a network is reported. playExistFile replaces
 * the player, initViews binds the play button and seek bar to it, and buttonClick with
 * startPlayProgressUpdater keeps the bar following playback once a second. The flags play and asar
 * let onPause and tab changes pause playback, and the "download" preference decides whether a list
 * click may start a new download.
 */
package renraria.quran.alhan.download;

import android.app.TabActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Per-screen state lives in fields shared by onCreate, the tab factory, the listeners and the
 * playback helpers; all of the shown methods and listeners run on the main thread.
 */
public class Tabghari extends TabActivity implements TabHost.TabContentFactory {

	Integer pic;
	Integer pic1;
	Gallery gallery;
	/**
	 * Index from the launching intent; createTabContent reads the text asset numbered pos + 1.
	 */
	Integer pos;
	int height;
	/**
	 * Default shared preferences; the boolean "download" read from them decides whether a list
	 * click may start a new download.
	 */
	SharedPreferences isdownloading;
	LinearLayout linearLayout;
	/**
	 * Pictures, recitations and audio are all chosen by exact equals matches of this value against
	 * the names in the branches below.
	 */
	String ghari;
	/**
	 * Set by buttonClick when it starts the player and cleared when it pauses it.
	 */
	boolean play;
	TextView ghariTitlle;
	TextView textview;
	File destinationFile;
	/**
	 * Title passed to DownloadTask. playbiography sets it, and a list click overwrites it with the
	 * clicked row's title, so it holds whichever was set last.
	 */
	String filename = "";
	ListView listView;
	boolean asar;
	listAdapter2 adapter;
	LinearLayout tabwighet;

	/**
	 * Drawable ids for the gallery; list order is gallery position order, and both AddImgAdp and
	 * the gallery click handler index into it.
	 */
	ArrayList<Integer> Imgid = new ArrayList<Integer>();
	/**
	 * Replaced by playExistFile each time a file is played; onDestroy releases whichever instance
	 * is current.
	 */
	private MediaPlayer mediaPlayer;
	private SeekBar seekBar;
	private Button buttonPlayStop;
	private NotificationHelper mNotificationHelper;
	/**
	 * Created during construction on the main thread, so the once-a-second progress callbacks run
	 * there too; onDestroy clears its queue.
	 */
	private final Handler handler = new Handler();
	boolean stop = false;
	TabHost tabHost;
	TabWidget tabWidget;
	int width;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.gharitab);

		isdownloading = PreferenceManager.getDefaultSharedPreferences(this);
		Display display = getWindowManager().getDefaultDisplay();
		// Display size in pixels; CastWith and CastHeight scale sizes given for a 320 by 480
		// reference against these two values.
		width = display.getWidth();
		height = display.getHeight();
		mediaPlayer = new MediaPlayer();
		// The intent must carry extras: getExtras returns null when there are none, and the next
		// line would then throw NullPointerException. getInt yields 0 for a missing key.
		Bundle result = getIntent().getExtras();
		ghari = result.getString("ghari");
		pic = result.getInt("pic");
		pos = result.getInt("pos");
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		linearLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		// 298 of the 320 reference units: on a 480-pixel-wide display, 298 * 480 / 320 = 447
		// pixels.
		tabWidget.setLayoutParams(new LinearLayout.LayoutParams(
				CastWith(298, width), LinearLayout.LayoutParams.WRAP_CONTENT));
		tabWidget.setGravity(Gravity.CENTER);
		
		Typeface titleTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Entezar1_v2.0.1.ttf");
		ghariTitlle = (TextView) findViewById(R.id.textView2);
		ghariTitlle.setTypeface(titleTypeface);
		ghariTitlle.setTextSize(25);
		ghariTitlle.setText("استاد " + ghari);

		Button playStop = (Button) findViewById(R.id.ButtonPlayStop);

		// Placed after setContentView and the MediaPlayer creation because it may reach
		// playExistFile, which needs both. It runs before any tab exists.
		playbiography();
		// 30 by 30 reference units: on a 480 by 800 display, CastWith gives 45 and CastHeight
		// gives 50.
		playStop.setLayoutParams(new LinearLayout.LayoutParams(
				CastWith(30, width), CastHeight(30, height)));

		// Each branch appends one reciter's pictures. Imgid is filled before addTab, because
		// adding the first tab selects it and builds its content, which attaches AddImgAdp over
		// this list.
		if (ghari.equals("حسین کرمی")) {
			Imgid.add(R.drawable.karami1);
			Imgid.add(R.drawable.karami2);
			Imgid.add(R.drawable.karami3);
			Imgid.add(R.drawable.karami4);
			Imgid.add(R.drawable.karami5);

		}
		if (ghari.equals("رهنما")) {
			Imgid.add(R.drawable.rahnama1);
			Imgid.add(R.drawable.rahnama2);
			Imgid.add(R.drawable.rahnama3);

		}
		if (ghari.equals("شاکرنژاد")) {
			Imgid.add(R.drawable.shakernejad1);
			Imgid.add(R.drawable.shakernejad2);
			Imgid.add(R.drawable.shakernejad3);
			Imgid.add(R.drawable.shakernejad4);
			Imgid.add(R.drawable.shakernejad5);
			Imgid.add(R.drawable.shakernejad6);
			Imgid.add(R.drawable.shakernejad7);
			Imgid.add(R.drawable.shakernejad8);

		}
		if (ghari.equals("قاسم رضیعی")) {
			Imgid.add(R.drawable.razee1);
			Imgid.add(R.drawable.razee2);
			Imgid.add(R.drawable.razee3);
			Imgid.add(R.drawable.razee4);
			Imgid.add(R.drawable.razee5);
		}

		if (ghari.equals("قره شیخ لو")) {
			Imgid.add(R.drawable.gharah1);
			Imgid.add(R.drawable.gharah2);

		}
		if (ghari.equals("مرتضی فاطمی")) {
			Imgid.add(R.drawable.fatemi1);
			Imgid.add(R.drawable.fatemi2);

		}
		if (ghari.equals("محمد رفعت")) {
			Imgid.add(R.drawable.rafat1);

		}
		if (ghari.equals("الرزیقی")) {
			Imgid.add(R.drawable.rozeygi);
		}
		if (ghari.equals("انور شحات")) {
			Imgid.add(R.drawable.anvar1);
			Imgid.add(R.drawable.anvar2);
			Imgid.add(R.drawable.anvar3);
		}
		if (ghari.equals("محمد شبیب")) {
			Imgid.add(R.drawable.shabib1);
			Imgid.add(R.drawable.shabib2);
			Imgid.add(R.drawable.shabib3);
			Imgid.add(R.drawable.shabib4);
		}
		if (ghari.equals("خلیل الحصری")) {
			Imgid.add(R.drawable.alhasri1);
			Imgid.add(R.drawable.alhasri2);
			Imgid.add(R.drawable.alhasri3);
			Imgid.add(R.drawable.alhasri4);
			Imgid.add(R.drawable.alhasri5);
			Imgid.add(R.drawable.alhasri6);
			Imgid.add(R.drawable.alhasri7);
			Imgid.add(R.drawable.alhasri8);
			Imgid.add(R.drawable.alhasri9);
			Imgid.add(R.drawable.alhasri10);
			Imgid.add(R.drawable.alhasri11);
		}
		if (ghari.equals("شعشاعی")) {
			Imgid.add(R.drawable.shashaee1);
			Imgid.add(R.drawable.shashaee2);
			Imgid.add(R.drawable.shashaee3);
			Imgid.add(R.drawable.shashaee4);
		}
		if (ghari.equals("شعیشع")) {
			Imgid.add(R.drawable.shaeesha1);
			Imgid.add(R.drawable.shaeesha2);
			Imgid.add(R.drawable.shaeesha3);
			Imgid.add(R.drawable.shaeesha4);
			Imgid.add(R.drawable.shaeesha5);
			Imgid.add(R.drawable.shaeesha6);
			Imgid.add(R.drawable.shaeesha7);
			Imgid.add(R.drawable.shaeesha8);
			Imgid.add(R.drawable.shaeesha9);
			Imgid.add(R.drawable.shaeesha10);
		}
		if (ghari.equals("منشاوی")) {
			Imgid.add(R.drawable.menshavi1);
			Imgid.add(R.drawable.menshavi2);
			Imgid.add(R.drawable.menshavi3);
			Imgid.add(R.drawable.menshavi4);
			Imgid.add(R.drawable.menshavi5);
			Imgid.add(R.drawable.menshavi6);
			Imgid.add(R.drawable.menshavi7);
			Imgid.add(R.drawable.menshavi8);
			Imgid.add(R.drawable.menshavi9);
			Imgid.add(R.drawable.menshavi10);

		}
		if (ghari.equals("طنطاوی")) {
			Imgid.add(R.drawable.tantavi01);
			Imgid.add(R.drawable.tantavi02);
			Imgid.add(R.drawable.tantavi03);
		}

		if (ghari.equals("عبدالعال")) {
			Imgid.add(R.drawable.abdolal1);
			Imgid.add(R.drawable.abdolal2);
			Imgid.add(R.drawable.abdolal3);
		}

		if (ghari.equals("عبدالعزیزحصان")) {
			Imgid.add(R.drawable.hassan1);
		}

		if (ghari.equals("عبدالعزیز صیاد")) {
			Imgid.add(R.drawable.sayyad1);
			Imgid.add(R.drawable.sayyad2);
			Imgid.add(R.drawable.sayyad3);
			Imgid.add(R.drawable.sayyad4);
		}

		if (ghari.equals("غلوش")) {
			Imgid.add(R.drawable.ghalvash1);
			Imgid.add(R.drawable.ghalvash2);
			Imgid.add(R.drawable.ghalvash3);
			Imgid.add(R.drawable.ghalvash4);
			Imgid.add(R.drawable.ghalvash5);
		}

		if (ghari.equals("محمود طبلاوی")) {
			Imgid.add(R.drawable.tablavi1);
			Imgid.add(R.drawable.tablavi2);
			Imgid.add(R.drawable.tablavi3);
			Imgid.add(R.drawable.tablavi4);
			Imgid.add(R.drawable.tablavi5);
			Imgid.add(R.drawable.tablavi6);
			Imgid.add(R.drawable.tablavi7);
			Imgid.add(R.drawable.tablavi8);
		}

		if (ghari.equals("مصطفی اسماعیل")) {
			Imgid.add(R.drawable.mostafaesmaeel1);
			Imgid.add(R.drawable.mostafaesmaeel2);
			Imgid.add(R.drawable.mostafaesmaeel3);
			Imgid.add(R.drawable.mostafaesmaeel4);
			Imgid.add(R.drawable.mostafaesmaeel5);
			Imgid.add(R.drawable.mostafaesmaeel6);
			Imgid.add(R.drawable.mostafaesmaeel7);
			Imgid.add(R.drawable.mostafaesmaeel8);
		}

		if (ghari.equals("محمد بسیونی")) {
			Imgid.add(R.drawable.besyoni1);
			Imgid.add(R.drawable.besyoni2);
			Imgid.add(R.drawable.besyoni3);
		}
		if (ghari.equals("عبدالباسط")) {
			Imgid.add(R.drawable.abdolbaset1);
			Imgid.add(R.drawable.abdolbaset2);
			Imgid.add(R.drawable.abdolbaset3);
			Imgid.add(R.drawable.abdolbaset4);
			Imgid.add(R.drawable.abdolbaset5);
			Imgid.add(R.drawable.abdolbaset6);

		}
		if (ghari.equals("عبدالحکم")) {
			Imgid.add(R.drawable.abdolhekam1);
			Imgid.add(R.drawable.abdolhekam2);
		}

		// All three specs use this activity as TabContentFactory, so createTabContent receives
		// each tag and chooses the view. Labels are empty; the tabs are told apart by background
		// drawables.
		TabHost.TabSpec spec1 = tabHost.newTabSpec("tid1");
		TabHost.TabSpec spec2 = tabHost.newTabSpec("tid2");
		TabHost.TabSpec spec3 = tabHost.newTabSpec("tid3");

		spec2.setIndicator("").setContent(this);

		spec1.setIndicator("").setContent(this);
		spec3.setIndicator("").setContent(this);
		tabwighet = (LinearLayout) findViewById(R.id.widget31);
		// Full width and 350 of 480 reference units of height, e.g. 350 * 800 / 480 = 583 pixels
		// on an 800-pixel-tall display.
		tabwighet.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, CastHeight(350, height)));

		// Adding spec2 first puts tid2 at index 0, tid1 at 1 and tid3 at 2. The icon code below
		// and in the listener depends on these indices.
		tabHost.addTab(spec2);
		tabHost.addTab(spec1);
		tabHost.addTab(spec3);

		// Tab 1 is selected before the listener is registered, so the listener does not run for
		// it, and the three backgrounds are set by hand next, with index 1 given its selected
		// drawable.
		tabHost.setCurrentTab(1);
		tabHost.getTabWidget().getChildAt(2)
				.setBackgroundResource(R.drawable.tasavir0);
		tabHost.getTabWidget().getChildAt(0)
				.setBackgroundResource(R.drawable.album0);
		tabHost.getTabWidget().getChildAt(1)
				.setBackgroundResource(R.drawable.zendegi);
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			public void onTabChanged(String tabId) {

				// asar is set only when a list item's file starts playing. Leaving tid2 for
				// another tab pauses that playback. The biography audio started from onCreate never
				// sets asar, so changing tabs does not pause it.
				if (asar) {
					if (tabId.equals("tid1") || tabId.equals("tid3")) {
						asar = false;
						if (play) {
							mediaPlayer.pause();
						}
					}

				}
				// Every indicator first gets its unselected drawable, then the checks below give
				// the current tab its selected one; indices 0 to 2 cover all three tabs.
				for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
					if (i == 0) {
						tabHost.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(R.drawable.album0);
					}
					if (i == 1) {
						tabHost.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(R.drawable.zendegi0);
					}
					if (i == 2) {
						tabHost.getTabWidget()
								.getChildAt(i)
								.setBackgroundResource(R.drawable.tasavir0);
					}
				}
				if (tabHost.getCurrentTab() == 0) {
					tabHost.getTabWidget()
							.getChildAt(tabHost.getCurrentTab())
							.setBackgroundResource(R.drawable.album);

				}
				if (tabHost.getCurrentTab() == 1) {
					tabHost.getTabWidget()
							.getChildAt(tabHost.getCurrentTab())
							.setBackgroundResource(R.drawable.zendegi);
				}
				if (tabHost.getCurrentTab() == 2) {
					tabHost.getTabWidget()
							.getChildAt(tabHost.getCurrentTab())
							.setBackgroundResource(R.drawable.tasavir);
				}

			}
		});
		// Each indicator holds a TextView with android.R.id.title. Its typeface and colour are set
		// here while its text stays the empty label given to setIndicator.
		TextView tv = (TextView) tabHost.getTabWidget().getChildAt(0)
				.findViewById(android.R.id.title);
		Typeface tabTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/BKoodkBd.ttf");
		tv.setTypeface(tabTypeface);
		tv.setTextColor(Color.BLACK);
		TextView tv1 = (TextView) tabHost.getTabWidget().getChildAt(1)
				.findViewById(android.R.id.title);
		tv1.setTypeface(tabTypeface);
		tv1.setTextColor(Color.BLACK);

		TextView tv2 = (TextView) tabHost.getTabWidget().getChildAt(2)
				.findViewById(android.R.id.title);
		tv2.setTypeface(tabTypeface);
		tv2.setTextColor(Color.BLACK);

	}

	/**
	 * Binds the play button and seek bar to the current mediaPlayer. It must run after prepare,
	 * because the bar's maximum is the prepared duration in milliseconds; playExistFile calls it
	 * right after replacing the player.
	 */
	private void initViews() {

		buttonPlayStop = (Button) findViewById(R.id.ButtonPlayStop);
		buttonPlayStop.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				buttonClick();
			}
		});
		seekBar = (SeekBar) findViewById(R.id.SeekBar01);
		seekBar.setMax(mediaPlayer.getDuration());
		// Returning false lets the SeekBar still handle the touch itself. The listener runs before
		// that handling, so seekChange reads the progress left by the previous touch event.
		seekBar.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				seekChange(v);
				return false;
			}
		});
	}

	/**
	 * Copies the player position, in milliseconds, into the bar, whose maximum is the duration.
	 * While playing, it posts itself again after 1000 ms, so a 90-second file gets about 90
	 * updates. Once playback stops, including at the end of the file, it pauses, shows the play
	 * icon and moves the bar back to 0, which ends the chain.
	 */
	public void startPlayProgressUpdater() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		if (mediaPlayer.isPlaying()) {
			Runnable notification = new Runnable() {
				public void run() {
					startPlayProgressUpdater();
				}
			};
			handler.postDelayed(notification, 1000);
		} else {
			mediaPlayer.pause();
			buttonPlayStop.setBackgroundResource(R.drawable.play);
			seekBar.setProgress(0);
		}
	}

	/**
	 * Seeks only while the player is playing; at other times a touch changes only the bar.
	 */
	private void seekChange(View v) {
		if (mediaPlayer.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			mediaPlayer.seekTo(sb.getProgress());
		}
	}

	/**
	 * Toggles between start and pause. play records whether the user started playback, and onPause
	 * and the tab listener pause the player only when it is true. An IllegalStateException from
	 * start is caught and followed by pause.
	 */
	private void buttonClick() {
		// isPlaying decides the direction: start a prepared or paused player, otherwise pause it.
		if (mediaPlayer.isPlaying() == false) {
			buttonPlayStop.setBackgroundResource(R.drawable.pause);
			try {
				mediaPlayer.start();
				play = true;
				// Starts the one-second update chain, which stops by itself once isPlaying turns
				// false.
				startPlayProgressUpdater();
			} catch (IllegalStateException e) {
				mediaPlayer.pause();
			}

		} else {
			buttonPlayStop.setBackgroundResource(R.drawable.play);
			mediaPlayer.pause();
			play = false;
		}

	}

	/**
	 * Pauses rather than stops, so that the play button can start the same player again.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (play) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending update callbacks are removed first, so none of them calls getCurrentPosition on
		// the released player.
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
	}

	/**
	 * Called by TabHost with a tab's tag. All tab views come from the activity's own layout
	 * through findViewById, so each call repeats the shared setup (gallery adapter, preview, asset
	 * text) and hides the views of the other tabs. It returns linearLayout for tid2, textview for
	 * tid1, layout for tid3 and gallery for any other tag.
	 */
	@Override
	public View createTabContent(String tag) {

		final LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout7);
		View view = layout;
		final ImageView preview = (ImageView) findViewById(R.id.imageView2);
		// The preview stays hidden until a gallery item is clicked.
		preview.setVisibility(View.GONE);
		gallery = (Gallery) findViewById(R.id.gallery1);

		gallery.setAdapter(new AddImgAdp(this));
		// Gallery strip of 300 by 50 reference units, e.g. 450 by 83 pixels on a 480 by 800
		// display.
		gallery.setLayoutParams(new LinearLayout.LayoutParams(
				CastWith(300, width), CastHeight(50, height)));

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			int newx = 0, newy = 0, X, Y;
			double w, h;

			public void onItemClick(AdapterView parent, View v, int position,
					long id) {

				preview.setVisibility(View.VISIBLE);
				preview.setBackgroundResource(Imgid.get(position).intValue());
				// x and y are the picture's intrinsic pixel size. newx, newy, w and h are fields
				// of this listener and keep their last values between clicks.
				int x = getResources().getDrawable(Imgid.get(position))
						.getIntrinsicWidth();
				int y = getResources().getDrawable(Imgid.get(position))
						.getIntrinsicHeight();
				// scale the picture to fit the preview area, keeping its aspect ratio
				X = CastWith(280, width);
				Y = CastHeight(180, height);
				// Every branch ends up scaling by the smaller of X/x and Y/y. With a 320 by 480
				// display, X = 280 and Y = 180: a 140 by 60 picture has ratios 2.0 and 3.0 and
				// becomes 280 by 120, and a 560 by 720 picture has 0.5 and 0.25 and becomes 140 by
				// 180. In the two mixed branches, the side that reaches its bound has a ratio of
				// at most 1, so it is the smaller one.
				if (x < X && y < Y) {
					double nesbatx = (double) X / x;
					double nesbaty = (double) Y / y;
					if (nesbatx <= nesbaty) {
						w = (double) X / x;
						newx = (int) (x * w);
						newy = (int) (y * w);
					} else {
						h = (double) Y / y;
						newx = (int) (x * h);
						newy = (int) (y * h);
					}
				} else if (x >= X && y >= Y) {
					double nesbatx = (double) X / x;
					double nesbaty = (double) Y / y;
					if (nesbatx <= nesbaty) {
						w = (double) X / x;
						newx = (int) (x * w);
						newy = (int) (y * w);
					} else {
						h = (double) Y / y;
						newx = (int) (x * h);
						newy = (int) (y * h);
					}
				} else if (x < X && y >= Y) {
					h = (double) Y / y;
					newx = (int) (x * h);
					newy = (int) (y * h);
				} else if (x >= X && y < Y) {
					w = (double) X / x;
					newx = (int) (x * w);
					newy = (int) (y * w);
				}

				// The computed size goes into the preview's layout params, and the background
				// drawable is drawn at that size.
				preview.setLayoutParams(new LinearLayout.LayoutParams(newx, newy));
				preview.setBackgroundResource(Imgid.get(position).intValue());

			}
		});

		listView = (ListView) findViewById(R.id.listView1);
		textview = (TextView) findViewById(R.id.textView1);
		Typeface textTypeface = Typeface
				.createFromAsset(getAssets(), "fonts/BBadr.ttf");
		textview.setTypeface(textTypeface);
		textview.setTextSize(20);
		textview.setLineSpacing(25, 1);

		try {
			// pos is zero-based while the files are numbered from 1, so pos 2 reads ghari3.txt. An
			// IOException only prints a stack trace, and the view keeps its previous text.
			textview.setText(create("txt/text/ghari" + (pos + 1) + ".txt"));
		} catch (IOException e) {

			e.printStackTrace();
		}

		textview.setTextColor(Color.BLACK);

		// Builds the recitation list. names and Url are filled in parallel, so index i of names is
		// the title for index i of Url, and rows appear in the order of these adds.
		if (tag == "tid2") {
			layout.setVisibility(View.GONE);
			textview.setVisibility(View.GONE);

			final ArrayList<String> names = new ArrayList<String>();

			final ArrayList<String> Url = new ArrayList<String>();

			if (ghari.equals("عبدالباسط")) {
				Url.add("http://media.example/audio/Quran/asar16.trg");

				Url.add("http://media.example/audio/Quran/asar17.trg");

				names.add("سور مبارکه مریم، تکویر");
				names.add("سوره مبارکه حمد");

			}
			if (ghari.equals("عبدالحکم")) {
				Url.add("http://media.example/audio/Quran/asar15.trg");
				names.add("سور مبارکه قاف، انفطار ");
			}

			if (ghari.equals("محمد بسیونی")) {
				Url.add("http://media.example/audio/Quran/asar2.trg");
				names.add("سور مبارکه مزمل، آیات 19-1، حمد");
			}

			if (ghari.equals("مصطفی اسماعیل")) {
				Url.add("http://media.example/audio/Quran/asar27.trg");

				Url.add("http://media.example/audio/Quran/asar28.trg");

				Url.add("http://media.example/audio/Quran/asar29.trg");

				names.add("سور مبارکه حجرات، آیات 13 الی آخر، قاف، شرح، توحید");
				names.add("سوره مبارکه آل عمران، آیات 195-171");
				names.add("سوره مبارکه مریم، آیات 36-12");

			}

			if (ghari.equals("محمود طبلاوی")) {
				Url.add("http://media.example/audio/Quran/asar22.trg");
				names.add("سوره مبارکه انعام، ضحی");

			}

			if (ghari.equals("غلوش")) {
				Url.add("http://media.example/audio/Quran/asar33.trg");

				Url.add("http://media.example/audio/Quran/asar34.trg");

				names.add("سوره مبارکه بروج، آیات 22-11، علق، 5-1");
				names.add("سوره مبارکه رحمن، آیات 33-9، حاقه، آیات 24-1");

			}

			if (ghari.equals("عبدالعزیز صیاد")) {
				Url.add("http://media.example/audio/Quran/asar19.trg");
				names.add("سوره مبارکه آل عمران، آیات 195-186، حشر، 24-21طارق، بلد");
			}

			if (ghari.equals("عبدالعزیزحصان")) {
				Url.add("http://media.example/audio/Quran/asar26.trg");
				names.add("سوره مبارکه فاطر، 12-1");
			}

			if (ghari.equals("عبدالعال")) {
				Url.add("http://media.example/audio/Quran/asar25.trg");
				names.add("سوره شوری، آیات 15-1، حشر 24-18");

			}
			if (ghari.equals("طنطاوی")) {
				Url.add("http://media.example/audio/Quran/asar9.trg");
				names.add("سور مبارکه تحریم، آیات 12-5، ملک، آیات 24-1");
			}
			if (ghari.equals("منشاوی")) {
				Url.add("http://media.example/audio/Quran/asar23.trg");
				names.add("سوره مبارکه یونس \u06f3-\u06f1\u06f7");
			}
			if (ghari.equals("شعیشع")) {
				Url.add("http://media.example/audio/Quran/asar20.trg");

				Url.add("http://media.example/audio/Quran/asar21.trg");

				names.add("سوره مبارکه علق، آیات 14-1");
				names.add("انفطار، آیات 13-1");
			}

			if (ghari.equals("شعشاعی")) {
				Url.add("http://media.example/audio/Quran/asar1.trg");
				names.add("سور مبارکه حجرات، آیات 18-15، قاف 11-1، بلد، شمس، قریش");
			}

			if (ghari.equals("خلیل الحصری")) {
				Url.add("http://media.example/audio/Quran/asar5.trg");
				names.add("سوره مبارکه نور، آیات 60-35");
			}

			if (ghari.equals("محمد شبیب")) {
				Url.add("http://media.example/audio/Quran/asar10.trg");
				names.add("سور مبارکه کهف، آیات110-108، مریم 36-1");
			}

			if (ghari.equals("انور شحات")) {
				Url.add("http://media.example/audio/Quran/asar12.trg");

				Url.add("http://media.example/audio/Quran/asar13.trg");

				names.add("سور مبارکه آل عمران، آیات 9-1، علق، آیات 5-1");
				names.add("سور مبارکه انسان، آیات 1-22، کوثر، نصر");
			}

			if (ghari.equals("الرزیقی")) {
				Url.add("http://media.example/audio/Quran/asar7.trg");
				names.add("سور مبارکه حجرات، آیات 18-11، قاف 11-1");
			}

			if (ghari.equals("محمد رفعت")) {
				Url.add("http://media.example/audio/Quran/asar8.trg");
				names.add("سور مبارکه اعراف، آیات 90-73، ضحی، شرح");
			}

			if (ghari.equals("مرتضی فاطمی")) {
				Url.add("http://media.example/audio/Quran/asar18.trg");
				names.add("سوره مبارکه فصلت، آیات 34-26");
			}
			if (ghari.equals("قره شیخ لو")) {
				Url.add("http://media.example/audio/Quran/asar6.trg");
				names.add("سوره مبارکه اسری، آیات 14-1");
			}
			if (ghari.equals("قاسم رضیعی")) {
				Url.add("http://media.example/audio/Quran/asar4.trg");
				names.add("سوره مائده، \u0622\u064a\u0627\u062a 6- 7");
			}
			if (ghari.equals("شاکرنژاد")) {
				Url.add("http://media.example/audio/Quran/asar30.trg");

				Url.add("http://media.example/audio/Quran/asar31.trg");

				Url.add("http://media.example/audio/Quran/asar32.trg");

				names.add("سوره مبارکه شمس، آیات 9-1");
				names.add("سور مبارکه نجم، آیات 58-32، حاقه، آیات 16-1");
				names.add("سور مبارکه یوسف آیات 21-4، شمس 5-1");
			}
			if (ghari.equals("رهنما")) {
				Url.add("http://media.example/audio/Quran/asar11.trg");
				names.add("سوره مبارکه یس، آیات 69-55");
			}

			if (ghari.equals("حسین کرمی")) {
				Url.add("http://media.example/audio/Quran/asar14.trg");
				names.add("سوره مبارکه مومنون، آیات 11-1");
			}

			// The adapter receives both lists and the display size.
			adapter = new listAdapter2(this, 0, names, Url, width, height);

			listView.setAdapter(adapter);
			// A click resolves the url for the clicked row, derives the file name, then either
			// plays a stored copy or starts a download.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				// Name and url are fields of this listener and persist across clicks; the branches
				// below only ever assign url.
				String Name, url = "";

				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {

					// The title is stored before any download starts, so createNotification hands
					// this title to DownloadTask.
					filename = names.get(position);
					adapter.setSelectedPosition(position);

					// Each reciter's branch maps a position to the same url that was added at that
					// index of Url above.
					if (ghari.equals("عبدالباسط")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar16.trg";
						} else if (position == 1) {
							url = "http://media.example/audio/Quran/asar17.trg";
						}
					}
					if (ghari.equals("عبدالحکم")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar15.trg";
						}

					}

					if (ghari.equals("مصطفی اسماعیل")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar27.trg";
						}
						if (position == 1) {
							url = "http://media.example/audio/Quran/asar28.trg";
						}
						if (position == 2) {
							url = "http://media.example/audio/Quran/asar29.trg";
						}

					}
					if (ghari.equals("محمد بسیونی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar2.trg";
						}
					}
					if (ghari.equals("محمود طبلاوی")) {

						if (position == 0) {
							url = "http://media.example/audio/Quran/asar22.trg";
						}
					}
					if (ghari.equals("غلوش")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar33.trg";
						}
						if (position == 1) {
							url = "http://media.example/audio/Quran/asar34.trg";
						}

					}
					if (ghari.equals("عبدالعزیز صیاد")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar19.trg";
						}
					}
					if (ghari.equals("عبدالعزیزحصان")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar26.trg";
						}

					}

					if (ghari.equals("عبدالعال")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar25.trg";
						}

					}
					if (ghari.equals("طنطاوی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar9.trg";
						}

					}
					if (ghari.equals("منشاوی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar23.trg";
						}

					} else if (ghari.equals("شعیشع")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar20.trg";
						}
						if (position == 1) {
							url = "http://media.example/audio/Quran/asar21.trg";
						}
					}
					if (ghari.equals("شعشاعی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar1.trg";
						}
					}
					if (ghari.equals("خلیل الحصری")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar5.trg";
						}
					}
					if (ghari.equals("محمد شبیب")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar10.trg";
						}
					}
					if (ghari.equals("انور شحات")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar12.trg";
						}
						if (position == 1) {
							url = "http://media.example/audio/Quran/asar13.trg";
						}
					}
					if (ghari.equals("الرزیقی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar7.trg";
						}
					}
					if (ghari.equals("محمد رفعت")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar8.trg";
						}
					}

					if (ghari.equals("مرتضی فاطمی")) {

						if (position == 0) {
							url = "http://media.example/audio/Quran/asar18.trg";
						}
					}
					if (ghari.equals("قره شیخ لو")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar6.trg";
						}
					}
					if (ghari.equals("قاسم رضیعی")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar4.trg";
						}
					}
					if (ghari.equals("رهنما")) {
						if (position == 0) {
							url = "http://media.example/audio/Quran/asar11.trg";

						}
					}
					if (ghari.equals("شاکرنژاد")) {

						if (position == 0) {
							url = "http://media.example/audio/Quran/asar30.trg";
						}
						if (position == 1) {
							url = "http://media.example/audio/Quran/asar31.trg";
						}
						if (position == 2) {
							url = "http://media.example/audio/Quran/asar32.trg";
						}

					}
					if (ghari.equals("حسین کرمی")) {

						if (position == 0) {
							url = "http://media.example/audio/Quran/asar14.trg";
						}
					}

					// Name keeps everything after the first "n/" match in url, starting at its
					// slash, because indexOf + 1 points at the slash rather than past it.
					Name = url
							.substring((url.indexOf("n/")) + 1, url.length());
					// The folder is created on demand; if mkdir fails, success stays false and the
					// click has no further effect.
					File fi = new File(Environment.getExternalStorageDirectory(),
							"Tebyanalhan");
					boolean success = fi.exists();
					if (!fi.exists()) {
						success = fi.mkdir();
					}
					if (success) {
						destinationFile = new File(Environment
								.getExternalStorageDirectory(), "/Tebyanalhan/"
								+ Name);
						// A stored file plays at once and asar is set, so the tab listener pauses
						// it when tid2 is left.
						if (destinationFile.exists()) {
							playExistFile(Name);
							asar = true;
						} else {
							// While "download" is true, a new download is refused with a toast.
							// Otherwise one starts only when isNetworkAvailable reports a network,
							// and a toast is shown when it does not.
							if (isdownloading.getBoolean("download", false)) {
								Toast.makeText(getApplicationContext(),
										"کمی صبر کنید تا دانلود قبلی به اتمام برسد", Toast.LENGTH_LONG)
										.show();
							} else {
								if (isNetworkAvailable()) {
									createNotification(url);
								} else {
									Toast.makeText(getApplicationContext(),
											"اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG).show();
								}
							}
						}
					}

				}
			});
			// tid2 shows linearLayout, which holds this list; layout and textview were hidden
			// above.
			view = linearLayout;

		} else if (tag == "tid1") {

			// tid1 hides the list and layout containers and shows only the text view.
			linearLayout.setVisibility(View.GONE);
			layout.setVisibility(View.GONE);
			view = textview;

		} else if (tag == "tid3") {

			// tid3 hides the list and the text and keeps the initial view, layout.
			linearLayout.setVisibility(View.GONE);
			textview.setVisibility(View.GONE);

		} else
			view = gallery;

		return view;
	}

	/**
	 * Scales a width given for a 320-pixel-wide reference to the display width gwith, truncating
	 * toward zero: CastWith(50, 480) = 24000 / 320 = 75. The product is computed in int.
	 */
	public int CastWith(int with, int gwith) {
		return (with * gwith) / 320;
	}

	/**
	 * Reads an asset as UTF-8 and joins its lines, each followed by \n. The first line must not be
	 * empty, since substring(1, 0) throws StringIndexOutOfBoundsException. Closing the reader at
	 * the end of the try block also closes is; i only records whether the first line has been
	 * handled.
	 */
	String create(String name) throws IOException {
		String text = "";
		String line;
		int i = 1;
		InputStream is = getResources().getAssets().open(name);
		try (BufferedReader in = new BufferedReader(new InputStreamReader(is,
				"UTF-8"))) {
			while ((line = in.readLine()) != null) {

				// the first character of the first line is dropped
				if (i == 1) {
					line = line.substring(1, line.length());
					text += line + "\n";
					i++;
					continue;
				}
				text += line + "\n";
			}
		}
		return text;
	}

	/**
	 * Same scaling against a 480-pixel-tall reference: CastHeight(180, 800) = 144000 / 480 = 300.
	 */
	public int CastHeight(int height, int gheight) {
		return (height * gheight) / 480;
	}

	/**
	 * Gallery adapter over Imgid. The count is Imgid.size(), item and id are the position itself,
	 * and getView builds a new ImageView for each position, 50 by 50 reference units and stretched
	 * with FIT_XY.
	 */
	public class AddImgAdp extends BaseAdapter {

		private Context cont;
		int GalItemBg;

		public AddImgAdp(Context c) {
			cont = c;
			// Reads index 0 of the GalleryTheme styleable from the activity's theme, with 0 as the
			// default when it is not set. The array is recycled right after the read.
			TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);

			GalItemBg = typArray.getResourceId(0, 0);
			typArray.recycle();

		}

		public int getCount() {

			return Imgid.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ImageView imgView = new ImageView(cont);
			imgView.setImageResource(Imgid.get(position).intValue());
			imgView.setLayoutParams(new Gallery.LayoutParams(CastWith(50,
					width), CastHeight(50, height)));

			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			imgView.setBackgroundResource(GalItemBg);

			return imgView;
		}
	}
	/**
	 * Opens a raw resource by id, reads it as text with the platform default charset and logs each
	 * line under the tag TEXT; an IOException is printed.
	 */
	public void Loadmp3(int PicId) {

	    String reply=null;
	    InputStream is;
	    is=getResources().openRawResource(PicId);
	    BufferedReader br = new BufferedReader(new InputStreamReader(is));
	    try {
	        while (( reply = br.readLine()) != null) {
	            Log.d("TEXT",reply);
	        }
	        is.close();
	        br.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }

	}

	/**
	 * Any non-null active network counts as available; its connection state is not checked.
	 */
	private boolean isNetworkAvailable() {

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null;

	}

	/**
	 * Passes the application context, the package name and the current filename field to a new
	 * DownloadTask and executes it with url.
	 */
	private void createNotification(String url) {
			
		new DownloadTask(getApplicationContext(),getPackageName(),filename).execute(url);
 		
 	} 
	 

	/**
	 * Plays a file from the app's folder on external storage. The old player is released, and a
	 * new one is prepared synchronously from the file's descriptor. initViews then binds the
	 * controls to it and buttonClick starts it; open or prepare failures only print a stack trace.
	 */
	void playExistFile(String filename) {

		destinationFile = new File(Environment.getExternalStorageDirectory(),
				"/Tebyanalhan/" + filename);
		File baseDir;
		baseDir = Environment.getExternalStorageDirectory();
		String audioPath = baseDir.getAbsolutePath() + "/Tebyanalhan/"
				+ filename;

		try (FileInputStream is = new FileInputStream(audioPath)) {
			FileDescriptor fd = is.getFD();
			// If the current player is playing, buttonClick pauses it and resets play and the
			// button icon before the player is released and replaced.
			if (mediaPlayer.isPlaying()) {
				buttonClick();
			}
			// The new player starts idle, and setDataSource then prepare must run in this order
			// before start is allowed.
			mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd);
			// prepare blocks until the file is ready, so getDuration in initViews returns the real
			// length.
			mediaPlayer.prepare();
			initViews();
			// The new player is not playing, so this call starts it, sets play and begins the seek
			// bar updates.
			buttonClick();
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		} catch (IOException e1) {

			e1.printStackTrace();
		}
	}

	/**
	 * Chooses the audio url for ghari, then plays the stored copy or downloads it. Unlike a list
	 * click, a download marked as running does not stop it: canceldownloading is called, the
	 * thread sleeps for one second, and a new download starts if a network is reported.
	 */
	void playbiography() {
		String url = "";
		// This is the title DownloadTask receives if this method starts a download; a later list
		// click overwrites it.
		filename = " زندگی نامه " + ghari;

		if (ghari.equals("حسین کرمی")) {
			url = "http://media.example/audio/Quran/gh3.trg";
		}
		if (ghari.equals("رهنما")) {
			url = "http://media.example/audio/Quran/gh4.trg";
		}
		if (ghari.equals("شاکرنژاد")) {
			url = "http://media.example/audio/Quran/gh5.trg";
		}
		if (ghari.equals("قاسم رضیعی")) {
			url = "http://media.example/audio/Quran/gh6.trg";
		}
		if (ghari.equals("قره شیخ لو")) {
			url = "http://media.example/audio/Quran/gh7.trg";
		}
		if (ghari.equals("مرتضی فاطمی")) {
			url = "http://media.example/audio/Quran/gh8.trg";
		}
		if (ghari.equals("محمد رفعت")) {
			url = "http://media.example/audio/Quran/gh9.trg";
		}
		if (ghari.equals("الرزیقی")) {
			url = "http://media.example/audio/Quran/gh10.trg";
		}
		if (ghari.equals("انور شحات")) {
			url = "http://media.example/audio/Quran/gh11.trg";
		}
		if (ghari.equals("محمد شبیب")) {
			url = "http://media.example/audio/Quran/gh12.trg";
		}
		if (ghari.equals("خلیل الحصری")) {
			url = "http://media.example/audio/Quran/gh13.trg";
		}
		if (ghari.equals("شعشاعی")) {
			url = "http://media.example/audio/Quran/gh14.trg";
		}
		if (ghari.equals("شعیشع")) {
			url = "http://media.example/audio/Quran/gh15.trg";
		}
		if (ghari.equals("منشاوی")) {
			url = "http://media.example/audio/Quran/gh16.trg";
		}
		if (ghari.equals("طنطاوی")) {
			url = "http://media.example/audio/Quran/gh17.trg";
		}
		if (ghari.equals("عبدالعال")) {
			url = "http://media.example/audio/Quran/gh18.trg";
		}
		if (ghari.equals("عبدالعزیزحصان")) {
			url = "http://media.example/audio/Quran/gh19.trg";
		}
		if (ghari.equals("عبدالعزیز صیاد")) {
			url = "http://media.example/audio/Quran/gh20.trg";
		}
		if (ghari.equals("غلوش")) {
			url = "http://media.example/audio/Quran/gh21.trg";
		}
		if (ghari.equals("محمود طبلاوی")) {
			url = "http://media.example/audio/Quran/gh22.trg";
		}
		if (ghari.equals("مصطفی اسماعیل")) {
			url = "http://media.example/audio/Quran/gh23.trg";
		}
		if (ghari.equals("محمد بسیونی")) {
			url = "http://media.example/audio/Quran/gh24.trg";
		}
		if (ghari.equals("عبدالباسط")) {
			url = "http://media.example/audio/Quran/gh25.trg";
		}
		if (ghari.equals("عبدالحکم")) {
			url = "http://media.example/audio/Quran/gh26.trg";
		}

		// Offset + 2 skips both characters of the "n/" match, so here Name starts after the slash.
		// ghari must match one of the names above for url to hold a file path.
		String Name = url.substring(url.indexOf("n/") + 2, url.length());
		File fi = new File(Environment.getExternalStorageDirectory(),
				"Tebyanalhan");
		boolean success = fi.exists();
		if (!fi.exists()) {
			success = fi.mkdir();
		}
		if (success) {
			destinationFile = new File(Environment
					.getExternalStorageDirectory(), "/Tebyanalhan/" + Name);
			if (destinationFile.exists()) {
				playExistFile(Name);
			} else {
				if (isdownloading.getBoolean("download", false)) {

					canceldownloading();
					try {
						// The one-second sleep runs on the calling thread, which is the main
						// thread when called from onCreate, and blocks it for that time.
						Thread.sleep(1000);
					} catch (InterruptedException e) {

						e.printStackTrace();
					}
					if (isNetworkAvailable()) {
						createNotification(url);
					} else {
						Toast.makeText(getApplicationContext(),
								"اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG)
								.show();
					}

				} else {
					if (isNetworkAvailable()) {
						createNotification(url);
					} else {
						Toast.makeText(getApplicationContext(),
								"اتصال اینترنت خود را فعال کنید!", Toast.LENGTH_LONG)
								.show();
					}
				}
			}

		}
	}

	/**
	 * Sets the "cancel" preference to true, then deletes the file in the app's folder whose name
	 * is stored under "downloadfile". Both reads use the same default preferences, and the boolean
	 * result of delete is not checked.
	 */
	void canceldownloading() {
		SharedPreferences download = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = download.edit();
		editor.putBoolean("cancel", true);
		// commit writes synchronously, so the flag is stored before the file is deleted and before
		// playbiography sleeps.
		editor.commit();
		SharedPreferences downloadfile = PreferenceManager
				.getDefaultSharedPreferences(this);
		String name = downloadfile.getString("downloadfile", "");
		File file = new File(Environment.getExternalStorageDirectory(),
				"Tebyanalhan/" + name + "/");
		file.delete();

	}

}
