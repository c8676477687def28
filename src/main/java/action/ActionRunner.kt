/*
 * Hands every caller one shared ActionRunner, whose runAction calls the given action at once on
 * the calling thread.
 */
package action

import android.app.Activity
import android.content.Context

/**
 * Runs a user's action. Stand-in for the ad SDK's gate, which would show an interstitial ad
 * first: the ad service is not rebuilt here, so the action runs at once.
 */
class ActionRunner private constructor() {
    fun runAction(activity: Activity, action: () -> Unit) = action()

    companion object {
        private val instance = ActionRunner()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
