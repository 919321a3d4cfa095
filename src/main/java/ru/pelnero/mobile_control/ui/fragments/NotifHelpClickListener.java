/*
 * Dismisses the notifications help dialog. If the fragment's show-help flag is set, it first
 * writes help_notif as false into the private preferences file pref2, which apply saves
 * asynchronously.
 */
package ru.pelnero.mobile_control.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class NotifHelpClickListener implements View.OnClickListener {

    NotifHelpClickListener(FragmentNotifications fragment, Context context, Dialog dialog) {
        this.fragment = fragment;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (FragmentNotifications.getShowHelp(fragment))
            context.getSharedPreferences("pref2", Context.MODE_PRIVATE).edit().putBoolean("help_notif", false).apply();
        dialog.dismiss();
    }

    final FragmentNotifications fragment;
    final Context context;
    final Dialog dialog;
}
