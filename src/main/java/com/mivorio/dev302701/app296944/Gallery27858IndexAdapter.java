/*
 * Feeds a grid with one square thumbnail per name in the gallery's index-file string array, read
 * from an asset folder through a BitmapLoader. getView inflates the entry layout only when no
 * recycled view is offered, and stores a holder in the view's tag so later calls reuse its
 * ImageView. Before each load the ImageView's own tag is set to the asset path. A cached drawable
 * is applied at once. Otherwise ImageLoadCallback applies it later, only if the tag still names
 * that path, so a recycled cell never shows an older image.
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

public final class Gallery27858IndexAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private Context context;
	final Gallery27858 gallery;
	
	private BitmapLoader imageLoader = null;
	
	/**
	 * Resource id of the array whose entries become file names under the asset folder and set the
	 * item count.
	 */
	int photoIndex = R.array.Gallery27858_photo_index_files;
	
	Resources resources;
	String[] indexFiles;
	
	
	
	public Gallery27858IndexAdapter(Gallery27858 gallery, Context c) {
		this.gallery = gallery;
		resources = gallery.getResources();
		indexFiles = resources.getStringArray(photoIndex);
		
		this.context = c;
		inflater = LayoutInflater.from(context);
		imageLoader = BitmapLoader.create(context);
		
	}
	
	@Override
	public final int getCount() {
		return indexFiles.length;
	}
	
	@Override
	public final Object getItem(int position) {
		// No item object is exposed; the position itself serves as the id.
		return null;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		
		if (position >= 0) {
			// A fresh view is built only when nothing is recycled; its holder keeps the ImageView
			// lookup from repeating.
			if (convertView == null) {
				if (inflater != null) {
					view = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (view != null) {
						ThumbnailHolder27858 holder = new ThumbnailHolder27858();
						holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
						// Thumbnails are square, with the gallery's galleryItemSize used for both
						// width and height.
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize));
						view.setTag(holder);
					}
				}
			} else {
				view = convertView;
			}
			
			if (view != null) {
				ThumbnailHolder27858 holder = (ThumbnailHolder27858) view.getTag();
				if (holder != null && holder.thumbnail != null) {
					String assetPath = "Gallery27858/gallery_296944_302701_27858/" + indexFiles[position];
					
					BitmapCallback callback = new ImageLoadCallback(holder.thumbnail, assetPath);
					// Tagging before loadBitmap lets a cell rebound to another position carry the
					// newer path, so the older load's callback sees a mismatch.
					holder.thumbnail.setTag(assetPath);
					
					// First attempt to load image
					BitmapDrawable drawable = imageLoader.loadBitmap(assetPath, callback);
					
					// If image already existed then callback will not be called, set image bitmap at this point
					if (drawable != null) {
						holder.thumbnail.setImageDrawable(drawable);
						// Clearing the tag makes any still-pending callback for this view skip it.
						holder.thumbnail.setTag(null);
					}
				}
			}
		}
		
		return view;
	}
}
