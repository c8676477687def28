/*
 * Shows a long toast reporting whether setting the wallpaper worked, treating any nonzero id as
 * success and 0 as failure. It builds the toast with the application context rather than the
 * activity.
 */
package app.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import toast.ToastUtils

class WallpaperFragmentToastTask(private val setWallpaperId: Int,private val activity: FragmentActivity) {

    suspend fun invokeSuspend() {
        ToastUtils.makeText(
            activity.application, if (setWallpaperId != 0) {
                    R.string.set_successful
                } else {
                    R.string.ml_set_wallpaper_fail_both
                }, Toast.LENGTH_LONG
            ).show()
    }
}
