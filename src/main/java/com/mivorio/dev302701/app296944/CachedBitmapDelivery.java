/*
 * Posted when a path was already cached at dequeue time; it reads the cache again when run, so a
 * bitmap collected in between leads to no callback at all.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapDelivery implements Runnable {
    final LoaderThreadTask loaderTask;
    final LoadRequest request;

    CachedBitmapDelivery(LoaderThreadTask loaderTask, LoadRequest request) {
        this.loaderTask = loaderTask;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Bitmap bitmap = loaderTask.loader.cache.getBitmap(request.path);
            if (bitmap != null) {
                request.callback.onBitmapLoaded(new BitmapDrawable(bitmap));
            }
        }
    }
}
