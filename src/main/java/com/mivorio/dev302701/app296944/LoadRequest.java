/*
 * Holds one queued bitmap load: the asset path, the optional callback and the loader that queued
 * it.
 */
package com.mivorio.dev302701.app296944;

/**
 * Represents a bitmap load request.
 *
 */
final class LoadRequest {
    public String path;
    public BitmapCallback callback;
    final BitmapLoader loader;

    LoadRequest(BitmapLoader loader) {
        this.loader = loader;
    }
}
