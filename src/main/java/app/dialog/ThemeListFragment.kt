/*
 * Shows a three-column grid of theme briefs and opens a detail dialog for the one the user taps.
 * onCreate builds the BriefViewModel through AppViewModelFactory, and onCreateView inflates the
 * layout and builds the binding by hand. onViewCreated then sets up the grid and adapter, starts
 * the load task, and wires the empty view's retry button, passing the same "list_key" argument to
 * both. binding must be set in onCreateView before onViewCreated reads it.
 */
package app.dialog

import action.ActionRunner
import adapter.BriefAdapter
import adapter.GridSpacingItemDecoration
import adapter.ThemeAdapter
import analytics.EventTracker
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief
import com.live.wallpaper.theme.background.launcher.free.ui.ListNoDataView
import databinding.ThemeListBinding
import kotlinx.coroutines.launch
import viewmodel.AppViewModelFactory
import viewmodel.BriefViewModel

class ThemeListFragment : Fragment() {

    companion object {
        const val defaultPosition = 0

        // Shows the detail dialog for the given theme
        fun showThemeDialog(listFragment: ThemeListFragment, themeBrief: ThemeBrief) {
            // Any Throwable from building or showing the dialog is printed and dropped, so a
            // failure leaves no dialog and no crash.
            try {
                val dialog = ThemeDetailDialog()
                dialog.isCancelable = true
                dialog.theme = themeBrief
                // The dialog goes on the child fragment manager under the tag "theme_dialog", so
                // it belongs to this fragment rather than to the activity.
                dialog.show(listFragment.childFragmentManager, "theme_dialog")
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ThemeListBinding
    /**
     * Assigned in onCreate only when the fragment has an activity; otherwise it stays
     * uninitialized.
     */
    lateinit var viewModel: BriefViewModel
    /**
     * Lazy, so each fragment instance creates one adapter, on first access in onViewCreated.
     */
    val adapter: ThemeAdapter by lazy { ThemeAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, the root's XML layout parameters are not applied while inflating.
        val view = inflater.inflate(R.layout.fragment_theme_list, null, false)
        // missingId always holds the view being checked, so the exception names the first absent
        // view. For example, if empty and loading exist but rv_theme does not, the message names
        // rv_theme.
        var missingId = R.id.empty
        val empty = ViewBindings.findChildViewById(view, R.id.empty) as ListNoDataView?
        if (empty != null) {
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById(view, R.id.loading) as ProgressBar?
            if (loading != null) {
                missingId = R.id.rv_theme
                val rvTheme = ViewBindings.findChildViewById(view, R.id.rv_theme) as RecyclerView?
                if (rvTheme != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = ThemeListBinding(root, empty, loading, rvTheme)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With no activity attached, the method returns before viewModel is set.
        val parentActivity = activity ?: return
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(parentActivity.application)).get(BriefViewModel::class.java)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val parentActivity = activity ?: return
        // This is null when there are no arguments; the value is passed on unchanged to both the
        // load task and the retry listener.
        val listKey = arguments?.getString("list_key")

        binding.rvTheme.layoutManager = GridLayoutManager(parentActivity, 3)
        // Converts 4sp to pixels and truncates the result. For example, at a scaled density of 2.0
        // this gives 8 px for both spacing values.
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4f, parentActivity.resources.displayMetrics).toInt()
        binding.rvTheme.addItemDecoration(GridSpacingItemDecoration(spacing, spacing))
        binding.rvTheme.adapter = adapter
        // The load runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { ThemeListLoadTask(this@ThemeListFragment, listKey).invokeSuspend() }
        binding.empty.setButtonOnClickListener(RetryClickListener(this, listKey))
        adapter.onItemClickListener = object : BriefAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                EventTracker.logEvent("Theme_Item_onClick")
                // The item is looked up by the clicked adapter position.
                val themeBrief = adapter.items.get(position)
                // Entries that are not ThemeBrief are ignored. For a ThemeBrief, the dialog is
                // opened inside the lambda, so whether and when it appears depends on
                // ActionRunner.
                if (themeBrief is ThemeBrief) {
                    // Opening the theme goes through ActionRunner rather than directly.
                    ActionRunner.getInstance(parentActivity).runAction(parentActivity) { showThemeDialog(this@ThemeListFragment, themeBrief) }
                }
            }
        }
    }
}
