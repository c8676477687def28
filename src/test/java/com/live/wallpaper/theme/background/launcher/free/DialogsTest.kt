/*
 * Robolectric tests that drive the privacy and permission dialogs through their real views. Each
 * start builds and resumes a new MainActivity, and preferences written during one start are read
 * by the next, which the privacy test uses to show that acceptance lasts. Dismissal and view
 * creation finish on later main-loop passes, so the tests wait for them with waitUntil.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dialog.PermissionDialog
import app.dialog.PrivacyPolicyDialog
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun privacyDialogShowsOnFirstStartItsLinkOpensThePolicyAndYesAcceptsForGood() {
        val activity = start()
        // The cast fails if the dialog was not shown under this tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("privacy_policy") as PrivacyPolicyDialog
        dialog.requireView().findViewById<View>(R.id.tv_please_read_link).performClick()
        // nextStartedActivity consumes a recorded start, so later checks do not see it again.
        val link = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), link.data)

        dialog.requireView().findViewById<View>(R.id.tv_yes).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("privacy_policy") == null }
        // A second start finds no dialog, so the stored acceptance holds.
        assertNull(start().supportFragmentManager.findFragmentByTag("privacy_policy"))
    }

    private fun showPermissionDialog(installDone: Boolean, allAppsDone: Boolean): PermissionDialog {
        val dialog = PermissionDialog()
        // Set before show, so both are in place when the dialog's view is made.
        dialog.installDone = installDone
        dialog.allAppsDone = allAppsDone
        dialog.show(start().supportFragmentManager, "permission")
        waitUntil { dialog.binding != null }
        return dialog
    }

    @Test
    fun permissionDialogTextFollowsTheMissingGrants() {
        // Keys are (installDone, allAppsDone): (false, true) means only the install grant is
        // missing and expects the install text.
        val texts = mapOf(
            (true to true) to R.string.permission_des,
            (true to false) to R.string.permission_all_app_des,
            (false to true) to R.string.permission_install_des,
            (false to false) to R.string.permission_both_des,
        )
        texts.forEach { (flags, text) ->
            assertEquals(app.getString(text), showPermissionDialog(flags.first, flags.second).binding.tvDescription.text.toString())
        }
    }

    @Test
    fun permissionDialogCloseTellsItsListenerAndOkOpensTheAppSettings() {
        var dismissed = false
        val closed = showPermissionDialog(false, false)
        // Set after show but before the click, so the close path reports to it.
        closed.dismissListener = DialogInterface.OnDismissListener { dismissed = true }
        closed.binding.ivClose.performClick()
        waitUntil { dismissed }
        // Not added means the fragment was removed, not only its window hidden.
        assertFalse(closed.isAdded)

        val ok = showPermissionDialog(false, false)
        ok.binding.btnOk.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:" + app.packageName), intent.data)
        // Ok closes the dialog too, after starting settings.
        waitUntil { !ok.isAdded }
    }
}
