/*
 * Gallery 27856's viewer over the same photo list and folder as Gallery27856;
 * GalleryContentActivity.onCreate shows createPagerAdapter's pages and opens at the page the
 * index_position extra names.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27856_Content extends GalleryContentActivity {

	public Gallery27856_Content() {
		super(R.array.Gallery27856_photo_files, "Gallery27856/gallery_296944_302701_27856/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new Gallery27856PagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27856ContentWallpaperReceiver(this);
	}
}
