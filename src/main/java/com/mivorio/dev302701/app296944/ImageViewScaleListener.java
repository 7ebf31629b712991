/*
 * Applies each pinch step by multiplying the stored scaleFactor by the step ratio. The result is
 * clamped between 0.9 and the maximum zoom, e.g. 2.0 × 1.1 = 2.2, then zoomed around the pinch
 * center.
 */
package com.mivorio.dev302701.app296944;

final class ImageViewScaleListener implements ScaleGestureListener {
	final ImageViewTouch touch;
	
	ImageViewScaleListener(ImageViewTouch touch) {
	    this.touch = touch;
    }

	@Override
	public final boolean onScale(float ratio, float centerX, float centerY) {
		// Tells the gesture listener a pinch began, suppressing long press.
		this.touch.scaleStarted = true;
		float newRelativeZoom = this.touch.scaleFactor * ratio;
		newRelativeZoom = Math.min(this.touch.getMaxZoom(), Math.max(newRelativeZoom, 0.9f));
		this.touch.zoomTo(newRelativeZoom, centerX, centerY);
        this.touch.scaleFactor = Math.min(this.touch.getMaxZoom(), Math.max(newRelativeZoom, 0.9f));
        this.touch.zoomDirection = 1;
        this.touch.invalidate();
		return true;
	}
}
