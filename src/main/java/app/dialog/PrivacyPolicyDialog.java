/*
 * Shows the privacy-policy prompt as a dialog with a transparent, untitled window. After the view
 * is created, it attaches click handlers to the "please read" link text and to the "yes" text. The
 * listener field holds the accept and decline callbacks defined by the nested interface.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import wallpaper.tasks.PrivacyYesClickListener;

public final class PrivacyPolicyDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    public PrivacyPolicyListener listener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The window is adjusted here, while the view is still being created, because
        // requestFeature must come before the dialog's content is set.
        View root = layoutInflater.inflate(R.layout.dialog_privacy_policy, container);

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        View findViewById = view.findViewById(R.id.tv_please_read_link);
        // Fails immediately with the lookup text if the link view is missing, before the cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_please_read_link)");
        ((AppCompatTextView) findViewById).setOnClickListener(new PrivacyLinkClickListener(this));

        View findViewById2 = view.findViewById(R.id.tv_yes);
        // The same check guards the "yes" view; that view's listener receives this dialog and the
        // argument 1.
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_yes)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new PrivacyYesClickListener(this, 1));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Callbacks for the two outcomes of the prompt: accepting the policy or declining it.
     */
    public interface PrivacyPolicyListener {
        public void onAccept();

        public void onDecline();
    }
}
