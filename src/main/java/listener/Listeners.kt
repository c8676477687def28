/*
 * Click handlers for the game screen: a retry that launches a new game list load in the fragment's
 * lifecycleScope, and a wrapper that forwards clicks by Kotlin delegation.
 */
package listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.GameListCollector
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import kotlinx.coroutines.launch

/** Loads the game list again. */
class RetryClickListener(private val fragment: GameFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { GameListCollector(fragment).invokeSuspend() }
    }
}

/** Passes the click on to the listener it wraps. */
class ClickListenerWrapper(private val listener: View.OnClickListener) : View.OnClickListener by listener
