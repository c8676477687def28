/*
 * Shows game briefs in a two-column grid and opens a dialog for the one tapped. onCreate gets a
 * BriefViewModel, onCreateView builds the binding by hand, and onViewCreated sets up the grid,
 * starts GameListCollector on the fragment's lifecycleScope, wires the empty view's retry button
 * and handles item taps. A tap logs an event, runs an ActionRunner action, and from inside that
 * action showGameDialog puts up a GameDialogFragment. binding is assigned in onCreateView, so it
 * must not be read before the view exists.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import action.ActionRunner
import adapter.BriefAdapter
import adapter.GameAdapter
import adapter.GridSpacingItemDecoration
import analytics.EventTracker
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView
import databinding.GameFragmentBinding
import app.dialog.GameDialogFragment
import app.dialog.GameListCollector
import kotlinx.coroutines.launch
import listener.RetryClickListener
import viewmodel.AppViewModelFactory
import viewmodel.BriefViewModel

class GameFragment : Fragment() {
    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun showGameDialog(fragment: GameFragment, brief: GameBrief) {
            // Any Throwable from building or showing the dialog is only printed, so a failed show
            // leaves no dialog and does not crash.
            try {
                val dialog = GameDialogFragment()
                dialog.isCancelable = true
                dialog.gameBrief = brief
                // Using childFragmentManager ties the dialog to this fragment rather than to the
                // activity.
                dialog.show(fragment.childFragmentManager, "game_dialog")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    lateinit var binding: GameFragmentBinding

    lateinit var viewModel: BriefViewModel

    val adapter: GameAdapter by lazy { GameAdapter() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val parentActivity = activity ?: return
        val factory = AppViewModelFactory(parentActivity.application)
        // The ViewModel is scoped to this fragment's own viewModelStore, so it is not shared with
        // the activity or with other fragments.
        viewModel = ViewModelProvider(viewModelStore, factory).get(BriefViewModel::class.java)
        EventTracker.logEvent("GAME_onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflating with a null parent gives the root no layout params from a container; the root
        // is cast to ConstraintLayout below.
        val inflate = inflater.inflate(R.layout.fragment_game, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var i = R.id.empty
        val empty = ViewBindings.findChildViewById(inflate, R.id.empty) as ListNoDataView?
        if (empty != null) {
            i = R.id.loading
            val loading = ViewBindings.findChildViewById(inflate, R.id.loading) as ProgressBar?
            if (loading != null) {
                i = R.id.rv_theme
                val themes = ViewBindings.findChildViewById(inflate, R.id.rv_theme) as RecyclerView?
                if (themes != null) {
                    i = R.id.title
                    val title = ViewBindings.findChildViewById(inflate, R.id.title) as TextView?
                    if (title != null) {
                        val frame = inflate as ConstraintLayout
                        binding = GameFragmentBinding(frame, empty, loading, themes, title)
                        return frame
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i names that view; for example, if loading
        // is missing then i is R.id.loading and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val parentActivity = activity ?: return
        binding.rvTheme.layoutManager = GridLayoutManager(parentActivity, 2)
        // 4 sp converted to pixels and truncated, so at a scaled density of 3.0 this gives 12. The
        // same value is passed to the decoration as both arguments.
        val i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4F, parentActivity.resources.displayMetrics).toInt()
        binding.rvTheme.addItemDecoration(GridSpacingItemDecoration(i, i))
        binding.rvTheme.adapter = adapter
        // The collector runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch { GameListCollector(this@GameFragment).invokeSuspend() }
        binding.empty.setButtonOnClickListener(RetryClickListener(this, 1))
        adapter.onItemClickListener = object : BriefAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                EventTracker.logEvent("GAME_Item_onClick")
                // The safe cast means a tapped item that is not a GameBrief does nothing beyond
                // the logged event.
                val brief = adapter.items[position] as? GameBrief
                if (brief != null) {
                    // The dialog is shown only from inside the block handed to runAction.
                    ActionRunner.getInstance(parentActivity).runAction(parentActivity) {
                        showGameDialog(this@GameFragment, brief)
                    }
                }
            }
        }
    }
}
