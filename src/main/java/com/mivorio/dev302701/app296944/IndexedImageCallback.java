package com.mivorio.dev302701.app296944;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded thumbnail only while the view is still tagged with the row index it was asked for.
 */
final class IndexedImageCallback {
	private final SoftReference viewRef;
	private final int index;

	IndexedImageCallback(ImageView view, int index) {
		viewRef = new SoftReference(view);
		this.index = index;
	}

	void onImageLoaded(Drawable drawable) {
		final ImageView view = (ImageView) viewRef.get();
		// A recycled row is tagged with its new index, so an older load leaves it alone.
		if (view != null && Integer.valueOf(index).equals(view.getTag())) {
			view.setImageDrawable(drawable);
			view.setTag(null);
		}
	}
}
