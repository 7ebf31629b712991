/*
 * Animates zoom linearly. Each run sets the scale to startScale plus the elapsed milliseconds
 * times scaleStep, around a fixed point, and reposts itself on the view's animation handler until
 * durationMs has passed.
 */
package com.mivorio.dev302701.app296944;

final class LinearZoomRunnable implements Runnable {
    final ImageViewTouchBase base;
    
    final float durationMs;
    final long startTime;
    final float startScale;
    final float scaleStep;
    
    final float targetX;    
    final float targetY;
    
    LinearZoomRunnable(ImageViewTouchBase base, float durationMs, long startTime, float startScale, float scaleStep, float targetX, float targetY) {
        this.base = base;
        this.durationMs = durationMs;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleStep = scaleStep;
        this.targetX = targetX;
        this.targetY = targetY;
    }
    
    @Override
    public final void run() {
        long time = System.currentTimeMillis();
        // The clamp makes the last frame land exactly on startScale + durationMs × scaleStep, e.g.
        // 1.0 + 200 × 0.005 = 2.0.
        float runtime = Math.min(this.durationMs, (float) (time - this.startTime));
        float newScale = this.startScale + (runtime * this.scaleStep);
        this.base.zoomTo(newScale, this.targetX, this.targetY);
        if (runtime < this.durationMs) {
            this.base.animationHandler.post(this);
        }
    }
}
