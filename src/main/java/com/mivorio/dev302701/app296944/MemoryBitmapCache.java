/*
 * Maps each path to a soft reference, so the collector may drop a bitmap under memory pressure
 * while its key remains; containsBitmap then stays true and getBitmap returns null.
 */
package com.mivorio.dev302701.app296944;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * A cache which holds soft references to bitmaps.
 *
 */
public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap entries = new HashMap();

    @Override
    public final Bitmap getBitmap(String path) {
        // Only valid for a path that was put before, because an absent key yields null from the
        // map, which is dereferenced here; callers check containsBitmap first.
        return (Bitmap) ((SoftReference) entries.get(path)).get();
    }

    @Override
    public final void putBitmap(String path, Bitmap bitmap) {
        entries.put(path, new SoftReference(bitmap));
    }

    @Override
    public final boolean containsBitmap(String path) {
        return entries.containsKey(path);
    }
}
