/*
 * Writes each event to the log at info level under the EventTracker tag, as the name alone or as
 * the name followed by the Bundle's text.
 */
package analytics

import android.os.Bundle
import android.util.Log

/** Analytics events. Stand-in for the analytics service, which is not rebuilt: events go to the log. */
object EventTracker {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        Log.i("EventTracker", if (params == null) name else "$name $params")
    }
}
