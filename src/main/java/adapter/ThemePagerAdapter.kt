/*
 * Feeds a ViewPager2 one ThemeListFragment per entry of the theme_list_keys array, while titles,
 * read from a second array, label the tabs for the same positions.
 */
package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.ThemeListFragment
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R

/** One ThemeListFragment per theme list key, the key in its arguments under "list_key". */
class ThemePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * The two arrays pair by index, so they need the same length and order.
     */
    val keys: Array<String> = activity.resources.getStringArray(R.array.theme_list_keys)
    val titles: Array<String> = activity.resources.getStringArray(R.array.theme_list_titles)

    override fun getItemCount() = keys.size

    override fun createFragment(position: Int) = ThemeListFragment().apply { arguments = bundleOf("list_key" to keys[position]) }
}
