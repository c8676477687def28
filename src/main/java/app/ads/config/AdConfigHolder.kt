/*
 * Keeps one shared, mutable map of ad flags keyed by the AdFlags names, seeded with the default
 * style, no fade-in time and the animation listener off.
 */
package app.ads.config

import app.ads.util.AdFlags

/** The ad flags in force, each with its default. */
class AdConfigHolder {
    @JvmField
    val flags: MutableMap<String, Any> = mutableMapOf(
        AdFlags.closeButtonStyle to "default",
        AdFlags.closeButtonFadeInDuration to 0L,
        AdFlags.closeButtonAnimationListenerEnabled to false,
    )

    companion object {
        @JvmField
        val instance = AdConfigHolder()
    }
}
