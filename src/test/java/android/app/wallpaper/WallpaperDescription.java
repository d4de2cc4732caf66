package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its signatures, so
 * WallpaperManager can't load on SDK 35 without it. An empty placeholder for the tests only.
 */
public final class WallpaperDescription {
}
