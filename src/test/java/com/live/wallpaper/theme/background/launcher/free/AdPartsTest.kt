/*
 * Robolectric tests for the interstitial close view, the shortcut receiver and the bottom
 * navigation item view. Tests change the shared flag map and the MobileAdsHolder context, both of
 * which outlive a single test. So the defaults copied when each test instance is built are put
 * back afterwards, and the context is cleared. Every close view made here counts its clicks in one
 * field of the test instance.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ads.CloseButtonLayout
import app.ads.InterstitialCloseView
import app.ads.config.AdConfigHolder
import app.ads.internal.MobileAdsHolder
import app.ads.util.AdFlags
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.receiver.ShortcutReceiver
import navigation.BottomNavItemView
import org.junit.After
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdPartsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val flags = AdConfigHolder.instance.flags
    /**
     * JUnit makes a new instance for each test, so this copy is taken before that test changes
     * anything.
     */
    private val defaults = HashMap(flags)
    private var clicks = 0

    @After
    fun restoreFlags() {
        flags.putAll(defaults)
        MobileAdsHolder.instance.resourceProvider.context = null
    }

    /**
     * Built afresh on each call, so flags changed just before apply to it.
     */
    private fun closeView() = InterstitialCloseView(app, CloseButtonLayout.DEFAULT) { clicks++ }

    @Test
    fun closeViewCallsItsListenerOnTheButtonAndTheFrame() {
        val view = closeView()
        view.closeButton.performClick()
        view.performClick()
        // One click comes from the button and one from the frame around it.
        assertEquals(2, clicks)
    }

    @Test
    fun closeButtonIconFollowsTheStyle() {
        fun icon(style: String): Int {
            flags[AdFlags.closeButtonStyle] = style
            return shadowOf(closeView().closeButton.drawable).createdFromResId
        }
        // No resources handed on yet: the platform icon.
        assertEquals(android.R.drawable.btn_dialog, icon("white"))
        // From here on the app's resources are reachable, so the styled icons resolve.
        MobileAdsHolder.instance.resourceProvider.context = app
        assertEquals(R.drawable.admob_close_button_white_circle_black_cross, icon("white"))
        assertEquals(R.drawable.admob_close_button_black_circle_white_cross, icon("black"))
        // Any style but white or black, default included, gets the platform icon.
        assertEquals(android.R.drawable.btn_dialog, icon("other"))
        assertEquals(android.R.drawable.btn_dialog, icon("default"))
    }

    @Test
    fun closeButtonFadesInOverTheConfiguredDuration() {
        // At the default zero duration the button starts fully opaque.
        assertEquals(1f, closeView().closeButton.alpha)
        flags[AdFlags.closeButtonFadeInDuration] = 300L
        val view = closeView()
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        val button = view.closeButton
        assertEquals(0f, button.alpha)
        // animate() returns the button's ViewPropertyAnimator, which reports the configured 300
        // ms.
        assertEquals(300L, button.animate().duration)
        // The test looper is paused, so time must be advanced for the fade to run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1f, button.alpha)
    }

    @Test
    fun setCloseButtonVisibleHidesOrShowsTheButton() {
        val view = closeView()
        view.setCloseButtonVisible(false)
        assertEquals(View.GONE, view.closeButton.visibility)
        view.setCloseButtonVisible(true)
        assertEquals(View.VISIBLE, view.closeButton.visibility)
    }

    @Test
    fun shortcutReceiverToastsOnlyForCreateShortcut() {
        ShortcutReceiver().onReceive(app, Intent(Intent.ACTION_VIEW))
        // A null intent is ignored without throwing.
        ShortcutReceiver().onReceive(app, null)
        assertNull(ShadowToast.getLatestToast())
        // The action now goes out as a broadcast, so delivery also proves the receiver is
        // registered for it; idle runs the queued delivery.
        app.sendBroadcast(Intent(Intent.ACTION_CREATE_SHORTCUT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.shortcut_install_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bottomNavItemViewInflatesTheBottomNavigationItemLayout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // That id comes from the material bottom navigation item layout, so finding it proves the
        // layout was inflated.
        assertNotNull(BottomNavItemView(activity).findViewById(R.id.navigation_bar_item_icon_view))
    }
}
