package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * The launcher's thumbnails by row: each row's asset path comes from activity_thumbnails, and
 * loaded drawables are held through soft references, so a present index can still give null.
 */
final class AssetBitmapCache {
	private final String[] paths;
	private final HashMap entries = new HashMap();

	AssetBitmapCache(Context context) {
		paths = context.getResources().getStringArray(R.array.activity_thumbnails);
	}

	String getPath(int index) {
		return paths[index];
	}

	synchronized boolean containsDrawable(int index) {
		return entries.containsKey(index);
	}

	synchronized Drawable getDrawable(int index) {
		final SoftReference ref = (SoftReference) entries.get(index);
		return ref == null ? null : (Drawable) ref.get();
	}

	synchronized void putDrawable(int index, Drawable drawable) {
		entries.put(index, new SoftReference(drawable));
	}

	synchronized void clear() {
		entries.clear();
	}
}
