package com.mivorio.dev302701.app296944;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher loader's worker: takes the queued requests first in, first out, and posts each
 * thumbnail to its callback, from the cache when it is there and from its asset otherwise.
 */
final class ImageLoaderHolder implements Runnable {
	final ImageLoader loader;

	ImageLoaderHolder(ImageLoader loader) {
		this.loader = loader;
	}

	private PendingLoad next() {
		synchronized (loader.pendingRequests) {
			return loader.pendingRequests.isEmpty() ? null : (PendingLoad) loader.pendingRequests.remove(0);
		}
	}

	@Override
	public final void run() {
		// One task serves every worker thread, so two workers never drain the queue together.
		synchronized (this) {
			PendingLoad request;
			while ((request = next()) != null) {
				if (loader.cache.getDrawable(request.index) != null) {
					loader.handler.post(new ImageCacheTask(this, request));
					continue;
				}
				final Resources resources = loader.resources;
				try {
					final InputStream stream = resources.getAssets().open(loader.cache.getPath(request.index));
					try {
						final Bitmap bitmap = BitmapSampler.decodeSampled(stream);
						if (bitmap != null) {
							final Drawable drawable = new BitmapDrawable(resources, bitmap);
							loader.cache.putDrawable(request.index, drawable);
							loader.handler.post(new ImageDeliveryTask(this, request, drawable));
						}
					} finally {
						stream.close();
					}
				} catch (IOException e) {
					Log.w("ImageLoaderHolder", "No thumbnail for row " + request.index + ": " + e);
				}
			}
		}
	}
}
