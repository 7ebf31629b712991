/*
 * Delivers a loaded drawable to an ImageView only while the view's tag still equals the requested
 * asset path, compared ignoring case; on a match it sets the drawable and clears the tag.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageLoadCallback implements BitmapCallback {
	/**
	 * A soft reference lets the view be collected; a cleared reference drops the result.
	 */
	private final SoftReference viewRef;
	private final String expectedTag;
	
	public ImageLoadCallback(ImageView view, String expectedTag) {
		viewRef = new SoftReference(view);
		this.expectedTag = expectedTag;
	}
	
	@Override
	public final void onBitmapLoaded(BitmapDrawable drawable) {
		ImageView view = (ImageView) viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			// A null or non-String tag means the view was filled already, so nothing is set.
			if (tag != null && tag instanceof String) {
				String sTag = (String) tag;
				if (sTag != null) {
					if (sTag.equalsIgnoreCase(expectedTag)) {
						view.setImageDrawable(drawable);
						view.setTag(null);
					}
				} else {
					// If no tag provided, we assume setting the drawable is ok
					view.setImageDrawable(drawable);
					view.setTag(null);
				}
			}
		}
	}
}
