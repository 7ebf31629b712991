/*
 * Carries a drawable that was loaded elsewhere to the request's callback when run. The owner
 * reference is kept but not read here, and a request without a callback is dropped.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.drawable.Drawable;

/**
 * Delivers the loaded image to the request's callback.
 */
final class ImageDeliveryTask implements Runnable {
    final Drawable drawable;
    final PendingLoad request;
    final ImageLoaderHolder owner;

    ImageDeliveryTask(ImageLoaderHolder owner, PendingLoad request, Drawable drawable) {
        this.owner = owner;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onImageLoaded(drawable);
        }
    }
}
