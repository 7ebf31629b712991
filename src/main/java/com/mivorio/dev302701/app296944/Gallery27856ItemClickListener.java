package com.mivorio.dev302701.app296944;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery27856ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery27856 gallery;
    Gallery27856ItemClickListener(Gallery27856 mygallery) {
		gallery = mygallery;
    }
    
    /*
     * (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			// The class is looked up by name. If it cannot be found, the click does nothing.
			final Class contentClass = Class.forName("com.mivorio.dev302701.app296944.Gallery27856_Content");
			final Intent intent = new Intent(gallery, contentClass);
			// If the content activity is already in the task, activities above it are finished
			// rather than another copy being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// pass the position of selected index item to the content viewer
			// so it can page to the correct position of the array of images
			intent.putExtra("index_position", position);
			(gallery).startActivity(intent);
		} catch (ClassNotFoundException cE) {
		}
    }
}
