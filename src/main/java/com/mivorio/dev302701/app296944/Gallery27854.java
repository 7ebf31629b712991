/*
 * Gallery 27854's index grid: the constructor passes its layout, photo list and asset folder up,
 * and GalleryIndexActivity.onCreate fills the grid from createAdapter and sends taps through
 * createItemClickListener.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class Gallery27854 extends GalleryIndexActivity {

	public Gallery27854() {
		super(R.layout.photo_index_gallery27854, R.array.Gallery27854_photo_files, "Gallery27854/gallery_296944_302701_27854/");
	}

	@Override
	ListAdapter createAdapter() {
		return new PhotoIndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		// Opens Gallery27854_Content at the tapped position.
		return new Gallery27854ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new GalleryWallpaperReceiver(this);
	}
}
