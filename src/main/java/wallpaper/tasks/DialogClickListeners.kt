/*
 * Dialog click handlers: one only closes its dialog, and the other first reports that the privacy
 * policy was accepted.
 */
package wallpaper.tasks

import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.PrivacyPolicyDialog

/** Closes the dialog. */
class DialogDismissClickListener(private val dialog: DialogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

/** Tells the listener, where one is set, that the policy is accepted, then closes the dialog. */
class PrivacyYesClickListener(private val dialog: PrivacyPolicyDialog, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Reported before dismiss; with no listener set, the dialog just closes.
        dialog.listener?.onAccept()
        dialog.dismiss()
    }
}
