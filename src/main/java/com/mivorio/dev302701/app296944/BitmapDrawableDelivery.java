/*
 * Handed by LoaderThreadTask to the loader's handler with a drawable decoded on the worker, so the
 * callback runs on the handler's thread; a request without a callback is dropped.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableDelivery implements Runnable {
    final BitmapDrawable drawable;
    final LoaderThreadTask loaderTask;
    final LoadRequest request;

    BitmapDrawableDelivery(LoaderThreadTask loaderTask, LoadRequest request, BitmapDrawable drawable) {
        this.loaderTask = loaderTask;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onBitmapLoaded(drawable);
        }
    }
}
