/*
 * Keeps one shared ResourceProvider; MainActivity hands it the application context on create,
 * which lets ad code reach app resources without holding an activity.
 */
package app.ads.internal

import android.content.Context
import android.content.res.Resources

class MobileAdsHolder {
    @JvmField
    val resourceProvider = ResourceProvider()

    /** Gives the Resources of the context that the app hands it at start; null before. */
    class ResourceProvider {
        var context: Context? = null

        fun getResources(): Resources? = context?.resources
    }

    companion object {
        @JvmField
        val instance = MobileAdsHolder()
    }
}
