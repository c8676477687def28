/*
 * Small parts of the interstitial close button: its layout sizes, its click callback and a
 * listener that finishes its fade-in.
 */
package app.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** The close button's icon size and paddings, in dp. */
enum class CloseButtonLayout(@JvmField val size: Int, @JvmField val paddingLeft: Int,
                             @JvmField val paddingRight: Int, @JvmField val paddingBottom: Int) {
    DEFAULT(24, 8, 8, 4)
}

fun interface CloseButtonListener {
    fun onCloseClicked()
}

/** Leaves the close button fully opaque when its fade-in ends. */
class CloseAnimationListener(private val view: InterstitialCloseView) : AnimatorListenerAdapter() {
    /**
     * onAnimationEnd also runs after a cancel, so the button ends opaque even when the fade is cut
     * short.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.closeButton.alpha = 1f
    }
}
