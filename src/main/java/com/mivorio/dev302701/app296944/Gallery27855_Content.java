/*
 * Gallery 27855's viewer, started by Gallery27855ItemClickListener with the tapped grid position
 * as index_position; GalleryContentActivity.onCreate sets createPagerAdapter's adapter on the
 * pager and turns to that page.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27855_Content extends GalleryContentActivity {

	public Gallery27855_Content() {
		super(R.array.Gallery27855_photo_files, "Gallery27855/gallery_296944_302701_27855/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new Gallery27855PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27855ContentWallpaperReceiver(this);
	}
}
