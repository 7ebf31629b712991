package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Image loader that caches loaded bitmaps and reads asset files on a background thread.
 * Bitmaps loaded in the background are delivered through the handler of the thread that created the loader.
 */
public class BitmapLoader {
    static final String TAG = BitmapLoader.class.getName();
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so create() must be called
     * on a Looper thread.
     */
    final Handler handler = new Handler();
    final List pendingRequests;
    final BitmapCache cache;
    private final LoaderThreadTask loaderRunnable = new LoaderThreadTask(this);
    WeakReference contextRef = null;
    private Thread loaderThread = new Thread(loaderRunnable);

    private BitmapLoader(BitmapCache cache, Context context) {
        this.cache = cache;
        // Synchronized, as this thread adds while the worker removes.
        pendingRequests = Collections.synchronizedList(new ArrayList());
        // Weak, so the loader never keeps the context alive; once it is collected the worker loads
        // nothing.
        contextRef = new WeakReference(context);
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryBitmapCache(), context);
    }

    /**
     * Returns the bitmap from the memory cache or queues it to be read asynchronously from an asset file.
     * If the bitmap is not already cached, it will be delivered using the callback.
     *
     * @param path     Path to asset file
     * @param callback Callback used to deliver the bitmap if loaded asynchronously, may be null.
     * @return Bitmap if it was already loaded, otherwise null.
     */
    public final BitmapDrawable loadBitmap(String path, BitmapCallback callback) {
        // A key can remain after its soft-referenced bitmap is reclaimed, so a null bitmap falls
        // through to a reload.
        if (cache.containsBitmap(path)) {
            Bitmap bitmap = cache.getBitmap(path);
            if (bitmap != null) {
                return new BitmapDrawable(bitmap);
            }
        }
        LoadRequest request = new LoadRequest(this);
        request.path = path;
        request.callback = callback;
        pendingRequests.add(request);
        // A Thread can be started only once, so after the first a new Thread over the same runnable
        // is started for each request. It waits for a running worker and drains what is left, so a
        // worker that has just found the queue empty leaves no request behind.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else {
            loaderThread = new Thread(loaderRunnable);
            loaderThread.start();
        }
        return null;
    }
}
