/*
 * Opens the gallery's content screen at the tapped grid position, passing that position as the
 * index_position extra.
 */
package com.mivorio.dev302701.app296944;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery27859ItemClickListener implements AdapterView.OnItemClickListener {
	
	final Gallery27859 gallery;
	
	Gallery27859ItemClickListener(Gallery27859 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The target class is looked up by name; if it isn't found, the tap does nothing.
			Class<?> cls = Class.forName("com.mivorio.dev302701.app296944.Gallery27859_Content");
			Intent intent = new Intent(gallery, cls);
			// CLEAR_TOP brings an existing instance forward, finishing activities above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		} catch (ClassNotFoundException e) {
		}
		
	}

}
