package com.mivorio.dev302701.app296944;

import android.os.Build;

final class DeviceHelper {

	/**
	 * Amazon's devices take no wallpaper from other apps, so the wallpaper menu entry is left out
	 * there.
	 */
	static boolean isWallpaperUnsupported() {
		return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
	}
}
