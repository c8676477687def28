/*
 * Tests the Wallpaper tab. Apply sets the pack wallpaper on both screens. Tapping a grid item
 * opens WallpaperActivity with that item as an extra. That screen sets its image, or shows a
 * failure toast when the image cannot be loaded.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.WallpaperManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a new instance, so this shadow is read afresh per test.
     */
    private val wallpaper = shadowOf(WallpaperManager.getInstance(app))
    /**
     * The expected first grid item; the tap test compares the intent's extra to it with equals.
     */
    private val blue = WallpaperBrief("Blue Sky", "file:///android_asset/img/wallpaper_blue.png")

    @Test
    fun applySetsThePackWallpaperOnBothScreens() {
        openTab<WallpaperFragment>(R.id.nav_wallpaper).binding.apply.performClick()
        // Setting runs off the main thread, so the success toast is the signal that it finished.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.set_successful) }
        // Both screens got the same 45-pixel-wide bitmap, the width the Theme tab test also
        // expects.
        assertEquals(45, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
        assertEquals(45, wallpaper.getBitmap(WallpaperManager.FLAG_LOCK)?.width)
    }

    @Test
    fun tappedWallpaperOpensItsScreen() {
        openTab<WallpaperFragment>(R.id.nav_wallpaper).binding.rvTheme.tapItem(0)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, intent.component!!.className)
        assertEquals(blue, intent.getSerializableExtra("EXTRA_WALLPAPER"))
    }

    /**
     * Opens WallpaperActivity for the brief, taps its set button, and waits for the toast with the
     * given string id.
     */
    private fun setFromScreen(brief: WallpaperBrief, toast: Int) {
        val intent = Intent(app, WallpaperActivity::class.java).putExtra("EXTRA_WALLPAPER", brief)
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_set).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(toast) }
    }

    @Test
    fun wallpaperScreenShowsAndSetsItsImageAndTellsWhenItCannot() {
        // A missing asset gives the failure toast and leaves the home screen without a bitmap.
        setFromScreen(WallpaperBrief("Lost", "file:///android_asset/img/missing.png"), R.string.ml_set_wallpaper_fail_both)
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM))

        setFromScreen(blue, R.string.set_successful)
        assertEquals(45, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
