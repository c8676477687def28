/*
 * Decodes a bundled drawable and sets it as the device wallpaper, then reports the outcome on the
 * main thread through WallpaperFragmentToastTask. On Android N and later, it targets both the home
 * and lock screens and passes on the id that setBitmap returns. On older versions it passes 1, and
 * any exception leads to a failure toast with 0.
 */
package app.dialog

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WallpaperFragmentTask(private val activity: FragmentActivity) {

    suspend fun invokeSuspend() {
        try {
            // invokeSuspend does not switch dispatchers before this point, so decoding and
            // setBitmap run on the caller's dispatcher.
            val bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.pack_extra_res_wallpaper)
            val wallpaperManager = WallpaperManager.getInstance(activity.application);
            val setWallpaperId:Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // This setBitmap overload returns a wallpaper id, or 0 if setting failed, and the
                // toast treats 0 as failure.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
            }else{
                wallpaperManager.setBitmap(bitmap) // 设置壁纸的函数
                // The old setBitmap returns nothing, so 1 stands for success.
                1
            }
            withContext(Dispatchers.Main) {
                WallpaperFragmentToastTask(setWallpaperId,activity).invokeSuspend()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                WallpaperFragmentToastTask(0, activity).invokeSuspend()
            }
        }
    }
}
