/*
 * Builds a frame holding a single image button that closes an interstitial ad, choosing its icon
 * from a configured style flag and optionally fading it in. Clicks on the frame and on the button
 * both go to onClick, which forwards to the listener if one was given. Button size and padding
 * come from the CloseButtonLayout values in dp, converted to pixels. setCloseButtonVisible later
 * hides or shows the button, stopping any running fade-in when hiding.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import app.ads.config.AdConfigHolder;
import app.ads.internal.MobileAdsHolder;
import app.ads.util.AdDisplayUtils;
import app.ads.util.AdFlags;
import app.ads.util.AdLog;

public final class InterstitialCloseView extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final CloseButtonListener listener;

    public InterstitialCloseView(Context context, CloseButtonLayout enums, CloseButtonListener closeButtonListener) {
        super(context);
        this.listener = closeButtonListener;
        setOnClickListener(this);
        this.closeButton = new ImageButton(context);
        // The style flag is read as a String; an empty value or "default" selects the platform
        // dialog icon.
        String flag = (String) AdConfigHolder.instance.flags.get(AdFlags.closeButtonStyle);
        boolean flag_is_default = TextUtils.isEmpty(flag) || "default".equals(flag);
        Resources resources = null;
        // Short-circuit evaluation means resources is fetched only for a non-default style; if the
        // provider returns null, the platform icon is used as well.
        if (flag_is_default || (resources = MobileAdsHolder.instance.resourceProvider.getResources()) == null) {
            this.closeButton.setImageResource(android.R.drawable.btn_dialog);
        } else {
            // Stays null for any style other than "white" or "black", which leads to the platform
            // icon below.
            Drawable drawable = null;
            try {
                if ("white".equals(flag)) {
                    drawable = resources.getDrawable(R.drawable.admob_close_button_white_circle_black_cross);
                } else if ("black".equals(flag)) {
                    drawable = resources.getDrawable(R.drawable.admob_close_button_black_circle_white_cross);
                }
            } catch (Resources.NotFoundException e) {
                AdLog.log("Close button resource not found, falling back to default.");
            }
            if (drawable == null) {
                this.closeButton.setImageResource(android.R.drawable.btn_dialog);
            } else {
                this.closeButton.setImageDrawable(drawable);
                // CENTER draws the custom drawable at its own size instead of scaling it to the
                // button.
                this.closeButton.setScaleType(ImageView.ScaleType.CENTER);
            }
        }
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.closeButton.setOnClickListener(this);
        // Top padding is always 0 dp; left, right and bottom come from the layout values.
        this.closeButton.setPadding(AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), enums.paddingLeft), AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), 0), AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), enums.paddingRight), AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), enums.paddingBottom));
        this.closeButton.setContentDescription("Interstitial close button");
        // Width adds both side paddings to the icon size and height adds only the bottom padding,
        // so the area inside the padding stays size by size. Example: size 30, left 10, right 10,
        // bottom 5 gives a 50 by 35 dp box.
        int dimensionInDp = enums.size + enums.paddingLeft + enums.paddingRight;
        int dimensionInDp2 = enums.size + enums.paddingBottom;
        int i = AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), dimensionInDp);
        addView(this.closeButton, new FrameLayout.LayoutParams(i, AdDisplayUtils.dpToPixels(context.getResources().getDisplayMetrics(), dimensionInDp2), Gravity.CENTER));
        // Fade the close button in only when a duration is configured.
        long j = (Long) AdConfigHolder.instance.flags.get(AdFlags.closeButtonFadeInDuration);
        // A zero or negative duration leaves the button fully opaque with no animation.
        if (j <= 0) {
            return;
        }
        // An animation listener is attached only when this flag is true.
        boolean z = (Boolean) AdConfigHolder.instance.flags.get(AdFlags.closeButtonAnimationListenerEnabled);
        // Alpha starts at 0, so the animation runs from invisible to fully opaque over j
        // milliseconds.
        this.closeButton.setAlpha(0.0f);
        this.closeButton.animate().alpha(1.0f).setDuration(j).setListener(z ? new CloseAnimationListener(this) : null);
    }

    @Override
    public final void onClick(View view) {
        // With a null listener a click does nothing.
        CloseButtonListener closeButtonListener = this.listener;
        if (closeButtonListener != null) {
            closeButtonListener.onCloseClicked();
        }
    }

    public final void setCloseButtonVisible(boolean z) {
        if (!z) {
            this.closeButton.setVisibility(View.GONE);
            // Cancels only when a fade-in is configured, the same condition under which the
            // constructor started one.
            if ((Long) AdConfigHolder.instance.flags.get(AdFlags.closeButtonFadeInDuration) > 0) {
                this.closeButton.animate().cancel();
                this.closeButton.clearAnimation();
            }
        } else {
            // Showing the button again does not restart any fade-in.
            this.closeButton.setVisibility(View.VISIBLE);
        }
    }
}
