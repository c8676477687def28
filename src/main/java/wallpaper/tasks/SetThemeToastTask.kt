/*
 * Shows a long toast for SetThemeActivity, reporting success for any nonzero id and failure for 0.
 * It uses the activity itself as the context, and the method does not suspend.
 */
package wallpaper.tasks

import android.widget.Toast
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity
import toast.ToastUtils

class SetThemeToastTask(private val setWallpaperId: Int,private val activity: SetThemeActivity) {

    fun invokeSuspend() {
        ToastUtils.makeText(
            activity, if (setWallpaperId != 0) {
                    R.string.set_successful
                } else {
                    R.string.ml_set_wallpaper_fail_both
                }, Toast.LENGTH_LONG
            ).show()
    }
}
