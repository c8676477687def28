/*
 * Placeholder view for an empty list. It inflates its own layout into itself and keeps the
 * try-again text view, so callers can set that view's label and click handling.
 */
package com.live.wallpaper.theme.background.launcher.free.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import listener.ClickListenerWrapper;

public final class ListNoDataView extends ConstraintLayout {

    public static final int DEFAULT_STYLE = 0;

    public final AppCompatTextView tryAgainView;

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_STYLE);
        LayoutInflater.from(context).inflate(R.layout.layout_no_data, this, true);

        // Looked up only after inflation has attached the children to this view.
        tryAgainView = findViewById(R.id.tv_try_again);
    }

    public final void setButtonText(@StringRes int resId) {
        tryAgainView.setText(getContext().getString(resId));
    }

    public final void setButtonOnClickListener(@NonNull OnClickListener listener) {
        // The caller's listener is not set directly but wrapped in ClickListenerWrapper.
        tryAgainView.setOnClickListener(new ClickListenerWrapper(listener));
    }
}
