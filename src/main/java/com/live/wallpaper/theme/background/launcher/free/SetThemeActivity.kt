/*
 * Has no layout: it runs the theme wallpaper task on the IO dispatcher, then finishes on the main
 * thread.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import wallpaper.tasks.SetThemeWallpaperTask

/** Sets the theme pack's wallpaper, which shows its own toast, then finishes. */
class SetThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { SetThemeWallpaperTask(this@SetThemeActivity).invokeSuspend() }
            // Reached only after the task returns; if the activity is destroyed first,
            // lifecycleScope cancels the coroutine and this is skipped.
            finish()
        }
    }
}
