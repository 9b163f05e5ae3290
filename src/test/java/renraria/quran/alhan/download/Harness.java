package renraria.quran.alhan.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import media.MediaServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

/**
 * Base of the tests: the media server stand-in from stubs/ over a temporary folder, reached as the
 * JVM's HTTP proxy; downloads run on a pool the tests can wait for; every recording lasts 5 s, and
 * the players made are kept in players.
 */
public abstract class Harness {
	static final String WAIT = "کمی صبر کنید تا دانلود قبلی به اتمام برسد";
	static final String NO_NETWORK = "اتصال اینترنت خود را فعال کنید!";
	File folder;
	MediaServer server;
	final ExecutorService pool = Executors.newSingleThreadExecutor();
	final List<Future<?>> downloads = new ArrayList<>();
	final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void serve() throws IOException {
		folder = Files.createTempDirectory("media").toFile();
		server = new MediaServer(folder, 0);
		proxy(server.port());
		ShadowPausedAsyncTask.overrideExecutor(task -> downloads.add(pool.submit(task)));
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			// as on a phone: a call the player's state forbids puts it in its error state
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		});
	}

	@After
	public void stop() {
		server.stop();
		pool.shutdownNow();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Puts a file of a few kilobytes on the media server at the url's path. */
	byte[] put(String url) throws IOException {
		byte[] body = new byte[6000];
		new Random(url.hashCode()).nextBytes(body);
		File file = new File(folder, url.substring(url.indexOf("/", 7)));
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body);
		return body;
	}

	/** Waits for every download started so far, then runs what they hand to the main thread. */
	void awaitDownloads() throws Exception {
		for (Future<?> download : downloads)
			download.get(20, TimeUnit.SECONDS);
		downloads.clear();
		idle();
	}

	/** Serves one response: half of body at once, then a byte each 50 ms until go counts down. */
	static void stallNext(byte[] body, CountDownLatch go) throws IOException {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		proxy(socket.getLocalPort());
		new Thread(() -> {
			try (ServerSocket s = socket; Socket c = s.accept()) {
				c.getInputStream().read(new byte[8192]);
				OutputStream out = c.getOutputStream();
				out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length + "\r\n\r\n").getBytes());
				int sent = body.length / 2;
				out.write(body, 0, sent);
				out.flush();
				while (!go.await(50, TimeUnit.MILLISECONDS) && sent < body.length - 1) {
					out.write(body[sent++]);
					out.flush();
				}
				out.write(body, sent, body.length - sent);
			} catch (Exception closedByTheApp) {
			}
		}).start();
	}

	static void awaitPartial(File file, int length) throws InterruptedException {
		for (int i = 0; i < 500 && file.length() < length; i++)
			Thread.sleep(20);
	}

	static File stored(String name) {
		return new File(Environment.getExternalStorageDirectory(), "Tebyanalhan/" + name);
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return open(type, intent).get();
	}

	/** Starts the screen and hands back its controller, to leave it and come back as a user does. */
	static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
		ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
		idle();
		return screen;
	}

	MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	static Intent with(String key, Object value) {
		Intent intent = new Intent();
		if (value instanceof Boolean) intent.putExtra(key, (Boolean) value);
		else intent.putExtra(key, (String) value);
		return intent;
	}

	/** Taps a row of the screen's list (listView1); returns the intent it started, if any. */
	static Intent tap(Activity a, int row) {
		ListView list = a.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
		idle();
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int resOf(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int background(View view) {
		return resOf(view.getBackground());
	}
}
