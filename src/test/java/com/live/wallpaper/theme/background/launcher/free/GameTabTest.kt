/*
 * Drives the Game tab under Robolectric. Tapping the first grid item opens a dialog, found by its
 * tag in the tab's child fragment manager. Play in that dialog must start a view intent for the
 * game's page and then close the dialog.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.dialog.GameDialogFragment
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameTabTest {
    @Test
    fun tappedGameOpensItsDialogAndPlayOpensTheGame() {
        val games = openTab<GameFragment>(R.id.nav_game)
        games.binding.rvTheme.tapItem(0)
        val dialog = games.childFragmentManager.findFragmentByTag("game_dialog") as GameDialogFragment
        assertEquals("Green Puzzle", dialog.requireView().findViewById<TextView>(R.id.tv_name).text.toString())

        dialog.requireView().findViewById<View>(R.id.btn_play).performClick()
        // Robolectric only records started activities, so the test checks the recorded intent, not
        // an opened screen.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/games/puzzle"), intent.data)
        // The dialog need not be gone when performClick returns, so the test polls until its tag
        // disappears.
        waitUntil { games.childFragmentManager.findFragmentByTag("game_dialog") == null }
    }
}
