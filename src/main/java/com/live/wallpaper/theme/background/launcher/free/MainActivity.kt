/*
 * Hosts the Theme, Wallpaper and Game tabs in one container, and asks for the privacy policy on a
 * fresh start until it has been accepted. Each selection builds a new fragment and replaces the
 * current one, so a tab keeps no state once it is left.
 */
package com.live.wallpaper.theme.background.launcher.free

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.internal.MobileAdsHolder
import app.dialog.PrivacyPolicyDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R
import com.live.wallpaper.theme.background.launcher.free.fragment.GameFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.ThemeFragment
import com.live.wallpaper.theme.background.launcher.free.fragment.WallpaperFragment

/** The start: bottom navigation over the Theme, Wallpaper and Game tabs. */
class MainActivity : AppCompatActivity(), PrivacyPolicyDialog.PrivacyPolicyListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout inflates, so ad code that reads resources through the holder finds
        // them; the application context keeps no activity alive.
        MobileAdsHolder.instance.resourceProvider.context = applicationContext
        setContentView(R.layout.activity_main)
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener {
            showTab(it.itemId)
            true
        }
        // Only on a fresh start: after recreation the fragment manager restores the shown tab and
        // the dialog.
        if (savedInstanceState == null) {
            showTab(R.id.nav_theme)
            // Shown until the policy is accepted once.
            if (!getPreferences(MODE_PRIVATE).getBoolean("privacy_accepted", false)) {
                val dialog = PrivacyPolicyDialog()
                dialog.listener = this
                dialog.show(supportFragmentManager, "privacy_policy")
            }
        }
    }

    private fun showTab(itemId: Int) {
        val fragment = when (itemId) {
            R.id.nav_wallpaper -> WallpaperFragment()
            R.id.nav_game -> GameFragment()
            else -> ThemeFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onAccept() {
        // getPreferences is private to this activity's class, so only MainActivity reads the flag;
        // apply writes it in the background.
        getPreferences(MODE_PRIVATE).edit().putBoolean("privacy_accepted", true).apply()
    }

    /**
     * Nothing is stored, so the dialog returns on the next start.
     */
    override fun onDecline() = finish()
}
