/*
 * Gallery 27857's index: the constructor fixes the grid layout, photo array and asset folder, and
 * GalleryIndexActivity.onCreate takes the grid's adapter and tap listener from createAdapter and
 * createItemClickListener.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class Gallery27857 extends GalleryIndexActivity {

	public Gallery27857() {
		super(R.layout.photo_index_gallery27857, R.array.Gallery27857_photo_files, "Gallery27857/gallery_296944_302701_27857/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery27857IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27857ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27857WallpaperReceiver(this);
	}
}
