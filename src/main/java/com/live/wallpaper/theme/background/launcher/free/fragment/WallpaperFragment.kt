/*
 * Shows wallpaper briefs in a three-column grid, with a small ad banner and an apply button.
 * Tapping an item runs an ActionRunner action that starts WallpaperActivity with the tapped brief
 * as an extra. The apply button is handled by WallpaperApplyClickListener, and the empty view's
 * button by WallpaperRefreshListener. WallpaperListCollector is launched on the fragment's
 * lifecycleScope once the grid, adapter and tap handler are in place. applyWallpaper runs
 * WallpaperFragmentTask on the IO dispatcher. binding is set in onCreateView, which also passes
 * the banner to AdViewHelper.setUp.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import action.ActionRunner
import adapter.BriefAdapter
import adapter.GridSpacingItemDecoration
import adapter.ThemeAdapter
import analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ad.mediation.sdk.ui.AdSmallBannerView
import com.google.android.material.appbar.AppBarLayout
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.WallpaperActivity
import com.live.wallpaper.theme.background.launcher.free.model.WallpaperBrief
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView
import databinding.WallpaperFragmentBinding
import app.dialog.WallpaperApplyClickListener
import app.dialog.WallpaperFragmentTask
import app.dialog.WallpaperListCollector
import app.dialog.WallpaperRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.AppViewModelFactory
import viewmodel.BriefViewModel

class WallpaperFragment : Fragment() {
    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun applyWallpaper(fragment: WallpaperFragment) {
            // Does nothing while the fragment has no activity; the task receives the activity, not
            // the fragment, and runs on Dispatchers.IO.
            val b = fragment.activity
            if (b != null) {
                // Because it is launched in the fragment's lifecycleScope, the task is cancelled
                // if the fragment is destroyed before it finishes.
                fragment.lifecycleScope.launch(Dispatchers.IO) { WallpaperFragmentTask(b).invokeSuspend() }
            }
        }

        @JvmStatic
        fun openWallpaper(fragment: WallpaperFragment, brief: WallpaperBrief) {
            // With no attached activity nothing is started, and no error is raised.
            val b = fragment.activity
            if (b != null) {
                val intent = Intent(b, WallpaperActivity::class.java)
                // This putExtra overload compiles only because WallpaperBrief is Parcelable or
                // Serializable, and the receiving activity reads it under the key
                // "EXTRA_WALLPAPER".
                intent.putExtra("EXTRA_WALLPAPER", brief)
                // The start goes through the fragment, so any result is routed back to this
                // fragment.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                fragment.startActivity(intent)
            }
        }
    }

    lateinit var binding: WallpaperFragmentBinding

    lateinit var viewModel: BriefViewModel

    val adapter: ThemeAdapter by lazy { ThemeAdapter() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val parentActivity = activity ?: return
        val factory = AppViewModelFactory(parentActivity.application)
        viewModel = ViewModelProvider(viewModelStore, factory).get(BriefViewModel::class.java)
        EventTracker.logEvent("Wallpaper_onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The views are looked up in order, and the first missing one stops the chain and is
        // reported by name below.
        val inflate = inflater.inflate(R.layout.fragment_wallpaper, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var i = R.id.ad_view
        val adView = ViewBindings.findChildViewById(inflate, R.id.ad_view) as AdSmallBannerView?
        if (adView != null) {
            i = R.id.app_bar
            val appBar = ViewBindings.findChildViewById(inflate, R.id.app_bar) as AppBarLayout?
            if (appBar != null) {
                i = R.id.apply
                val apply = ViewBindings.findChildViewById(inflate, R.id.apply) as Button?
                if (apply != null) {
                    i = R.id.empty
                    val empty = ViewBindings.findChildViewById(inflate, R.id.empty) as ListNoDataView?
                    if (empty != null) {
                        i = R.id.iv_apply
                        val ivApply = ViewBindings.findChildViewById(inflate, R.id.iv_apply) as ImageView?
                        if (ivApply != null) {
                            i = R.id.loading
                            val loading = ViewBindings.findChildViewById(inflate, R.id.loading) as ProgressBar?
                            if (loading != null) {
                                i = R.id.rv_theme
                                val themes = ViewBindings.findChildViewById(inflate, R.id.rv_theme) as RecyclerView?
                                if (themes != null) {
                                    // If the layout's root is not a CoordinatorLayout, this cast
                                    // throws ClassCastException.
                                    val frame = inflate as CoordinatorLayout
                                    binding = WallpaperFragmentBinding(frame, adView, appBar, apply, empty, ivApply, loading, themes)
                                    // The banner is set up only after every required view is
                                    // found, once for each view creation.
                                    AdViewHelper.setUp(adView)
                                    // binding.root is the same object as frame.
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first view that was not found; for example, a missing apply button
        // reports R.id.apply.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val parentActivity = activity ?: return
        // Three columns here, against two in the game grid; the 4 sp spacing below is worked out
        // the same way.
        binding.rvTheme.layoutManager = GridLayoutManager(parentActivity, 3)
        val i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4F, parentActivity.resources.displayMetrics).toInt()
        binding.rvTheme.addItemDecoration(GridSpacingItemDecoration(i, i))
        binding.rvTheme.adapter = adapter
        adapter.onItemClickListener = object : BriefAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                EventTracker.logEvent("Wallpaper_Item_onClick")
                // Items that are not a WallpaperBrief are ignored apart from the logged event.
                val brief = adapter.items[position] as? WallpaperBrief
                if (brief != null) {
                    // WallpaperActivity is started only from inside the block passed to runAction.
                    ActionRunner.getInstance(parentActivity).runAction(parentActivity) {
                        openWallpaper(this@WallpaperFragment, brief)
                    }
                }
            }
        }
        // Launched after the adapter and tap handler are attached, so any items it delivers land
        // in an adapter that already responds to taps.
        lifecycleScope.launch { WallpaperListCollector(this@WallpaperFragment).invokeSuspend() }
        binding.empty.setButtonOnClickListener(WallpaperRefreshListener(this))
        // The apply listener gets both the activity and this fragment.
        binding.apply.setOnClickListener(WallpaperApplyClickListener(parentActivity, this))
    }
}
