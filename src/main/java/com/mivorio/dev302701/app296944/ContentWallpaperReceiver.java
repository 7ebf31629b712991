package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Shows a confirmation in the gallery content when the wallpaper has been set.
 *
 */
final class ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery27854_Content content;
	
	ContentWallpaperReceiver(Gallery27854_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
        // Ignored unless the content screen has a wallpaper request pending; then a toast confirms
        // it and the pending state ends.
        if (content.isSettingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.stopProgressDialog();
        }
	}
}
