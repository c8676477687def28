/*
 * Typed holders for dialog views, so that dialog code reaches them through fields.
 * ThemeDialogBinding builds itself from dialog_theme by id, while PermissionDialogBinding only
 * keeps the views it is given.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R

// View bindings of the dialogs' layouts, written by hand: no view-binding generator runs here.

class PermissionDialogBinding(@JvmField val root: CardView, @JvmField val btnOk: Button, @JvmField val ivClose: ImageView,
                              @JvmField val tvDescription: TextView, @JvmField val tvName: TextView)

class ThemeDialogBinding(@JvmField val root: View, @JvmField val ivPreview: ImageView, @JvmField val tvName: TextView,
                         @JvmField val tvDes1: TextView, @JvmField val tvDes2: TextView,
                         @JvmField val btnGooglePlay: Button, @JvmField val btnClose: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ThemeDialogBinding {
            // Inflating unattached returns the layout root itself, whereas attaching inside
            // inflate would return the parent instead.
            val root = inflater.inflate(R.layout.dialog_theme, parent, false)
            // With a null parent the root stays detached whatever attach says.
            if (attach) parent?.addView(root)
            // A missing id throws here, since the constructor's view parameters are non-null.
            return ThemeDialogBinding(root, root.findViewById(R.id.iv_preview), root.findViewById(R.id.tv_name),
                root.findViewById(R.id.tv_des1), root.findViewById(R.id.tv_des2),
                root.findViewById(R.id.btn_google_play), root.findViewById(R.id.btn_close))
        }
    }
}
