/*
 * Does the same for the second gallery: it starts its content activity with the clicked position
 * under "index_position" and clears the activities above a running instance. The click has no
 * effect if the class name cannot be resolved.
 */
package com.mivorio.dev302701.app296944;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery27855ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery27855 gallery;

	Gallery27855ItemClickListener(Gallery27855 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			Class clazz = Class.forName("com.mivorio.dev302701.app296944.Gallery27855_Content");
			Intent intent = new Intent(gallery, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            // Start the specified clazz
            gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
		}

	}
}
