/*
 * Shows a long toast confirming a shortcut install when the broadcast action is
 * ACTION_CREATE_SHORTCUT; a null intent is treated as a null action and, like any other action or
 * a null context, does nothing.
 */
package com.live.wallpaper.theme.background.launcher.free.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.live.wallpaper.free.background.phone.launcher.theme.kawaii.anime.R;

import toast.ToastUtils;

public final class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CREATE_SHORTCUT.equals(intent == null ? null : intent.getAction())) {
            if (context != null) {
                ToastUtils.Companion.makeText(context, R.string.shortcut_install_success, Toast.LENGTH_LONG).show();
            }
        }
    }
}
