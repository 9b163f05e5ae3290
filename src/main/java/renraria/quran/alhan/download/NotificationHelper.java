/*
 * Posts, updates and removes one ongoing notification. Its id comes from a static counter, so each
 * helper made in a process gets its own id. createNotification must run first, since it sets the
 * manager, the RemoteViews and the Notification that progressUpdate and completed use.
 * DownloadTask calls createNotification in onPreExecute, progressUpdate for each published
 * percent, and completed in onPostExecute.
 */
package renraria.quran.alhan.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The status bar notification of one download (layout noti): the file's title and a progress
 * bar. A tap on it sends the broadcast that cancelDownloading receives.
 */
public class NotificationHelper {
	/**
	 * Shared by all instances and raised once per new helper, so the first helper gets id 1 and
	 * the second gets id 2.
	 */
	private static int lastId = 0;
	private Context mContext;
	private String packageName, filename;
	/**
	 * Evaluated per instance before the constructor body runs, taking the next value of lastId.
	 */
	private int NOTIFICATION_ID = ++lastId;
	private Notification mNotification;
	private NotificationManager mNotificationManager;
	private RemoteViews contentView;

	public NotificationHelper(Context context, String packageName, String filename) {
		mContext = context;
		this.packageName = packageName;
		this.filename = filename;
	}

	public void createNotification() {
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// The layout is looked up in the given package, so packageName must be the one holding
		// R.layout.noti.
		contentView = new RemoteViews(packageName, R.layout.noti);
		contentView.setImageViewResource(R.id.status_icon, R.drawable.isdownloadin);
		contentView.setTextViewText(R.id.status_text, filename);
		// Max 100 and determinate, matching the 0 to 100 percent that DownloadTask publishes.
		contentView.setProgressBar(R.id.status_progress, 100, 0, false);
		PendingIntent cancel = PendingIntent.getBroadcast(mContext, 0,
				new Intent(mContext, cancelDownloading.class), PendingIntent.FLAG_IMMUTABLE);
		mNotification = new Notification.Builder(mContext)
				.setSmallIcon(R.drawable.isdownloadin)
				.setTicker(mContext.getString(R.string.download_ticker))
				.setContentTitle(mContext.getString(R.string.content_title))
				.setContentText(filename)
				.setContent(contentView)
				.setContentIntent(cancel)
				.setOngoing(true)
				.build();
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
	}

	public void progressUpdate(int percent) {
		contentView.setProgressBar(R.id.status_progress, 100, percent, false);
		// Re-posting under the same id replaces the shown notification instead of adding another.
		mNotificationManager.notify(NOTIFICATION_ID, mNotification);
	}

	public void completed() {
		// Called for a finished download and for a cancelled one alike.
		mNotificationManager.cancel(NOTIFICATION_ID);
	}
}
