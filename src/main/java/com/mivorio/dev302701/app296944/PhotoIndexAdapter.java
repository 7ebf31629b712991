/*
 * Builds the gallery index grid from a string array of file names. Each cell gets a square
 * thumbnail sized by the gallery. The adapter asks a BitmapLoader for the asset at a fixed folder
 * plus the file name. A cached bitmap is shown at once, and otherwise the ImageLoadCallback is
 * handed to the loader for later delivery.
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
 * Adapter used by the gallery to display a grid of thumbnails.
 *
 */
public final class PhotoIndexAdapter extends BaseAdapter {
    Resources resources;
    int photoIndexResId;
    String[] photoIndexFiles;
    private final LayoutInflater inflater;
    private Context context;
    private BitmapLoader imageLoader = null;
    final Gallery27854 gallery;

    public PhotoIndexAdapter(Gallery27854 gallery, Context context) {
    	super();
    	this.gallery = gallery;
        this.context = context;
        photoIndexResId = R.array.Gallery27854_photo_index_files;
        resources = gallery.getResources();
        // The list is read once here, so getCount and getView use this copy and the grid size
        // stays fixed for the adapter's life.
        photoIndexFiles = resources.getStringArray(photoIndexResId);
        inflater = LayoutInflater.from(context);
        imageLoader = BitmapLoader.create(context);
    }

    @Override
    public final int getCount() {
        return photoIndexFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A negative position or a missing inflater yields no view rather than an exception.
        if (position < 0) {
            return null;
        }

        View view = null;
        if (null == convertView) {
        	if (null == this.inflater) {
        		return null;
        	}
        	
            convertView = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
            if (null != convertView) {
            	GridThumbnailHolder holder = new GridThumbnailHolder();
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
                // Square cell sized in pixels by the gallery's galleryItemSize, overriding the
                // layout's own size.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(gallery.galleryItemSize, gallery.galleryItemSize);
                holder.thumbnail.setLayoutParams(lp);
                convertView.setTag(holder);
            }
        }

        view = convertView;

        if (null != view) {
        	GridThumbnailHolder holder = (GridThumbnailHolder) view.getTag();
            if (null != holder) {
                if (null != holder.thumbnail) {
                    // An entry "x.jpg" becomes "Gallery27854/gallery_296944_302701_27854/x.jpg",
                    // the asset path that the loader opens and also its cache key.
                    String path = "Gallery27854/gallery_296944_302701_27854/" + photoIndexFiles[position];
                    ImageLoadCallback callback = new ImageLoadCallback(holder.thumbnail, path);
                    // The path is tagged before loadBitmap queues any work, so the tag already
                    // names this cell's current image when a delivery arrives; a recycled cell's
                    // old tag is overwritten.
                    holder.thumbnail.setTag(path);
                    BitmapDrawable drawable = imageLoader.loadBitmap(path, callback);
                    if (null != drawable) {
                        holder.thumbnail.setImageDrawable(drawable);
                        // A drawable returned at once leaves no pending delivery for this cell, so
                        // the tag is cleared.
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return view;
    }
}
