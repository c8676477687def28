/*
 * Plain data for the three list kinds, built from the JSON asset by BriefViewModel; only
 * WallpaperBrief is passed between activities.
 */
package com.live.wallpaper.theme.background.launcher.free.model

import java.io.Serializable

data class ThemeBrief(val name: String, val pkgName: String, val imgPreview: String?, val imgGP: String?)

/** Serializable so that it can travel to WallpaperActivity in an Intent. */
data class WallpaperBrief(val name: String?, val img: String) : Serializable

data class GameBrief(val name: String, val img: String, val url: String)
