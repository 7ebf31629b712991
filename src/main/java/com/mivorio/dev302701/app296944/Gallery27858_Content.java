/*
 * Gallery 27858's viewer, over Gallery27858's photo array and folder:
 * GalleryContentActivity.onCreate shows createPagerAdapter's pages, starting at the index_position
 * extra.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27858_Content extends GalleryContentActivity {

	public Gallery27858_Content() {
		super(R.array.Gallery27858_photo_files, "Gallery27858/gallery_296944_302701_27858/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new PhotoPagerAdapter27858(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiverContent27858(this);
	}
}
