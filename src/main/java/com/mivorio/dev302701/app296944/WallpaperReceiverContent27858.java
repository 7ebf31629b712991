/*
 * On any broadcast it receives, shows a success toast and closes the content screen's progress
 * dialog, but only while that screen's isSettingWallpaper flag is set; otherwise the broadcast is
 * ignored.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperReceiverContent27858 extends BroadcastReceiver {
	final Gallery27858_Content content;
	
	WallpaperReceiverContent27858(Gallery27858_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A gallery photo has been set as wallpaper
		if (content.isSettingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.stopProgressDialog();
		}
	}
}
