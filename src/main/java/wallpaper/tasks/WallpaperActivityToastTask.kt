/*
 * Shows a long toast for WallpaperActivity reporting success for a nonzero id and failure for 0.
 */
package wallpaper.tasks

import android.widget.Toast
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity
import toast.ToastUtils

class WallpaperActivityToastTask(private val activity: WallpaperActivity,private val wallpaperId: Int) {

    fun invokeSuspend() {
        // The toast is skipped when the activity is destroyed or finishing, so a late result after
        // leaving the screen shows nothing.
        if (!activity.isDestroyed && !activity.isFinishing) {
            ToastUtils.makeText(
                activity, if (wallpaperId != 0) {
                    R.string.set_successful
                } else {
                    R.string.ml_set_wallpaper_fail_both
                }, Toast.LENGTH_LONG
            ).show()
        }
    }
}
