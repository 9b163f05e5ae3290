/*
 * Drives downloads end to end through the screens. Harness's local server acts as the HTTP proxy,
 * and its single-thread pool lets awaitDownloads join each DownloadTask. The tests compare stored
 * bytes with what put served, and they check the "download", "downloadfile" and "cancel"
 * preferences, the row icons and the notification. stallNext with a latch holds a download half
 * done, so its mid-download state can be read.
 */
package renraria.quran.alhan.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest extends Harness {
	/**
	 * Stored as amozesh2.trg: DownloadTask keeps the text after the first "n/", which is the end
	 * of "Alhan/".
	 */
	static final String LESSON2 = "http://media.example/images/QuranAlhan/amozesh2.trg";

	/**
	 * Robolectric's shadow of this manager records every notification posted through it.
	 */
	static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Builds a fresh row view, so the icon reflects the preferences and stored files at call time.
	 */
	static int rowIcon(android.app.Activity a, int row) {
		ListView list = a.findViewById(R.id.listView1);
		return background(list.getAdapter().getView(row, null, list).findViewById(R.id.imageView1));
	}

	@Test
	public void voiceLessonDownloadsThenPlays() throws Exception {
		// The controller is kept so the screen can later be paused, resumed and destroyed.
		ActivityController<amozeshsote> screen = open(amozeshsote.class, new Intent());
		amozeshsote a = screen.get();
		assertEquals(4, ((ListView) a.findViewById(R.id.listView1)).getAdapter().getCount());
		byte[] body = put("http://media.example/images/QuranAlhan/amozesh1.trg");
		tap(a, 0);
		awaitDownloads();
		assertArrayEquals(body, Files.readAllBytes(stored("amozesh1.trg").toPath()));
		assertEquals(R.drawable.downloadfinish, rowIcon(a, 0));
		// The file now exists, so this tap plays it and queues no download.
		tap(a, 0);
		assertTrue(downloads.isEmpty());
		View button = a.findViewById(R.id.ButtonPlayStop);
		assertEquals(R.drawable.pause, background(button));
		button.performClick();
		assertEquals(R.drawable.play, background(button));

		// leaving while it plays, then play again; a new tap and leaving for good free every player
		button.performClick();
		// The player is stopped at this point; pause then resume must still allow play on the next
		// click.
		screen.pause().resume();
		button.performClick();
		assertTrue(lastPlayer().isPlaying());
		tap(a, 0);
		// Leaving for good must release every player made, leaving each in END.
		screen.pause().stop().destroy();
		for (MediaPlayer player : players)
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void tutorialVideoDownloadsThenPlays() throws Exception {
		showvideo a = start(showvideo.class, new Intent());
		View button = a.findViewById(R.id.button1);
		assertEquals(R.drawable.downloadable, background(button));
		byte[] body = put("http://media.example/videos/learn/amozeshi.trg");
		button.performClick();
		awaitDownloads();
		assertArrayEquals(body, Files.readAllBytes(stored("amozeshi.trg").toPath()));
		// A new instance is needed for the button to pick up the stored file.
		a = start(showvideo.class, new Intent());
		button = a.findViewById(R.id.button1);
		assertEquals(R.drawable.downloadfinish, background(button));
		button.performClick();
		VideoView video = a.findViewById(R.id.videoView1);
		assertTrue(video.isPlaying());
		assertTrue(shadowOf(video).getVideoURIString().endsWith("Tebyanalhan/amozeshi.trg"));
	}

	@Test
	public void downloadShowsItsStateUntilItEnds() throws Exception {
		amozeshsote a = start(amozeshsote.class, new Intent());
		byte[] body = put(LESSON2);
		CountDownLatch go = new CountDownLatch(1);
		// 3000 of the 6000 bytes arrive at once and then one byte every 50 ms, so
		// awaitPartial(3000) returns while the task is still in its read loop.
		stallNext(body, go);
		tap(a, 1);
		awaitPartial(stored("amozesh2.trg"), 3000);
		assertTrue(prefs().getBoolean("download", false));
		assertEquals("amozesh2.trg", prefs().getString("downloadfile", ""));
		assertEquals(R.drawable.isdownloadin, rowIcon(a, 1));
		assertEquals(R.drawable.downloadable, rowIcon(a, 2));
		Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
		// The notification shows the row's title passed to the helper, not the stored file name.
		assertEquals("محمد صدیق منشاوی", shown.extras.getString(Notification.EXTRA_TEXT));
		// While "download" is true, a second row shows WAIT and starts no task.
		tap(a, 2);
		assertEquals(WAIT, ShadowToast.getTextOfLatestToast());
		assertEquals(1, downloads.size());
		go.countDown();
		awaitDownloads();
		assertArrayEquals(body, Files.readAllBytes(stored("amozesh2.trg").toPath()));
		assertFalse(prefs().getBoolean("download", true));
		// completed has removed the notification.
		assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
	}

	@Test
	public void notificationTapCancelsTheDownload() throws Exception {
		amozeshsote a = start(amozeshsote.class, new Intent());
		CountDownLatch go = new CountDownLatch(1);
		stallNext(put(LESSON2), go);
		tap(a, 1);
		awaitPartial(stored("amozesh2.trg"), 3000);
		// Sends the broadcast to cancelDownloading; idle runs it on the main looper.
		shadowOf(notifications()).getAllNotifications().get(0).contentIntent.send();
		idle();
		assertTrue(prefs().getBoolean("cancel", false));
		// The task rechecks "cancel" after each read, and the trickle keeps reads returning, so it
		// ends before the latch is released; the latch only lets the server thread finish.
		awaitDownloads();
		go.countDown();
		// The task ended with count not -1, so the partial file is deleted.
		assertFalse(stored("amozesh2.trg").exists());
		assertFalse(prefs().getBoolean("download", true));
		assertEquals(R.drawable.downloadable, rowIcon(a, 1));
	}

	@Test
	public void missingFileOrNoNetworkLeaveNothingStored() throws Exception {
		amozeshsote a = start(amozeshsote.class, new Intent());
		// Nothing was put for this path, and the test expects the failed fetch to store nothing
		// and still clear the flag.
		tap(a, 3);
		awaitDownloads();
		assertFalse(stored("amozesh4.trg").exists());
		assertFalse(prefs().getBoolean("download", true));

		put("http://media.example/images/QuranAlhan/amozesh4.trg");
		// Without an active network the tap only shows NO_NETWORK.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(a, 3);
		assertEquals(NO_NETWORK, ShadowToast.getTextOfLatestToast());
		assertTrue(downloads.isEmpty());
	}

	@Test
	public void rowIconsFollowStoredAndDownloadingFiles() throws Exception {
		Tabalhan maqam = start(Tabalhan.class, with("lahn", "حجاز"));
		((android.widget.TabHost) maqam.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://media.example/images/QuranAlhan/a.trg",
				"http://media.example/images/QuranAlhan/b.trg"));
		ViewGroup parent = maqam.findViewById(R.id.listView1);
		// Both adapters are given the same two urls, for comparison with the expandable list.
		listAdapter1 one = new listAdapter1(maqam, 0, Arrays.asList("a\nx", "b\ny"), urls, 320, 480);
		listAdapter2 two = new listAdapter2(maqam, 0, Arrays.asList("a", "b"), urls, 320, 480);
		// Group 0 of the expandable list is pointed at the same urls so childIcon reads them.
		maqam.Urlexpand.set(0, urls);
		maqam.children.set(0, new ArrayList<>(Arrays.asList("a", "b")));
		stored("b.trg").getParentFile().mkdirs();
		// A one-byte file is enough for file b to count as stored.
		Files.write(stored("b.trg").toPath(), new byte[1]);
		// file a: absent, file b: stored; no download, one of a, one of b
		Object[][] cases = {{false, "", R.drawable.downloadable, R.drawable.downloadfinish},
				{true, "a.trg", R.drawable.isdownloadin, R.drawable.downloadfinish},
				{true, "b.trg", R.drawable.downloadable, R.drawable.isdownloadin}};
		for (Object[] c : cases) {
			prefs().edit().putBoolean("download", (Boolean) c[0]).putString("downloadfile", (String) c[1]).commit();
			for (int row = 0; row < 2; row++) {
				int expected = (Integer) c[2 + row];
				assertEquals(expected, background(one.getView(row, null, parent).findViewById(R.id.imageView1)));
				assertEquals(expected, background(two.getView(row, null, parent).findViewById(R.id.imageView1)));
				// All three views must agree for every case.
				assertEquals(expected, TabalhanTest.childIcon(maqam, 0, row));
			}
		}
	}
}
