/*
 * A single static entry point that asks a small banner view to load an ad.
 */
package com.live.wallpaper.theme.background.launcher.free.fragment

import com.ad.mediation.sdk.ui.AdSmallBannerView

object AdViewHelper {
    /** Asks the banner for an ad. */
    @JvmStatic
    fun setUp(adView: AdSmallBannerView) = adView.loadAd()
}
