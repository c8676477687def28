/*
 * Checks the list pages the three tabs fill. A theme page shows the items of its list key, and the
 * wallpaper and game grids show their items. A key with no items brings up the empty view, whose
 * try-again button reloads and replaces what the grid holds. Items arrive after the page starts,
 * so each check polls with waitUntil.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dialog.ThemeListFragment
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @Test
    fun themeListPageShowsTheItemsOfItsKey() {
        val theme = openTab<ThemeFragment>(R.id.nav_theme)
        // The tag is the one a ViewPager2 adapter gives position 0, and the lookup goes through
        // the activity's fragment manager, so the pager's pages must live there.
        val page = theme.requireActivity().supportFragmentManager.findFragmentByTag("f0") as ThemeListFragment
        waitUntil { page.binding.rvTheme.childCount == 2 }
        // The adapter's items are not typed as ThemeBrief, so each is cast before its name is
        // read.
        assertEquals(listOf("Pink Blossom", "Orange Sunset"), page.adapter.items.map { (it as ThemeBrief).name })
        assertEquals(View.GONE, page.binding.loading.visibility)
    }

    @Test
    fun wallpaperAndGameGridsShowTheirItems() {
        val wallpapers = openTab<WallpaperFragment>(R.id.nav_wallpaper).binding.rvTheme
        // Rows can exist before their images are set, so the wait also needs a drawable in each of
        // the three image views.
        waitUntil { wallpapers.childCount == 3 && (0 until 3).all { wallpapers.getChildAt(it).findViewById<ImageView>(R.id.iv_image).drawable != null } }
        val games = openTab<GameFragment>(R.id.nav_game).binding.rvTheme
        waitUntil { games.childCount == 2 }
        assertEquals(listOf("Green Puzzle", "Purple Runner"), (0 until 2).map { games.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
    }

    @Test
    fun listWithNoItemsShowsTheEmptyViewAndTryAgainLoadsAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The key "none" yields no items, which is what brings up the empty view.
        val page = ThemeListFragment().apply { arguments = bundleOf("list_key" to "none") }
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNow()
        waitUntil { page.binding.empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, page.binding.loading.visibility)

        // Try again hands the grid what it loads anew, in place of what it holds.
        page.adapter.items = listOf(ThemeBrief("Stale", "stale", null, null))
        page.binding.empty.tryAgainView.performClick()
        // An empty list shows the stale item was replaced, not kept or appended to.
        waitUntil { page.adapter.items.isEmpty() }
        assertEquals(View.VISIBLE, page.binding.empty.visibility)
    }
}
