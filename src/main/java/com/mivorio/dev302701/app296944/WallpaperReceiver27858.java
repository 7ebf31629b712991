/*
 * On any broadcast it receives, shows a success toast and closes the gallery's progress dialog,
 * but only while the gallery's isSettingWallpaper flag is set; otherwise the broadcast is ignored.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiver27858 extends BroadcastReceiver {
	final Gallery27858 gallery;
	
	WallpaperReceiver27858(Gallery27858 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A gallery photo has been set as wallpaper
		if (gallery.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.stopProgressDialog();
		}
	}
}
