/*
 * Broadcast receiver that marks the current download as cancelled in the default preferences and
 * deletes that download's file from the Tebyanalhan folder.
 */
package renraria.quran.alhan.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;

public class cancelDownloading extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		
		SharedPreferences download;
		download=PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor e1=download.edit();
		e1.putBoolean("cancel", true);
		// commit writes synchronously, so the cancel flag is stored before the file below is
		// deleted.
		e1.commit();
		// The file name comes from the downloadfile preference.
		String name = PreferenceManager.getDefaultSharedPreferences(context).getString("downloadfile","");
		File file = new File (Environment.getExternalStorageDirectory(),
				"Tebyanalhan/"+name+"/");
		file.delete();
	}
}
