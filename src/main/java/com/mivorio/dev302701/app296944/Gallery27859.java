/*
 * Gallery 27859's index: GalleryIndexActivity.onCreate fills the grid from createAdapter, and a
 * tap goes to Gallery27859ItemClickListener, which opens Gallery27859_Content at the tapped
 * position.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class Gallery27859 extends GalleryIndexActivity {

	public Gallery27859() {
		super(R.layout.photo_index_gallery27859, R.array.Gallery27859_photo_files, "Gallery27859/gallery_296944_302701_27859/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery27859IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27859ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperReceiver27859(this);
	}
}
