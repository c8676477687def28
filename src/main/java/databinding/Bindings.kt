/*
 * Typed holders for the fragments' views, one per screen. The list screens use the same names
 * empty, loading and rvTheme, which is what lets the list load tasks treat their screens alike.
 */
package databinding

import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ad.mediation.sdk.ui.AdSmallBannerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView

// View bindings of the fragments' layouts, written by hand: no view-binding generator runs here.

class ThemeListBinding(@JvmField val root: ConstraintLayout, @JvmField val empty: ListNoDataView,
                       @JvmField val loading: ProgressBar, @JvmField val rvTheme: RecyclerView)

/**
 * The list screen's views plus a title; rvTheme here holds the game grid.
 */
class GameFragmentBinding(@JvmField val root: ConstraintLayout, @JvmField val empty: ListNoDataView,
                          @JvmField val loading: ProgressBar, @JvmField val rvTheme: RecyclerView, @JvmField val title: TextView)

/**
 * Lists are paged through pager under tab, so this screen has no loading or empty view: each
 * ThemeListBinding page carries its own.
 */
class ThemeBinding(@JvmField val root: CoordinatorLayout, @JvmField val adView: AdSmallBannerView, @JvmField val appBar: AppBarLayout,
                   @JvmField val apply: Button, @JvmField val ivApply: ImageView, @JvmField val pager: ViewPager2, @JvmField val tab: TabLayout)

/**
 * Shares ThemeBinding's banner, app bar and apply views, but holds one list with its own loading
 * and empty views in place of the pager.
 */
class WallpaperFragmentBinding(@JvmField val root: CoordinatorLayout, @JvmField val adView: AdSmallBannerView, @JvmField val appBar: AppBarLayout,
                               @JvmField val apply: Button, @JvmField val empty: ListNoDataView, @JvmField val ivApply: ImageView,
                               @JvmField val loading: ProgressBar, @JvmField val rvTheme: RecyclerView)
