/*
 * Gallery 27856's index grid: GalleryIndexActivity.onCreate sizes the columns from the screen,
 * fills them from createAdapter and hands taps to createItemClickListener; this class only picks
 * the layout, photos, folder and helpers.
 */
package com.mivorio.dev302701.app296944;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class Gallery27856 extends GalleryIndexActivity {

	public Gallery27856() {
		super(R.layout.photo_index_gallery27856, R.array.Gallery27856_photo_files, "Gallery27856/gallery_296944_302701_27856/");
	}

	@Override
	ListAdapter createAdapter() {
		return new Gallery27856IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery27856ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery27856WallpaperReceiver(this);
	}
}
