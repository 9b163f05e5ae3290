package renraria.quran.alhan.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fetches one url into external storage Tebyanalhan/<Name>, Name being the text after the first
 * "n/" of the url, with its progress in a notification. While it runs, the default preferences
 * hold "download" true and "downloadfile" = Name; it stops once "cancel" turns true.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
	SharedPreferences download;
	NotificationHelper mNotificationHelper;

	public DownloadTask(Context context, String packageName, String filename) {
		download = PreferenceManager.getDefaultSharedPreferences(context);
		mNotificationHelper = new NotificationHelper(context, packageName, filename);
	}

	@Override
	protected void onPreExecute() {
		// Set before the task leaves the calling thread, so a second tap already gets the wait
		// message.
		download.edit().putBoolean("download", true).putBoolean("cancel", false).commit();
		mNotificationHelper.createNotification();
	}

	@Override
	protected Boolean doInBackground(String... urls) {
		String url = urls[0];
		String Name = url.substring(url.indexOf("n/") + 2);
		download.edit().putString("downloadfile", Name).commit();
		File file = new File(Environment.getExternalStorageDirectory(), "Tebyanalhan/" + Name);
		boolean done = false;
		try {
			file.getParentFile().mkdirs();
			URLConnection connection = new URL(url).openConnection();
			long length = connection.getContentLength();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			long total = 0;
			int count, percent = -1;
			while ((count = in.read(buffer)) != -1 && !download.getBoolean("cancel", false)) {
				out.write(buffer, 0, count);
				total += count;
				if (length > 0 && total * 100 / length != percent) {
					percent = (int) (total * 100 / length);
					publishProgress(percent);
				}
			}
			out.close();
			in.close();
			done = count == -1;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (!done)
				file.delete();
			// Cleared on this thread, not in onPostExecute, so that a download started right after
			// a cancel (Tabghari.playbiography) keeps its own flag.
			download.edit().putBoolean("download", false).commit();
		}
		return done;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		mNotificationHelper.progressUpdate(progress[0]);
	}

	@Override
	protected void onPostExecute(Boolean done) {
		mNotificationHelper.completed();
	}
}
