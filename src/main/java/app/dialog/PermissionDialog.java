/*
 * Shows a card dialog that tells the user which permissions are still missing and wires its close
 * and OK buttons. onCreateView inflates the layout and looks up each required child by ID, failing
 * with that ID's resource name if one is absent. onViewCreated then picks the description text
 * from installDone and allAppsDone, so callers must set those flags before the view is created. A
 * caller-supplied dismiss listener runs after the framework has handled the dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import app.databinding.PermissionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.tasks.DialogDismissClickListener;

public final class PermissionDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView; reading it through getBinding before then throws.
     */
    public PermissionDialogBinding binding;

    /**
     * Both flags default to true, and in that case the description text from the layout is left
     * unchanged.
     */
    public boolean installDone = true;

    public boolean allAppsDone = true;

    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_permission, container, false);

        // i always holds the ID currently being looked up, so the exception below names the first
        // view that was not found.
        int i = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (btnOk != null) {
            i = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
            if (ivClose != null) {
                i = R.id.tv_description;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_description);
                if (tvDescription != null) {
                    i = R.id.tv_name;
                    TextView tvName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                    if (tvName != null) {
                        // The inflated root is cast to CardView, so the layout's root element must
                        // be one.
                        binding = new PermissionDialogBinding((CardView) inflate, btnOk, ivClose, tvDescription, tvName);
                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            Window window = dialog.getWindow();
                            if (window != null) {
                                // ColorDrawable(0) is fully transparent, so only the card is
                                // drawn, not the default dialog frame.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                                // requestFeature must run before the window's content is set,
                                // which is why it happens here while the view is still being
                                // created.
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                            }
                        }

                        PermissionDialogBinding binding_local = binding;
                        if (binding_local != null) {
                            return binding_local.root;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String resName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The close icon and the OK button each get their own listener, and both listeners are
        // handed this dialog.
        getBinding().ivClose.setOnClickListener(new DialogDismissClickListener(this, 1));
        getBinding().btnOk.setOnClickListener(new PermissionOkClickListener(this));

        // Install done with all-apps missing shows the all-apps text; both missing shows the
        // combined text; only install missing shows the install text; both done keeps the layout
        // text.
        if (installDone) {
            if (!allAppsDone)
                getBinding().tvDescription.setText(R.string.permission_all_app_des);
        } else {
            if (!allAppsDone) {
                getBinding().tvDescription.setText(R.string.permission_both_des);
            } else {
                getBinding().tvDescription.setText(R.string.permission_install_des);
            }
        }
    }

    public final PermissionDialogBinding getBinding() {
        PermissionDialogBinding binding_local = binding;
        if (binding_local != null) {
            return binding_local;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // super runs first, so the fragment finishes its own dismissal before the caller's
        // listener is notified.
        super.onDismiss(dialog);

        DialogInterface.OnDismissListener dialogInterface = this.dismissListener;
        if (dialogInterface != null) {
            dialogInterface.onDismiss(dialog);
        }
    }

    public static final int DEFAULT_FLAGS = 0;
}
