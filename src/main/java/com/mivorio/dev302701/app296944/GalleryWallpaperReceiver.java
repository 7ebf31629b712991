/*
 * Reacts to any broadcast it is registered for, but only while the gallery has a wallpaper request
 * pending; it then shows a long toast and ends the progress dialog.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a confirmation in the gallery when the wallpaper has been set.
 *
 */
final class GalleryWallpaperReceiver extends BroadcastReceiver {
	final Gallery27854 gallery;
	
	GalleryWallpaperReceiver(Gallery27854 gallery) {
		this.gallery = gallery;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.isSettingWallpaper) {
		    Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
		    gallery.stopProgressDialog();
		}
	}
}
