package ru.pelnero.mobile_control.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class PlayerHelpClickListener implements View.OnClickListener {

    /**
     * Click handler for the player help overlay; the fragment is consulted at click time, not
     * when the listener is built.
     */
    PlayerHelpClickListener(PlayerControlFragment fragment, androidx.fragment.app.FragmentActivity activity, Dialog dialog) {
        this.fragment = fragment;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * apply() changes the in-memory preference at once and writes to disk later, so a read right
     * after the click already sees false.
     */
    @Override
    public final void onClick(View view) {
        // The "help_pl_cont" flag is cleared only while the fragment reports help as shown; the
        // dialog is dismissed either way.
        if (PlayerControlFragment.getShowHelp(fragment))
            activity.getSharedPreferences("pref2", Context.MODE_PRIVATE).edit().putBoolean("help_pl_cont", false).apply();
        dialog.dismiss();
    }

    final PlayerControlFragment fragment;
    final androidx.fragment.app.FragmentActivity activity;
    final Dialog dialog;

}
