package com.mivorio.dev302701.app296944;

import android.graphics.drawable.Drawable;

/**
 * Delivers an image that is already in the cache to the request's callback.
 */
final class ImageCacheTask implements Runnable {
    final ImageLoaderHolder owner;
    final PendingLoad request;

    ImageCacheTask(ImageLoaderHolder owner, PendingLoad request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            // The cache is read again at run time; if getDrawable returns null by then, nothing is
            // delivered.
            Drawable drawable = owner.loader.cache.getDrawable(request.index);
            if (drawable != null) {
                request.callback.onImageLoaded(drawable);
            }
        }
    }
}
