/*
 * Checks the menu and list screens: row counts, which activity each tap starts and with which
 * extras, the text and sole link that helporexit shows per title, listAdapter's cut and selection
 * styling, the reciter grid and the maqam text. Taps go through Harness.tap, which returns the
 * next started intent, or null when none was started.
 */
package renraria.quran.alhan.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends Harness {
	@Test
	public void firstListRowsOpenTheirScreens() {
		firstlist a = start(firstlist.class, new Intent());
		assertEquals(8, ((ListView) a.findViewById(R.id.listView1)).getAdapter().getCount());
		Intent history = tap(a, 0);
		assertEquals(helporexit.class.getName(), history.getComponent().getClassName());
		assertEquals("تاریخچه موسیقی تلاوت قرآن", history.getStringExtra("title"));
		Intent melodies = tap(a, 1);
		assertEquals(alhan.class.getName(), melodies.getComponent().getClassName());
		// flag false opens the full melody list; melodyListOpensTheMaqam finds 7 rows there.
		assertFalse(melodies.getBooleanExtra("flag", true));
		Class<?>[] screens = {ghoralist.class, showvideo.class, amozeshsote.class};
		// Rows 2 to 4 map to screens[row - 2].
		for (int row = 2; row <= 4; row++)
			assertEquals(screens[row - 2].getName(), tap(a, row).getComponent().getClassName());
		assertEquals("راهنما", tap(a, 5).getStringExtra("title"));
		assertEquals("درباره", tap(a, 6).getStringExtra("title"));
		// Only the exit row finishes firstlist, checked just before and after its tap.
		assertFalse(a.isFinishing());
		assertEquals("خروج", tap(a, 7).getStringExtra("title"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void historyScreenShowsItsTitleAndText() {
		helporexit a = start(helporexit.class, with("title", "تاریخچه موسیقی تلاوت قرآن"));
		assertEquals("تاریخچه موسیقی تلاوت قرآن", text(a, R.id.textView1));
		assertTrue(text(a, R.id.textView2).startsWith("تاریخچه موسیقی تلاوت قرآن\n"));
	}

	@Test
	public void helpAboutAndExitShowTheirTextsAndLinks() {
		assertTrue(text(start(helporexit.class, with("title", "راهنما")), R.id.textView2).startsWith("راهنمای نرم افزار"));
		// Each case lists a title, the start of its text and the URL of its only link.
		String[][] cases = {{"درباره", "درباره نرم افزار", "http://library.example"}, {"خروج", "خروج\n", "http://portal.example"}};
		for (String[] c : cases) {
			helporexit a = start(helporexit.class, with("title", c[0]));
			assertEquals(c[0], text(a, R.id.textView1));
			assertTrue(text(a, R.id.textView2).startsWith(c[1]));
			// The span range starting at 0 must cover the link, and exactly one URLSpan is
			// expected.
			URLSpan[] links = ((Spanned) ((TextView) a.findViewById(R.id.textView2)).getText()).getSpans(0, 1000, URLSpan.class);
			assertEquals(1, links.length);
			assertEquals(c[2], links[0].getURL());
		}
	}

	@Test
	public void melodyListOpensTheMaqam() {
		alhan a = start(alhan.class, with("flag", false));
		ListView list = a.findViewById(R.id.listView1);
		assertEquals(7, list.getAdapter().getCount());
		// Row 3 passes its maqam name as the "lahn" extra.
		Intent maqam = tap(a, 3);
		assertEquals(Tabalhan.class.getName(), maqam.getComponent().getClassName());
		assertEquals("حجاز", maqam.getStringExtra("lahn"));
	}

	@Test
	public void melodyCategoriesReopenTheListOrDoNothing() {
		alhan a = start(alhan.class, with("flag", true));
		// With flag true only 3 category rows show: row 0 reopens alhan with flag false, and rows
		// 1 and 2 start nothing.
		assertEquals(3, ((ListView) a.findViewById(R.id.listView1)).getAdapter().getCount());
		Intent again = tap(a, 0);
		assertEquals(alhan.class.getName(), again.getComponent().getClassName());
		assertFalse(again.getBooleanExtra("flag", true));
		assertNull(tap(a, 1));
		assertNull(tap(a, 2));
	}

	@Test
	public void listAdapterCutsAtTheCommaAndMarksTheSelectedRow() {
		firstlist a = start(firstlist.class, new Intent());
		// The first item holds an Arabic comma and then an ASCII comma; the expected text keeps
		// the Arabic comma, so only the ASCII comma cuts.
		listAdapter adapter = new listAdapter(a, 0, Arrays.asList("یک،دو,سه", "چهار"));
		ListView list = a.findViewById(R.id.listView1);
		TextView first = (TextView) adapter.getView(0, null, list);
		assertEquals("یک،دو", first.getText().toString());
		// Row 0 is selected by default, so it gets the focus background and the brown text.
		assertEquals(R.drawable.listitemfocus, background(first));
		assertEquals(Color.rgb(102, 21, 12), first.getCurrentTextColor());
		adapter.setSelectedPosition(1);
		// Reusing the same view for row 0 after the selection moves must restyle it with the
		// selector background and green text.
		TextView other = (TextView) adapter.getView(0, first, list);
		assertEquals(R.layout.listselector, background(other));
		assertEquals(Color.rgb(90, 120, 0), other.getCurrentTextColor());
	}

	@Test
	public void recitersGridOpensTheReciter() {
		ghoralist a = start(ghoralist.class, new Intent());
		GridView grid = a.findViewById(R.id.GridView03);
		assertEquals(24, grid.getAdapter().getCount());
		// Position 11 must carry its name, picture im13 and its own position in the extras.
		grid.performItemClick(grid.getAdapter().getView(11, null, grid), 11, 0);
		Intent reciter = shadowOf(a).getNextStartedActivity();
		assertEquals(Tabghari.class.getName(), reciter.getComponent().getClassName());
		assertEquals("شعیشع", reciter.getStringExtra("ghari"));
		assertEquals(R.drawable.im13, reciter.getIntExtra("pic", 0));
		assertEquals(11, reciter.getIntExtra("pos", -1));
	}

	@Test
	public void maqamTextScreenShowsTheMaqam() {
		assertTrue(text(start(showalhantext.class, with("lahn", "سه گاه")), R.id.textView1).startsWith("مقام سه گاه\n"));
	}
}
