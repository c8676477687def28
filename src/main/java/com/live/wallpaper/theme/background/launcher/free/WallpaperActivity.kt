/*
 * Previews one wallpaper brief from the intent and, when the set button is pressed, downloads the
 * full image and sets it. The download and the set run on the IO dispatcher inside lifecycleScope,
 * and the resulting id goes to the toast task back on the main thread.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.app.WallpaperManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallpaper.tasks.WallpaperActivityToastTask

/** Shows the wallpaper that came under "EXTRA_WALLPAPER"; its set button puts it on the home and lock screens. */
class WallpaperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        // The cast throws if the extra is absent or of another type, so callers must put a
        // WallpaperBrief under this key.
        val brief = intent.getSerializableExtra("EXTRA_WALLPAPER") as WallpaperBrief
        Glide.with(this).load(brief.img).centerCrop().into(findViewById<ImageView>(R.id.iv_wallpaper))
        findViewById<View>(R.id.btn_set).setOnClickListener {
            lifecycleScope.launch {
                // The id of the new wallpaper, or 0 when the image could not be loaded or set.
                val wallpaperId = withContext(Dispatchers.IO) {
                    try {
                        // get blocks this IO thread until Glide returns the bitmap, at its full
                        // size since submit is given none.
                        val bitmap = Glide.with(applicationContext).asBitmap().load(brief.img).submit().get()
                        // No crop hint, backup allowed and both screen flags at once; setBitmap
                        // returns the new wallpaper id.
                        WallpaperManager.getInstance(applicationContext)
                            .setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                }
                WallpaperActivityToastTask(this@WallpaperActivity, wallpaperId).invokeSuspend()
            }
        }
    }
}
