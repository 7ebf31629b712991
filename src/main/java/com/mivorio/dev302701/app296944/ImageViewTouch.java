package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The zoomable photo: a pinch scales it through ImageViewScaleListener, a double tap zooms in steps
 * up to the maximum and then back, a drag or fling moves it, a tap clicks and a long press
 * long-clicks.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	final TwoFingerGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	/** The zoom the gestures last asked for. */
	float scaleFactor = 1.0f;
	/** Set by a pinch, so that gesture's long press does nothing; cleared when a gesture starts. */
	boolean scaleStarted = false;
	/** 1 while double taps zoom in, -1 once the next one goes back to the fit. */
	int zoomDirection = 1;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		final ScaleGestureListener scaleListener = new ImageViewScaleListener(this);
		scaleDetector = new TwoFingerGestureDetector(context, new SimpleScaleListener() {
			@Override
			public boolean onScale(TwoFingerGestureDetector detector) {
				final float lastSpan = detector.getSpanSlope();
				return lastSpan > 0.0f && scaleListener.onScale(detector.getSpan() / lastSpan, detector.focusX, detector.focusY);
			}
		});
		gestureDetector = new GestureDetector(context, new ImageViewGestureListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			scaleStarted = false;
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/** Doubles the zoom up to maxZoom; the tap after the one that reaches it goes back to 1. */
	float getDoubleTapScale(float scale, float maxZoom) {
		if (zoomDirection == -1 || scale >= maxZoom) {
			zoomDirection = 1;
			return 1.0f;
		}
		final float target = Math.min(maxZoom, scale * 2.0f);
		if (target >= maxZoom) {
			zoomDirection = -1;
		}
		return target;
	}

	/** Zooms linearly to scale about (centerX, centerY) over durationMs. */
	void animateZoomTo(float scale, float centerX, float centerY, float durationMs) {
		final float startScale = getScale();
		animationHandler.post(new LinearZoomRunnable(this, durationMs, System.currentTimeMillis(), startScale, (scale - startScale) / durationMs, centerX, centerY));
	}

	/** Glides the zoomed image by (distanceX, distanceY), then back in bounds; none when fitted. */
	void startFling(float distanceX, float distanceY) {
		if (getScale() != 1.0f) {
			animationHandler.post(new ZoomAnimationRunnable(this, System.currentTimeMillis(), distanceX, distanceY));
		}
	}

	static void afterLongPress() {
		Log.d("ImageViewTouch", "long press handled");
	}
}
