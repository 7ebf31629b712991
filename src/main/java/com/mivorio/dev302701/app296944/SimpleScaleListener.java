package com.mivorio.dev302701.app296944;

/**
 * Provides an implementation of the ScaleListener interface.
 *
 */
public class SimpleScaleListener implements ScaleListener {
    /**
     * Override this method in the class you use the scale detector within.
     */
    @Override
    public boolean onScale(final TwoFingerGestureDetector detector) {
        // Returns true for every event; subclasses override this to react.
        return true;
    }
}
