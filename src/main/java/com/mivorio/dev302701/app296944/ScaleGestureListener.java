package com.mivorio.dev302701.app296944;

/**
 * Told of each step of a pinch: the ratio of the new span to the last one, and its focus point.
 */
interface ScaleGestureListener {
	boolean onScale(float ratio, float centerX, float centerY);
}
