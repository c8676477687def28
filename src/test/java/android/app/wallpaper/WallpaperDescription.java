// Stand-in for an API 36 class that Robolectric's WallpaperManager shadow names and the SDK 35 host lacks.
package android.app.wallpaper;

/**
 * Has no members, since only a class with this package and name has to exist.
 */
public final class WallpaperDescription {
}
