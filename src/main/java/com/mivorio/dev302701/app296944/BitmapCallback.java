package com.mivorio.dev302701.app296944;

import android.graphics.drawable.BitmapDrawable;

/**
 * Used to relay the bitmap back to the caller
 *
 */
public interface BitmapCallback {
    /**
     * Called through the loader's handler, and only with a non-null drawable.
     */
    void onBitmapLoaded(BitmapDrawable bitmap);
}
