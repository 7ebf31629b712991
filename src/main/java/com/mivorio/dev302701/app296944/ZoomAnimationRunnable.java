/*
 * Pans the image over a fixed 500 ms by amounts that Easing.easeOutCubic derives from the elapsed
 * time and targetX/targetY. The runnable reposts itself on the view's animation handler each
 * frame. When time runs out, it moves the image by getCenterRect's offset whenever that offset is
 * nonzero.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.RectF;

final class ZoomAnimationRunnable implements Runnable {
    final ImageViewTouchBase base;
    final float durationMs;
    final long startTime;
    
    final float targetX;
    /**
     * lastX and lastY hold the eased offset already applied, so each frame pans only the change
     * since the previous frame.
     */
    float lastX;
    
    final float targetY;
    float lastY;
    
    ZoomAnimationRunnable(ImageViewTouchBase base, long startTime, float targetX, float targetY) {
        this.base = base;
        this.durationMs = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.lastX = 0.0f;
        this.lastY = 0.0f;
    }
    
    @Override
    public final void run() {
        long time = System.currentTimeMillis();
        // Capping at durationMs makes the final frame use the full eased value.
        float runtimeMs = Math.min(this.durationMs, (float) (time - this.startTime));
        float newX = Easing.easeOutCubic(runtimeMs, this.targetX, this.durationMs);
        float newY = Easing.easeOutCubic(runtimeMs, this.targetY, this.durationMs);
        this.base.panBy(newX - this.lastX, newY - this.lastY);
        this.lastX = newX;
        this.lastY = newY;
        if (runtimeMs < this.durationMs) {
            this.base.animationHandler.post(this);
        } else {
            RectF centered = this.base.getCenterRect();
            // The closing move runs only when either offset is nonzero.
            if (centered.left != 0.0f || centered.top != 0.0f) {
                this.base.moveBy(centered.left, centered.top);
            }
        }
    }
}
