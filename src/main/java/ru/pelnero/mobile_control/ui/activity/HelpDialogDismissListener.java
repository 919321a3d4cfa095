/*
 * On click, closes the help dialog. When the activity reports help as visible, it first sets
 * "help_settings" to false in the private "pref2" preferences.
 */
package ru.pelnero.mobile_control.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class HelpDialogDismissListener implements View.OnClickListener {
    final SettingsActivity activity;
    final Dialog dialog;

    HelpDialogDismissListener(SettingsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (SettingsActivity.isHelpVisible(this.activity)) {
            // apply writes in the background, so the click does not wait for disk.
            this.activity.getSharedPreferences("pref2", Context.MODE_PRIVATE).edit().putBoolean("help_settings", false).apply();
        }
        // Dismissal happens whether or not the flag was written.
        this.dialog.dismiss();
    }
}
