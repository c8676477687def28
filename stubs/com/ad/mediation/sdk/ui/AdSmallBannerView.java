// Stand-in for the ad SDK's small banner, which can't be had here and is not rebuilt: a plain
// FrameLayout that layouts can hold; asked for an ad, it has none and stays empty.
package com.ad.mediation.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the XML inflation constructor exists; there is none taking just a Context.
 */
public class AdSmallBannerView extends FrameLayout {
    public AdSmallBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
    }
}
