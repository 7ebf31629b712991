package com.mivorio.dev302701.app296944;

import android.graphics.Bitmap;

/**
 * The bitmap an ImageViewTouchBase shows and the rotation, in degrees, it is shown at.
 */
final class ViewState {
	final Bitmap image;
	private final int rotation;

	ViewState(Bitmap image, int rotation) {
		this.image = image;
		this.rotation = rotation;
	}

	int getRotation() {
		return rotation;
	}
}
