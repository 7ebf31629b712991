package com.mivorio.dev302701.app296944;

import android.graphics.Bitmap;

/**
 * Cache of bitmaps keyed by path
 *
 */
public interface BitmapCache {
    /**
     * Gets bitmap from cache
     *
     * @param path The path used to reference the cached bitmap
     * @return The cached bitmap or null
     */
    Bitmap getBitmap(String path);

    /**
     * Put a bitmap in the cache
     *
     * @param path   The path used to reference the cached bitmap
     * @param bitmap The bitmap to cache
     */
    void putBitmap(String path, Bitmap bitmap);

    /**
     * Check if bitmap is cached
     *
     * @param path The path used to reference the cached bitmap
     * @return True if bitmap is in cache, otherwise false
     */
    boolean containsBitmap(String path);
}
