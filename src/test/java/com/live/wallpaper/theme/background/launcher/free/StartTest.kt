/*
 * Starts the app as a launcher would and checks the three tabs. It then prints the visible view
 * tree of the chosen tab, indented by depth, and then any dialog still showing. views gives a
 * preorder walk that drops hidden subtrees, and describe adds each view's entry name and text.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The start: launches the activity that the manifest names as launcher, checks its tabs, then
 * prints what the screen shows, on the tab named by -Dtab (Theme, Wallpaper or Game).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherEntryShowsTheNavigationAndItsTabs() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest; with no launcher activity the !! fails the
        // test.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // asSubclass throws if the launcher class is not an Activity, and the cast below needs
        // MainActivity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get() as MainActivity
        val navigation = activity.findViewById<BottomNavigationView>(R.id.navigation)
        val menu = navigation.menu
        val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        assertEquals(listOf("Theme", "Wallpaper", "Game"), titles)
        // A lambda, because each tab selection replaces the container's fragment and every check
        // must read it anew.
        val tab = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        assertTrue(tab() is ThemeFragment)
        navigation.selectedItemId = R.id.nav_wallpaper
        waitUntil { tab() is WallpaperFragment }
        navigation.selectedItemId = R.id.nav_game
        waitUntil { tab() is GameFragment }

        // An unknown -Dtab name gives indexOf -1, and getItem(-1) throws, so only the three titles
        // work.
        navigation.selectedItemId = menu.getItem(titles.indexOf(System.getProperty("tab", "Theme"))).itemId
        val content = activity.findViewById<View>(android.R.id.content)
        waitUntil { views(content).none { it is ProgressBar && it.isShown } }
        // drop(1) leaves out the content frame itself, the root of the walk.
        views(content).drop(1).forEach(::describe)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("dialog:")
            views(dialog.findViewById(android.R.id.content)).drop(1).forEach(::describe)
        }
    }

    /**
     * A hidden view is dropped with all its children; a shown one precedes its children, in child
     * order.
     */
    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun describe(view: View) {
        var depth = 0
        var parent = view.parent
        // A view placed directly in the content frame gets depth 0; each ancestor below the frame
        // adds one.
        while (parent is View && parent.id != android.R.id.content) { depth++; parent = parent.parent }
        // Ids at or below 0xffffff, View.NO_ID among them, get no name, so only larger ids reach
        // getResourceEntryName.
        val id = if (view.id > 0xffffff) " #" + view.resources.getResourceEntryName(view.id) else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
    }
}
