/*
 * Robolectric tests for the reciter screen Tabghari, using helpers inherited from Harness. They
 * check that the reciter's biography file downloads once and then plays from disk, and that a
 * tapped work downloads and still plays after a tab switch or a pause. They also check that the
 * picture preview keeps its shape inside its box, and that opening the screen while a lesson
 * download is in flight cancels that download first.
 */
package renraria.quran.alhan.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabghariTest extends Harness {
	/**
	 * Builds the launch intent carrying the reciter name, picture resource and position as the
	 * extras ghari, pic and pos.
	 */
	static Intent reciter(String name, int pic, int pos) {
		return with("ghari", name).putExtra("pic", pic).putExtra("pos", pos);
	}

	static TabHost tabs(Tabghari a) {
		return a.findViewById(android.R.id.tabhost);
	}

	@Test
	public void reciterScreenPlaysBiographyAndListsWorksAndPictures() throws Exception {
		byte[] biography = put("http://media.example/audio/Quran/gh10.trg");
		Tabghari a = start(Tabghari.class, reciter("الرزیقی", R.drawable.im8, 16));
		awaitDownloads();
		assertArrayEquals(biography, Files.readAllBytes(stored("gh10.trg").toPath()));
		assertEquals("استاد الرزیقی", ((TextView) a.findViewById(R.id.textView2)).getText().toString());
		assertTrue(((TextView) a.findViewById(R.id.textView1)).getText().toString().startsWith("زندگی نامه استاد الرزیقی\n"));
		assertEquals(R.drawable.zendegi, background(tabs(a).getTabWidget().getChildAt(1)));

		// A second launch for the same reciter finds gh10.trg already stored, so no new download
		// may be queued.
		ActivityController<Tabghari> screen = open(Tabghari.class, reciter("الرزیقی", R.drawable.im8, 16));
		a = screen.get();
		assertEquals(R.drawable.pause, background(a.findViewById(R.id.ButtonPlayStop)));
		assertTrue(downloads.isEmpty());

		tabs(a).setCurrentTab(0);
		assertEquals(R.drawable.album, background(tabs(a).getTabWidget().getChildAt(0)));
		assertEquals(R.drawable.zendegi0, background(tabs(a).getTabWidget().getChildAt(1)));
		byte[] work = put("http://media.example/audio/Quran/asar7.trg");
		ListView works = a.findViewById(R.id.listView1);
		works.performItemClick(null, 0, 0);
		awaitDownloads();
		assertArrayEquals(work, Files.readAllBytes(stored("asar7.trg").toPath()));
		// The same work tapped again is already on disk, so it must not be fetched a second time.
		works.performItemClick(null, 0, 0);
		assertTrue(downloads.isEmpty());
		// a work stopped by leaving its tab, then by leaving the screen, plays again
		tabs(a).setCurrentTab(1);
		tabs(a).setCurrentTab(0);
		a.findViewById(R.id.ButtonPlayStop).performClick();
		assertTrue(lastPlayer().isPlaying());
		screen.pause().resume();
		a.findViewById(R.id.ButtonPlayStop).performClick();
		assertTrue(lastPlayer().isPlaying());

		tabs(a).setCurrentTab(2);
		Gallery pictures = a.findViewById(R.id.gallery1);
		assertEquals(1, pictures.getAdapter().getCount());
		pictures.performItemClick(null, 0, 0);
		View preview = a.findViewById(R.id.imageView2);
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertEquals(R.drawable.rozeygi, background(preview));
	}

	@Test
	public void previewKeepsThePictureShapeInsideItsBox() {
		Tabghari a = start(Tabghari.class, reciter("عبدالباسط", R.drawable.im23, 0));
		tabs(a).setCurrentTab(2);
		Gallery pictures = a.findViewById(R.id.gallery1);
		View preview = a.findViewById(R.id.imageView2);
		// The box is 280x180 scaled to the screen by the activity's own helpers, so the expected
		// sizes follow whatever screen Robolectric reports.
		int boxWidth = a.CastWith(280, a.width), boxHeight = a.CastHeight(180, a.height);
		// 160x120 and 600x200 fit by width or height, 100x400 by height, 400x100 by width
		int[][] sizes = {{160, 120}, {600, 200}, {100, 400}, {400, 100}};
		for (int i = 0; i < sizes.length; i++) {
			pictures.performItemClick(null, i, 0);
			// The smaller ratio decides the fit: for 600x200 in a 280x180 box, min(0.467, 0.9)
			// gives about 280x93.
			double scale = Math.min((double) boxWidth / sizes[i][0], (double) boxHeight / sizes[i][1]);
			// A delta of 1 allows for rounding by the screen's own scaling.
			assertEquals((int) (sizes[i][0] * scale), preview.getLayoutParams().width, 1);
			assertEquals((int) (sizes[i][1] * scale), preview.getLayoutParams().height, 1);
		}
	}

	@Test
	public void openingDuringADownloadCancelsItFirst() throws Exception {
		amozeshsote lessons = start(amozeshsote.class, new Intent());
		CountDownLatch go = new CountDownLatch(1);
		// The next download, 6000 bytes, is held partway until go is counted down, so it is still
		// running when Tabghari opens.
		stallNext(new byte[6000], go);
		tap(lessons, 1);
		awaitPartial(stored("amozesh2.trg"), 3000);
		// Later requests go through the media server acting as HTTP proxy.
		proxy(server.port());
		byte[] biography = put("http://media.example/audio/Quran/gh11.trg");
		start(Tabghari.class, reciter("انور شحات", R.drawable.im9, 7));
		// The stalled lesson is released only after Tabghari has started, so it passes only if the
		// lesson download was cancelled and its partial file removed.
		go.countDown();
		awaitDownloads();
		assertFalse(stored("amozesh2.trg").exists());
		assertArrayEquals(biography, Files.readAllBytes(stored("gh11.trg").toPath()));
		// The default of true makes a missing key fail, so the flag must have been written false.
		assertFalse(prefs().getBoolean("download", true));
	}
}
