/*
 * Exercises the maqam screen Tabalhan: its header texts, the tab backgrounds switching with the
 * current tab, a part downloading and then playing, only one part group open at a time, and
 * gallery pictures choosing the recordings list. It uses Harness's server and download pool.
 * tapChild and childIcon are also used by DownloadsTest.
 */
package renraria.quran.alhan.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.view.View;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabalhanTest extends Harness {
	/**
	 * Child 7 of group 0 for the maqam حجاز; it is stored as hejazkar3.trg.
	 */
	static final String HEJAZKAR3 = "http://media.example/images/QuranAlhan/hejazkar3.trg";

	static void tapChild(ExpandableListView list, int group, int child) {
		// The flat position depends on which groups are expanded, so the group must be expanded
		// before this is called.
		list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
		idle();
	}

	static int childIcon(Tabalhan a, int group, int child) {
		// A fresh child view with no view to reuse, so the icon reflects the current preferences
		// and files.
		ImageView icon = a.expandableAdapter.getChildView(group, child, false, null, a.lv).findViewById(R.id.imageView1);
		return background(icon);
	}

	@Test
	public void maqamScreenShowsTextPartsAndSamples() throws Exception {
		ActivityController<Tabalhan> screen = open(Tabalhan.class, with("lahn", "حجاز"));
		Tabalhan a = screen.get();
		assertEquals("مقام حجاز", ((TextView) a.findViewById(R.id.textView2)).getText().toString());
		assertTrue(((TextView) a.findViewById(R.id.textView1)).getText().toString().startsWith("مقام حجاز"));
		// Tabs 1 and 2 switch between the plain drawable and the one ending in 0 as the current
		// tab changes.
		assertEquals(R.drawable.magham, background(((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2)));
		assertEquals(R.drawable.amoozeshenaghme0, background(((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1)));

		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		assertEquals(R.drawable.amoozeshenaghme, background(((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(1)));
		assertEquals(R.drawable.magham0, background(((TabHost) a.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2)));
		byte[] body = put(HEJAZKAR3);
		ExpandableListView parts = a.findViewById(R.id.exp);
		parts.expandGroup(0);
		assertEquals(R.drawable.downloadable, childIcon(a, 0, 7));
		tapChild(parts, 0, 7);
		awaitDownloads();
		assertArrayEquals(body, Files.readAllBytes(stored("hejazkar3.trg").toPath()));
		assertFalse(prefs().getBoolean("download", true));
		assertEquals(R.drawable.downloadfinish, childIcon(a, 0, 7));

		// The part is now stored, so this tap plays it and queues no download.
		tapChild(parts, 0, 7);
		assertTrue(downloads.isEmpty());
		assertEquals(R.drawable.pause, background(a.findViewById(R.id.ButtonPlayStop)));
		// 5000 is the length Harness gives every recording.
		assertEquals(5000, ((SeekBar) a.findViewById(R.id.SeekBar01)).getMax());
		// After pause and resume the play button must start the player again.
		screen.pause().resume();
		a.findViewById(R.id.ButtonPlayStop).performClick();
		assertTrue(lastPlayer().isPlaying());

		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		byte[] sample = put("http://media.example/images/QuranAlhan/hejazabdolbaset1.trg");
		Gallery gallery = a.findViewById(R.id.gallery1);
		// Gallery item 0 picks a reciter; recordings row 0 then downloads its sample.
		gallery.performItemClick(null, 0, 0);
		ListView recordings = a.findViewById(R.id.listView1);
		recordings.performItemClick(null, 0, 0);
		awaitDownloads();
		assertArrayEquals(sample, Files.readAllBytes(stored("hejazabdolbaset1.trg").toPath()));
	}

	@Test
	public void partsKeepOneGroupOpenAndMarkTheTappedOne() {
		Tabalhan a = start(Tabalhan.class, with("lahn", "صبا"));
		((TabHost) a.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ExpandableListView parts = a.findViewById(R.id.exp);
		// Opening group 0 and then group 1 must leave only group 1 open.
		for (int group = 0; group < 2; group++) {
			parts.performItemClick(null, parts.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0);
			idle();
		}
		assertFalse(parts.isGroupExpanded(0));
		assertTrue(parts.isGroupExpanded(1));
		View open = a.expandableAdapter.getGroupView(1, true, null, parts);
		View shut = a.expandableAdapter.getGroupView(0, false, null, parts);
		// The open group gets the focus background and the expander_max indicator; a shut group
		// gets the selector background and expander_min.
		assertEquals(R.drawable.listitemfocus, background(open.findViewById(R.id.item)));
		assertEquals(R.layout.listselector, background(shut.findViewById(R.id.item)));
		assertEquals(R.drawable.expander_max, background(open.findViewById(R.id.explist_indicator)));
		assertEquals(R.drawable.expander_min, background(shut.findViewById(R.id.explist_indicator)));
	}

	@Test
	public void eachSamplePictureListsThatReciter() {
		Tabalhan a = start(Tabalhan.class, with("lahn", "نهاوند"));
		Gallery gallery = a.findViewById(R.id.gallery1);
		ListView recordings = a.findViewById(R.id.listView1);
		// Each case lists a gallery position, the picture expected there and the text its first
		// recording starts with.
		Object[][] cases = {{2, R.drawable.im30, "شحات محمد انور"}, {3, R.drawable.im13, "شعيشع"}};
		for (Object[] c : cases) {
			int position = (Integer) c[0];
			ImageView picture = (ImageView) gallery.getAdapter().getView(position, null, gallery);
			assertEquals(c[1], resOf(picture.getDrawable()));
			gallery.performItemClick(null, position, 0);
			// Each gallery click refills the recordings list for that reciter.
			assertTrue(recordings.getAdapter().getItem(0).toString().startsWith((String) c[2]));
		}
	}
}
