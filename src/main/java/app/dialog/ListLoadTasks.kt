/*
 * Each task loads one list into a fragment's adapter through BriefAdapter.load, passing the
 * fragment's loading and empty views and fetching from its view model. The fragment's adapter,
 * binding and viewModel are read when invokeSuspend runs, and it must run on the main thread
 * because load changes view visibility.
 */
package app.dialog

import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment

class ThemeListLoadTask(private val fragment: ThemeListFragment, private val listKey: String?) {
    suspend fun invokeSuspend() = fragment.adapter.load(fragment.binding.loading, fragment.binding.empty) {
        fragment.viewModel.themes(listKey)
    }
}

class WallpaperListCollector(private val fragment: WallpaperFragment) {
    suspend fun invokeSuspend() = fragment.adapter.load(fragment.binding.loading, fragment.binding.empty) {
        fragment.viewModel.wallpapers()
    }
}

class GameListCollector(private val fragment: GameFragment) {
    suspend fun invokeSuspend() = fragment.adapter.load(fragment.binding.loading, fragment.binding.empty) {
        fragment.viewModel.games()
    }
}
