package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks a two-finger scaling gesture such as pinch-to-zoom.
 *
 * Uses a listener (ScaleListener) for interaction.
 *
 */
public final class TwoFingerGestureDetector {
	boolean inProgress;
	MotionEvent currentEvent;
	private MotionEvent previousEvent;
	float previousSpan, focusX, focusY, previousFocusX, previousFocusY;
	private float deltaX, deltaY, spanX, spanY; // distance between pointer 0 & 1
	long timeDelta;
	Context context;
	ScaleListener listener;
	float pressure, pressureSum;
	float edgeSlop;
	boolean handled;
	private float cachedSpan, cachedSpanSlope;
	
	public TwoFingerGestureDetector(Context context, ScaleListener listener) {
		ViewConfiguration
				viewConfig = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		// Edge slop in pixels, already scaled for the display density.
		edgeSlop = viewConfig.getScaledEdgeSlop();
	}

	static float combinedX(MotionEvent event) {
		return event.getX() - event.getRawX() + event.getX(1);
	}

	static float combinedY(MotionEvent event) {
		return event.getY() - event.getRawY() + event.getY(1);
	}

	/**
	 * Both copies came from MotionEvent.obtain and are recycled here, so they must not be used
	 * afterwards.
	 */
	final void reset() {
		if (currentEvent != null) {
			currentEvent.recycle();
			currentEvent = null;
		}
		if (previousEvent != null) {
			previousEvent.recycle();
			previousEvent = null;
		}
		handled = false;
		inProgress = false;
	}
	
	/**
	 * Returns the distance between the two pointers of the latest event.
	 *
	 * @return Distance between pointers in pixels.
	 */
	public final float getSpan() {
		// -1 marks the span as stale; it is computed at most once per event. For example, spanX 3
		// and spanY 4 give 5.
		if (cachedSpan  == -1) {
			cachedSpan  = (float) Math.sqrt(spanX * spanX + spanY * spanY);
		}
		return cachedSpan;
	}

	/**
	 * Returns the distance between the two pointers of the reference event.
	 *
	 * @return Distance between pointers in pixels.
	 */
	public final float getSpanSlope() {
		// The same caching applies here, using the pointer distances from currentEvent, the
		// reference event.
		if (cachedSpanSlope == -1) {
			cachedSpanSlope = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
		}
		return cachedSpanSlope;
	}

	final void updateGesture(MotionEvent event) {
		if (previousEvent != null) {
			previousEvent.recycle();
		}
		// Copied because the caller's MotionEvent may be reused after dispatch.
		previousEvent = MotionEvent.obtain(event);

		cachedSpan = -1;
		cachedSpanSlope = -1;
		previousSpan = -1;

		// currentEvent must be set, and both events need at least two pointers, or getX(1) fails.
		float refX0 = currentEvent.getX(0);
		float refY0 = currentEvent.getY(0);
		float refX1 = currentEvent.getX(1);
		float refY1 = currentEvent.getY(1);
		float x0 = event.getX(0);
		float y0 = event.getY(0);
		float x1 = event.getX(1);
		float y1 = event.getY(1);
		float dx = x1 - x0;
		float dy = y1 - y0;
		deltaX = refX1 - refX0;
		deltaY = refY1 - refY0;
		spanX = dx;
		spanY = dy;
		// The focus is the midpoint: pointers at (100,200) and (300,400) give (200,300).
		focusX = 0.5F * dx + x0;
		focusY = 0.5F * dy + y0;
		// Milliseconds from the reference event to this one.
		timeDelta = event.getEventTime() - currentEvent.getEventTime();
		pressure = event.getPressure(0) + event.getPressure(1);
		float refPressure0 = currentEvent.getPressure(0);
		float refPressure1 = currentEvent.getPressure(1);
		pressureSum = refPressure0 + refPressure1;
	}

	/**
	 * Takes each touch event: a second finger down starts the gesture, a move with both down hands
	 * the listener the change, and a finger up or a cancel ends the gesture.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		final int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
			reset();
			currentEvent = MotionEvent.obtain(event);
			updateGesture(event);
			inProgress = true;
		} else if (inProgress && action == MotionEvent.ACTION_MOVE) {
			updateGesture(event);
			handled = listener.onScale(this);
			// A handled move becomes the reference, so each call is told the change since the last.
			if (handled) {
				currentEvent.recycle();
				currentEvent = MotionEvent.obtain(event);
			}
		} else if (inProgress && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			reset();
		}
		return true;
	}

	public final boolean isInProgress() {
		return inProgress;
	}

}
