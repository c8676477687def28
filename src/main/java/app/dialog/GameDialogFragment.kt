/*
 * Shows a game in a dialog: the caller sets gameBrief before the view is created, and
 * onViewCreated fills in the image and name and wires the play and close buttons.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.model.GameBrief

/** Shows one game's image and name; play opens the game's address and closes the dialog. */
class GameDialogFragment : BaseDialogFragment() {
    /**
     * Kept only in memory, so a dialog recreated by the system comes back without a brief and
     * closes itself.
     */
    var gameBrief: GameBrief? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss returns Unit, so this one line closes the dialog and leaves when no brief was
        // set.
        val brief = gameBrief ?: return dismiss()
        Glide.with(view).load(brief.img).fitCenter().into(view.findViewById<ImageView>(R.id.iv_image))
        view.findViewById<TextView>(R.id.tv_name).text = brief.name
        view.findViewById<View>(R.id.btn_play).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(brief.url)))
            dismiss()
        }
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
    }
}
