/*
 * Tests the Theme tab. Its tabs name the theme lists and hold a page per list key. The store
 * button in a theme's dialog opens the market page, falling back first to any market app and then
 * to a toast. Apply hands the pack wallpaper to SetThemeActivity, which sets only the home screen.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.dialog.ThemeDetailDialog
import app.dialog.ThemeListFragment
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemeTabTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pages are found by the tag ViewPager2 gives each position, "f" followed by the position.
     */
    private fun page(theme: ThemeFragment, position: Int) =
        theme.requireActivity().supportFragmentManager.findFragmentByTag("f$position") as ThemeListFragment

    /** Opens the first theme's dialog and taps its store button. */
    private fun tapStoreButton(): ThemeListFragment {
        val page = page(openTab(R.id.nav_theme), 0)
        page.binding.rvTheme.tapItem(0)
        // The dialog is shown in the page's child fragment manager under the tag "theme_dialog".
        val dialog = page.childFragmentManager.findFragmentByTag("theme_dialog") as ThemeDetailDialog
        assertEquals("Pink Blossom", dialog.binding.tvName.text.toString())
        dialog.binding.btnGooglePlay.performClick()
        // The store button closes the dialog; the wait makes sure that happened before callers
        // check intents or toasts.
        waitUntil { page.childFragmentManager.findFragmentByTag("theme_dialog") == null }
        return page
    }

    @Test
    fun tabsNameTheThemeListsAndThePagesHoldThem() {
        val theme = openTab<ThemeFragment>(R.id.nav_theme)
        assertEquals(listOf("Popular", "New"), (0 until theme.binding.tab.tabCount).map { theme.binding.tab.getTabAt(it)!!.text })
        theme.binding.tab.getTabAt(1)!!.select()
        // Page 1 is created only once its tab is selected, so the test waits for its tag.
        waitUntil { theme.requireActivity().supportFragmentManager.findFragmentByTag("f1") != null }
        assertEquals(listOf("popular", "new"), (0..1).map { page(theme, it).requireArguments().getString("list_key") })
    }

    @Test
    fun storeButtonClosesTheDialogAndOpensTheMarketPage() {
        tapStoreButton()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("market://details?id=com.example.theme.pink"), intent.data)
        // The first attempt targets the Play Store app by package.
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun storeButtonFallsBackToAnyMarketAppThenToTheNoMarketToast() {
        // With activity checks on, starting an intent that resolves to nothing throws. Both market
        // attempts fail here, leaving only the no-market toast.
        shadowOf(app).checkActivities(true)
        tapStoreButton()
        assertEquals(app.getString(R.string.no_market), ShadowToast.getTextOfLatestToast())

        val market = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.market"; name = "Market" } }
        // Registers another market app for the same link without a package. The package-bound
        // attempt still fails, but the plain one now resolves.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.theme.pink")), market)
        tapStoreButton()
        // A null package shows the second, package-free intent is the one that started.
        assertNull(shadowOf(app).nextStartedActivity.`package`)
    }

    @Test
    fun applySetsThePackWallpaperOnTheHomeScreen() {
        val theme = openTab<ThemeFragment>(R.id.nav_theme)
        theme.binding.apply.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SetThemeActivity::class.java.name, intent.component!!.className)
        // Robolectric only records the intent, so the test builds SetThemeActivity from it to run
        // the setting.
        val activity = Robolectric.buildActivity(SetThemeActivity::class.java, intent).setup().get()
        // The activity finishes itself once the wallpaper is set.
        waitUntil { activity.isFinishing }
        assertEquals(app.getString(R.string.set_successful), ShadowToast.getTextOfLatestToast())
        val wallpaper = shadowOf(WallpaperManager.getInstance(app))
        assertEquals(45, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM)?.width)
        // A null lock-screen bitmap shows only the home screen was set.
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_LOCK))
    }
}
