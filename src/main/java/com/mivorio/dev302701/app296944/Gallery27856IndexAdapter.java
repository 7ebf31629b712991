/*
 * Fills a thumbnail grid with one cell per name in the gallery's photo index array, which is read
 * once in the constructor. Each new cell is inflated from a layout, sized square to the gallery's
 * item size and tagged with a view holder. Recycled cells reuse that holder. Thumbnails come from
 * a BitmapLoader, either returned at once or handed later to a callback bound to the ImageView and
 * file name.
 */
package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid adapter for the gallery index: one cell per entry of the photo index file array, each
 * showing a thumbnail through BitmapLoader.
 */
public final class Gallery27856IndexAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	int photoIndexArrayId = R.array.Gallery27856_photo_index_files;
	Resources resources;
	String[] fileNames;
	final Gallery27856 gallery;
	private Context context;
	private BitmapLoader imageLoader = null;

	public Gallery27856IndexAdapter(Gallery27856 mygallery, Context context) {
		super();
		this.gallery = mygallery;
		resources = mygallery.getResources();
		// Both getCount and getView rely on this single array, so the grid size and the file names
		// stay in step.
		fileNames = resources.getStringArray(photoIndexArrayId);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		
        imageLoader = BitmapLoader.create(context);

	}

	@Override
	public final int getCount() {
		return fileNames.length;
	}

	@Override
	public final Object getItem(int position) {
		// No item object is offered; callers work with the position, which getItemId also returns
		// as the id.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A negative position yields a null view. A position must also stay below getCount, since
		// it indexes fileNames directly.
		if (position >= 0) {
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						final Gallery27856ViewHolder holder = new Gallery27856ViewHolder();
						holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						// Width and height both use galleryItemSize, so every thumbnail cell is
						// square.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(
								gallery.galleryItemSize,
								gallery.galleryItemSize));
						view.setTag(holder);
					}
				}
			} else {
				// A recycled view already carries its holder as a tag, so only the image is
				// rebound below.
				view = convertView;
			}
			
			if (view != null) {
				final Gallery27856ViewHolder holder = (Gallery27856ViewHolder) view.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
					    
					    // A name such as x.jpg becomes
					    // Gallery27856/gallery_296944_302701_27856/x.jpg.
					    final String fileName = "Gallery27856/gallery_296944_302701_27856/" + fileNames[position];
                        final ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail,fileName);
                        // The tag marks which file this cell now expects. If the loader returns a
                        // drawable at once, it is shown directly and the tag is cleared.
                        holder.thumbnail.setTag(fileName);
                        final BitmapDrawable bitmap = imageLoader.loadBitmap(fileName,callback);
                        if (bitmap != null) {
                            holder.thumbnail.setImageDrawable(bitmap);
                            holder.thumbnail.setTag(null);
                        }
					}
				}		
			}
	    }
		return view;
	}
}
