/*
 * Shows details for one theme: a preview image, the theme name, two fixed description lines, a
 * store button and a close button. The theme field must be set before the view is created. If it
 * is null, the image, name and store button are left untouched, while the descriptions and the
 * close button still work. The image is loaded through Glide and scaled to fit centred in the
 * preview view.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;
import com.live.wallpaper.theme.background.launcher.free.model.ThemeBrief;

import java.util.Objects;

import app.databinding.ThemeDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.tasks.DialogDismissClickListener;

public final class ThemeDetailDialog extends BaseDialogFragment {

    public ThemeDialogBinding binding;

    public ThemeBrief theme;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Attaches the inflated view to the container only when one exists.
        binding = ThemeDialogBinding.inflate(layoutInflater, container, container != null);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // requestFeature must run before the dialog's content is set, which is why it
                // happens here during view creation.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        return getBinding().root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ThemeBrief theme_local = theme;
        if (theme_local != null) {
            // Prefers the store image URL and falls back to the preview URL; if both are null, no
            // image load starts.
            String url = theme_local.getImgGP();
            if (url == null)
                url = theme_local.getImgPreview();

            if (url != null) {
                // Glide.with(view) ties the request to the lifecycle around this view, so the load
                // stops if that lifecycle ends first.
                BaseRequestOptions<?> request = Glide.with(view).load(url);
                Objects.requireNonNull(request);
                ((RequestBuilder<?>) request.fitCenter())
                        .into(getBinding().ivPreview);
            }

            // The listener receives this dialog so it can dismiss it before opening the store
            // page.
            getBinding().btnGooglePlay.setOnClickListener(new GooglePlayClickListener(this, view, theme_local));

            getBinding().tvName.setText(theme_local.getName());
        }

        // These texts are set whether or not a theme was provided.
        getBinding().tvDes1.setText(R.string.theme_dialog_des1);
        getBinding().tvDes2.setText(R.string.theme_dialog_des2);

        getBinding().btnClose.setOnClickListener(new DialogDismissClickListener(this, 1));
    }

    /**
     * Throws if onCreateView has not yet assigned the binding.
     */
    public final ThemeDialogBinding getBinding() {
        ThemeDialogBinding binding_local = binding;
        if (binding_local != null) {
            return binding_local;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
