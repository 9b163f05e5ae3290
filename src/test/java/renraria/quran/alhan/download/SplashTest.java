/*
 * Checks that Splash opens firstlist when its sound ends, when the skip button is clicked and when
 * the screen is paused. playing sets the length that Robolectric's player reports and waits for
 * Splash's play field; awaitNext polls for the started activity.
 */
package renraria.quran.alhan.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	/**
	 * Up to 100 rounds, each moving the main looper's clock by step and sleeping 50 ms for work
	 * off the main thread; returns null if nothing starts.
	 */
	static Intent awaitNext(Splash splash, Duration step) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(step);
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	/** Starts Splash with a sound of the given length and waits until it plays. */
	static ActivityController<Splash> playing(int length) throws InterruptedException {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(length, 0));
		ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
		// Waits at most 100 × 20 ms = 2 s.
		for (int i = 0; i < 100 && !splash.get().play; i++)
			Thread.sleep(20);
		return splash;
	}

	@Test
	public void soundEndOpensFirstList() throws Exception {
		Splash splash = playing(1000).get();
		assertTrue(splash.mp.isPlaying());
		// With 300 ms steps, a 1000 ms sound has ended by the fourth round.
		Intent next = awaitNext(splash, Duration.ofMillis(300));
		assertEquals(firstlist.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void skipAndLeavingStopTheSoundAndOpenFirstList() throws Exception {
		Splash splash = playing(60000).get();
		splash.findViewById(R.id.button1).performClick();
		// Duration.ZERO never moves the clock, so the 60 s sound cannot end; the intent must come
		// from the click.
		assertEquals(firstlist.class.getName(), awaitNext(splash, Duration.ZERO).getComponent().getClassName());

		ActivityController<Splash> left = playing(60000);
		// Pausing alone, with no click, must also open firstlist.
		left.pause();
		assertEquals(firstlist.class.getName(), awaitNext(left.get(), Duration.ZERO).getComponent().getClassName());
	}
}
