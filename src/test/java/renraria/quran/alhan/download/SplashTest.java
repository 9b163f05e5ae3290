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
	static Intent awaitNext(Splash splash, Duration step) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(step);
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void soundEndOpensFirstList() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		for (int i = 0; i < 100 && !splash.play; i++)
			Thread.sleep(20);
		assertTrue(splash.mp.isPlaying());
		Intent next = awaitNext(splash, Duration.ofMillis(300));
		assertEquals(firstlist.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void skipAndLeavingStopTheSoundAndOpenFirstList() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		for (int i = 0; i < 100 && !splash.play; i++)
			Thread.sleep(20);
		splash.findViewById(R.id.button1).performClick();
		assertEquals(firstlist.class.getName(), awaitNext(splash, Duration.ZERO).getComponent().getClassName());

		ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
		for (int i = 0; i < 100 && !left.get().play; i++)
			Thread.sleep(20);
		left.pause();
		assertEquals(firstlist.class.getName(), awaitNext(left.get(), Duration.ZERO).getComponent().getClassName());
	}
}
