/*
 * Drains the BitmapLoader's request queue on a worker thread. A path already cached gets a
 * CachedBitmapDelivery, and any other path is read from the assets, decoded, cached and sent in a
 * BitmapDrawableDelivery. Both deliveries are posted to the loader's handler. A request is dropped
 * without delivery when its context is gone, its asset fails to read or decoding gives null.
 */
package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Background task that works through the queued requests, reading the bitmaps from assets.
 */
final class LoaderThreadTask implements Runnable {
    final BitmapLoader loader;

    LoaderThreadTask(BitmapLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Every worker thread runs this same instance, so the lock makes overlapping workers drain
        // the queue one after another.
        synchronized (this) {
            while (loader.pendingRequests.size() > 0) {
                LoadRequest request = (LoadRequest)loader.pendingRequests.remove(0);
                // containsBitmap is tested first because the memory cache's getBitmap needs a path
                // that was put before; an entry whose soft reference was cleared fails the second
                // test and is read again.
                if (loader.cache.containsBitmap(request.path) && loader.cache.getBitmap(request.path) != null) {
                    loader.handler.post(new CachedBitmapDelivery(this, request));
                } else {
                    Context context = null;
                    if (loader.contextRef != null) {
                        context = (Context) loader.contextRef.get();
                    }
                    if (context != null) {
                        InputStream stream = null;
                        try {
                            stream = context.getResources().getAssets().open(request.path);
                            try {
                                Bitmap bmp = BitmapSampler.decodeSampled(stream);
                                if (bmp != null) {
                                    loader.cache.putBitmap(request.path, bmp);
                                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bmp);
                                    loader.handler.post(new BitmapDrawableDelivery(this, request, drawable));
                                }
                            } finally {
                                // The stream is closed once it has opened, even when decoding
                                // throws or returns null.
                                stream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
    }
}
