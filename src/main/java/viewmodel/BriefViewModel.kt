/*
 * Turns sections of one JSON asset into brief lists. themes, wallpapers and games each hand read a
 * way to find their array and a way to build one brief per object, and read does the file access
 * and the loop on the IO dispatcher.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the briefs from the app's data file, assets/briefs.json, off the main thread; each call
 * reads the file again.
 */
class BriefViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Malformed JSON or a missing required field throws JSONException out to the caller.
     */
    private suspend fun <T> read(list: (JSONObject) -> JSONArray?, brief: (JSONObject) -> T): List<T> =
        withContext(Dispatchers.IO) {
            val text = getApplication<Application>().assets.open("briefs.json").bufferedReader().use { it.readText() }
            // A list that the file lacks is empty.
            val array = list(JSONObject(text)) ?: JSONArray()
            (0 until array.length()).map { brief(array.getJSONObject(it)) }
        }

    /**
     * A missing themes object throws, while a missing list inside it gives an empty result.
     */
    suspend fun themes(listKey: String?) = read({ it.getJSONObject("themes").optJSONArray(listKey ?: "") }) {
        // name and pkgName are required; an absent image key stays null.
        ThemeBrief(it.getString("name"), it.getString("pkgName"), it.optString("imgPreview", null), it.optString("imgGP", null))
    }

    suspend fun wallpapers() = read({ it.optJSONArray("wallpapers") }) { WallpaperBrief(it.optString("name", null), it.getString("img")) }

    suspend fun games() = read({ it.optJSONArray("games") }) { GameBrief(it.getString("name"), it.getString("img"), it.getString("url")) }
}

/**
 * Adds nothing to the AndroidX factory, which builds AndroidViewModel subclasses such as
 * BriefViewModel with the application.
 */
class AppViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
