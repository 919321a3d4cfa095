/*
 * Closes the volume help dialog on click. If the fragment reports its help as visible, it first
 * stores help_volume as false in the given preferences; apply writes that to disk asynchronously.
 */
package ru.pelnero.mobile_control.ui.fragments;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class HelpVolumeClickListener implements View.OnClickListener {

    HelpVolumeClickListener(VolumeFragment fragment, SharedPreferences preferences, Dialog dialog) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (VolumeFragment.isHelpVisible(fragment))
            preferences.edit().putBoolean("help_volume", false).apply();
        dialog.dismiss();
    }

    final VolumeFragment fragment;

    final SharedPreferences preferences;

    final Dialog dialog;

}
