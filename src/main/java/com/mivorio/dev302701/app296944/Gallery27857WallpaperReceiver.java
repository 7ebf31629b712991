/*
 * On any broadcast it receives, shows a wallpaper-set toast and stops the gallery screen's
 * progress dialog, but only while the gallery's isSettingWallpaper flag is true.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery27857WallpaperReceiver extends BroadcastReceiver {
	final Gallery27857 gallery;

	Gallery27857WallpaperReceiver(Gallery27857 mygallery) {
		gallery = mygallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully,Toast.LENGTH_LONG).show();
			gallery.stopProgressDialog();
		}
	}
}
