/*
 * Decodes a bundled drawable and sets it as wallpaper for SetThemeActivity, then shows the result
 * on the main thread through SetThemeToastTask. On Android N and later, only FLAG_SYSTEM is
 * passed, so only the home screen is targeted. An exception leads to a failure toast with 0.
 */
package wallpaper.tasks

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import android.os.Build
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetThemeWallpaperTask(private val activity: SetThemeActivity) {

    suspend fun invokeSuspend() {
        try {
            val bitmap = BitmapFactory.decodeResource(activity.resources,R.drawable.pack_extra_res_wallpaper)
            val wallpaperManager = WallpaperManager.getInstance(activity.application);
            // On N and later, the returned id is 0 if setting failed; on older versions, 1 stands
            // for success after the call returns.
            val setWallpaperId: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.setBitmap(bitmap, null, true,
                    WallpaperManager.FLAG_SYSTEM)
            } else {
                wallpaperManager.setBitmap(bitmap) // 设置壁纸的函数
                1
            }
            withContext(Dispatchers.Main) {
                SetThemeToastTask(setWallpaperId,activity).invokeSuspend()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                SetThemeToastTask(0, activity).invokeSuspend()
            }
        }
    }
}
