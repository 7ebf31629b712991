/*
 * Gallery 27859's viewer, opened by a grid tap in Gallery27859: GalleryContentActivity.onCreate
 * shows createPagerAdapter's pages and starts at the index_position extra, or 0 without it.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27859_Content extends GalleryContentActivity {

	public Gallery27859_Content() {
		super(R.array.Gallery27859_photo_files, "Gallery27859/gallery_296944_302701_27859/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new PhotoPagerAdapter27859(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiverContent27859(this);
	}
}
