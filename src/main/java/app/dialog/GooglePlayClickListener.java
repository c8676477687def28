/*
 * Handles the store button of the theme detail dialog. On click it dismisses the dialog, logs an
 * analytics event and opens the theme's package page in an app store. The launch tries the Play
 * Store app first, then any app that can handle the market link, and finally shows a short toast.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief;

import analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePlayClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // These checks throw if the dialog, view or theme passed to the constructor is null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.hostView, "$view");
        Intrinsics.checkNotNullParameter(this.theme, "$it");
        dialog.dismiss();

        EventTracker.logEvent("Theme_GO_GP_onClick");
        // The context comes from the host view, and the theme's package name becomes the id in the
        // market link.
        startGP(hostView.getContext(), theme.getPkgName());
    }

    private void startGP(Context context, String pkg) {
        // An empty package name or a null context makes the click do nothing beyond the dismissal
        // and the logged event.
        if (!TextUtils.isEmpty(pkg) && context != null) {
            Intent intent = new Intent();
            try {
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + pkg));
                // Limits the intent to the Play Store app; if that app is absent, startActivity
                // throws and the fallback runs.
                intent.setPackage("com.android.vending");
                // NEW_TASK lets the activity start from a context that may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // Fall back to any app that can open the market link.
                try {
                    // Clears the package so the same market URI can resolve to any app that
                    // handles it.
                    intent.setPackage(null);
                    context.startActivity(intent);
                } catch (Exception e2) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_market), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public GooglePlayClickListener(ThemeDetailDialog dialog, View view, ThemeBrief theme) {
        this.dialog = dialog;
        this.hostView = view;
        this.theme = theme;
    }

    public final ThemeDetailDialog dialog;
    public final View hostView;
    public final ThemeBrief theme;
}
