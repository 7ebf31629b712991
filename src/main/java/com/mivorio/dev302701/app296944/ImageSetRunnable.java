/*
 * Deferred call that passes a ViewState's image and rotation to ImageViewTouchBase.setImage with
 * the given animate flag, so the update can be posted to run later.
 */
package com.mivorio.dev302701.app296944;

final class ImageSetRunnable implements Runnable {
    final ViewState state;
    final ImageViewTouchBase base;
    final boolean animate;
    
    ImageSetRunnable(ImageViewTouchBase base, ViewState state, boolean animate) {
        this.base = base;
        this.state = state;
        this.animate = animate;
    }
    
    @Override
    public final void run() {
        this.base.setImage(this.state.image, this.state.getRotation(), this.animate);
    }
}
