/*
 * Gallery 27854's viewer: GalleryContentActivity.onCreate shows createPagerAdapter's pages, opened
 * at the index_position extra.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery27854_Content extends GalleryContentActivity {

	public Gallery27854_Content() {
		// Same photo list and folder as Gallery27854, whose grid positions arrive as
		// index_position.
		super(R.array.Gallery27854_photo_files, "Gallery27854/gallery_296944_302701_27854/");
	}

	@Override
	FragmentStatePagerAdapter createPagerAdapter() {
		return new PhotoPagerAdapter(this, getSupportFragmentManager());
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new ContentWallpaperReceiver(this);
	}
}
