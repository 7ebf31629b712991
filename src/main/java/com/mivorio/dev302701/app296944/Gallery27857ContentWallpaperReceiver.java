/*
 * Reacts to any broadcast it receives by showing a wallpaper-set toast and stopping the content
 * screen's progress dialog, but only while that screen says a wallpaper is being set.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery27857ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery27857_Content content;

	Gallery27857ContentWallpaperReceiver(Gallery27857_Content mycontent) {
		content = mycontent;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive while no wallpaper is being set are ignored.
		if (content.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,Toast.LENGTH_LONG).show();
			content.stopProgressDialog();
		}
	}
}
