/*
 * Click handlers for the dialogs and the content fragments, each holding the screen it acts on.
 * The reload handlers launch a new list load in the fragment's lifecycleScope, so the load is
 * cancelled when the fragment is destroyed. The link and settings handlers start activities
 * through their dialog, and the apply handlers pass their work to ActionRunner.
 */
package app.dialog

import action.ActionRunner
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.SetThemeActivity
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment
import kotlinx.coroutines.launch

/** Loads the theme list again. */
class RetryClickListener(private val fragment: ThemeListFragment, private val listKey: String?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each click launches another load, and overlapping loads each set the items, the last one
        // to finish winning.
        fragment.lifecycleScope.launch { ThemeListLoadTask(fragment, listKey).invokeSuspend() }
    }
}

/** Loads the wallpaper list again. */
class WallpaperRefreshListener(private val fragment: WallpaperFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { WallpaperListCollector(fragment).invokeSuspend() }
    }
}

/** Opens the privacy policy's address. */
class PrivacyLinkClickListener(private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dialog.getString(R.string.privacy_policy_url))))
    }
}

/** Opens the app's own page in the system settings, where the grants are given, and closes the dialog. */
class PermissionOkClickListener(private val dialog: PermissionDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = dialog.requireContext()
        // Uri.fromParts gives package:<this app's package>, the form the app details screen reads
        // to open this app's page.
        dialog.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
        // Dismissed after starting settings, so the dialog is gone when the user comes back.
        dialog.dismiss()
    }
}

/** Applies the theme pack's wallpaper through SetThemeActivity. */
class ApplyClickListener(private val activity: FragmentActivity, private val fragment: ThemeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ActionRunner.getInstance(activity).runAction(activity) {
            fragment.startActivity(Intent(activity, SetThemeActivity::class.java))
        }
    }
}

/** Sets the pack's wallpaper on both screens. */
class WallpaperApplyClickListener(private val activity: FragmentActivity, private val fragment: WallpaperFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Unlike ApplyClickListener, no activity is started: the fragment sets the wallpaper
        // itself.
        ActionRunner.getInstance(activity).runAction(activity) { WallpaperFragment.applyWallpaper(fragment) }
    }
}
