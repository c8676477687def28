/*
 * Helpers shared by ad code: the flag keys used in AdConfigHolder, dp-to-pixel rounding and
 * warning logs under the Ads tag.
 */
package app.ads.util

import android.util.DisplayMetrics
import android.util.Log

object AdFlags {
    const val closeButtonStyle = "close_button_style"
    const val closeButtonFadeInDuration = "close_button_fade_in_duration"
    const val closeButtonAnimationListenerEnabled = "close_button_animation_listener_enabled"
}

object AdDisplayUtils {
    /**
     * Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, which becomes 8.
     */
    @JvmStatic
    fun dpToPixels(metrics: DisplayMetrics, dp: Int) = Math.round(dp * metrics.density)
}

object AdLog {
    @JvmStatic
    fun log(msg: String) {
        Log.w("Ads", msg)
    }
}
