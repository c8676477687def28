/*
 * Used with TabLayoutMediator to label each tab from the pager adapter's titles at the same
 * position.
 */
package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment

/** Names each tab after the theme list of its page. */
class TabConfigStrategy(private val themeFragment: ThemeFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // pagerAdapter must be set before the mediator attaches, and titles needs an entry for
        // each page.
        tab.text = themeFragment.pagerAdapter.titles[position]
    }
}
