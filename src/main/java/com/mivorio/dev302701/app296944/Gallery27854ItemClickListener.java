/*
 * Opens the gallery content activity for the clicked grid cell and passes the clicked position as
 * the "index_position" extra. FLAG_ACTIVITY_CLEAR_TOP reuses a running instance in the task and
 * closes the activities above it. The class is looked up by name, so if it cannot be found the
 * click has no effect.
 */
package com.mivorio.dev302701.app296944;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Handles item clicks on gallery.
 *
 */
final class Gallery27854ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery27854 gallery;

	Gallery27854ItemClickListener(Gallery27854 gallery) {
		this.gallery = gallery;
	}

    @Override
    public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			Class clazz = Class.forName("com.mivorio.dev302701.app296944.Gallery27854_Content");
			Intent intent = new Intent(gallery, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            // Start the specified clazz
            gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
		}

    }
}
