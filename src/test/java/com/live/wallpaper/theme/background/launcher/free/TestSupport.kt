/*
 * Shared helpers for the tab tests. waitUntil polls a condition while draining the main looper,
 * openTab starts MainActivity on a chosen tab, and tapItem clicks a grid row once it is laid out.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the condition holds, giving the work of other threads up to five seconds. */
fun waitUntil(condition: () -> Boolean) {
    // 500 rounds of 10 ms sleep give about five seconds, plus the time spent idling.
    repeat(500) {
        // Runs the tasks posted to the main thread, so results handed back from other threads get
        // applied.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("not reached in time")
}

/** Starts MainActivity, opens the tab of the navigation item and returns the tab's fragment. */
inline fun <reified T : Fragment> openTab(itemId: Int): T {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = itemId
    // Lets the fragment switch triggered by the selection finish before the container is read.
    shadowOf(Looper.getMainLooper()).idle()
    // T is reified, so a wrong tab fails here with a ClassCastException.
    return activity.supportFragmentManager.findFragmentById(R.id.container) as T
}

/** Taps the grid's item at the position once the grid has laid it out. */
fun RecyclerView.tapItem(position: Int) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    // Runs what the click posted, such as showing a dialog, before the caller looks for it.
    shadowOf(Looper.getMainLooper()).idle()
}
