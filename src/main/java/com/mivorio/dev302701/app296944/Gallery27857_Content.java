/*
 * Viewer for gallery 27857, sharing Gallery27857's photo array and folder;
 * GalleryContentActivity.onCreate sets createPagerAdapter's adapter on the pager and pages to
 * index_position, 0 when the extra is absent.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27857_Content extends GalleryContentActivity {

	public Gallery27857_Content() {
		super(R.array.Gallery27857_photo_files, "Gallery27857/gallery_296944_302701_27857/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new Gallery27857PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27857ContentWallpaperReceiver(this);
	}
}
