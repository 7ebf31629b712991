package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the launcher's row thumbnails, by row index, from assets on a background thread and
 * delivers them through the handler of the thread that created it. DashboardAdapter queues the
 * requests and starts the thread.
 */
final class ImageLoader {
	final Handler handler = new Handler();
	final AssetBitmapCache cache;
	final List pendingRequests = Collections.synchronizedList(new ArrayList());
	final Runnable loaderRunnable = new ImageLoaderHolder(this);
	Thread loaderThread = new Thread(loaderRunnable);
	/** Opens the assets and makes the drawables; replaced through updateResources. */
	volatile Resources resources;

	ImageLoader(AssetBitmapCache cache, Context context) {
		this.cache = cache;
		resources = context.getResources();
	}

	/** Drops the queued requests and the cached thumbnails. */
	void clear() {
		pendingRequests.clear();
		cache.clear();
	}

	void updateResources(Resources resources) {
		this.resources = resources;
	}
}
