package com.mivorio.dev302701.app296944;

/**
 * Listener for the distance scaling gesture used by pinch-to-zoom.
 *
 */
public interface ScaleListener {
	/**
	 * The detector is passed in, so span and focus are read from it.
	 */
	boolean onScale(final TwoFingerGestureDetector detector);
}
