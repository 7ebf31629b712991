/*
 * Stand-in for android.app.wallpaper.WallpaperDescription, a class of Android 16 that the SDK 35
 * host lacks. Robolectric 4.18.1's ShadowWallpaperManager names it in its method signatures, so
 * without it WallpaperManager cannot load under Robolectric at SDK 35. Nothing calls into it there.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
