/*
 * Gallery 27858's index grid: layout, photo array and asset folder go up through the constructor,
 * and GalleryIndexActivity.onCreate fills the grid from createAdapter and wires taps through
 * createItemClickListener.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class Gallery27858 extends GalleryIndexActivity {

	public Gallery27858() {
		super(R.layout.photo_index_gallery27858, R.array.Gallery27858_photo_files, "Gallery27858/gallery_296944_302701_27858/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery27858IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27858ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiver27858(this);
	}
}
