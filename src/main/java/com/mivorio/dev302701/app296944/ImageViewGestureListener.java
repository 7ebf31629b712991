/*
 * Turns gestures on an ImageViewTouch into zoom and pan. Double tap animates to a target scale
 * around the tap point. Fling and scroll pan the image. Long press and confirmed single tap fall
 * through to the view's long-click and click handling. Fling and scroll give way when more than
 * one pointer is down or the scale detector is mid-gesture, so pinch zoom never mixes with
 * panning. Each handled gesture invalidates the view so it redraws.
 */
package com.mivorio.dev302701.app296944;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch touch;
    
    ImageViewGestureListener(ImageViewTouch touch) {
        this.touch = touch;
    }
    
	@Override
	public final boolean onDoubleTap(MotionEvent e) {
	    float scale = this.touch.getScale();
        float targetScale = this.touch.getDoubleTapScale(scale, this.touch.getMaxZoom());
        
        // Give a reasonable scaling range 
        this.touch.scaleFactor = Math.min(this.touch.getMaxZoom(), Math.max(targetScale, 0.9f));
        
        // Animates over 200 ms toward the clamped scale; scaleFactor is stored first because pinch
        // zoom multiplies from it.
        this.touch.animateZoomTo(this.touch.scaleFactor, e.getX(), e.getY(), 200.0f);
        this.touch.invalidate();
		return super.onDoubleTap(e);
	}
    
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // If either event is null, the fling is not consumed.
        if (e1 == null || e2 == null) {
            return false;
        }

        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }

        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        
        // Velocity is divided by three to damp the pan, e.g. 900 px/s becomes 300.
        this.touch.startFling(velocityX / 3.0f, velocityY / 3.0f);
        this.touch.invalidate();
        
        return super.onFling(e1, e2, velocityX, velocityY);
    }
    
    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);

        // Acts only when no pinch has started in this touch sequence.
        if (!this.touch.scaleStarted) {
            this.touch.performLongClick();
            ImageViewTouch.afterLongPress();
        }
    }
    
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        
        if (this.touch.scaleDetector.isInProgress()) {
            return false;
        }
        
        // At a scale of exactly 1.0 the scroll isn't consumed, so the image stays put.
        if (this.touch.getScale() == 1.0f) {
            return false;
        }
        
        // Scroll distances run opposite to finger motion, so they are negated.
        this.touch.moveBy(-distanceX, -distanceY);
        this.touch.invalidate();
        
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // The click handler's result decides whether the tap is consumed.
        return this.touch.performClick() ? true : super.onSingleTapConfirmed(e);
    }
}
