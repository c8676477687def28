/*
 * Builds a toast from a string resource; the caller still has to show it.
 */
package toast

import android.content.Context
import android.widget.Toast

class ToastUtils {
    companion object {
        fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)
    }
}
