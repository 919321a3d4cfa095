package ru.pelnero.mobile_control.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Opens the app's store page and stops the rate prompt.
 */
final class RateAppClickListener implements DialogInterface.OnClickListener {
    final Context context;

    RateAppClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The market scheme is tried first; the https link is the fallback.
        Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the store page in a browser instead
            // This second launch is not guarded, so it throws if no browser is installed either.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
        }
        // Runs after either branch, so the rate prompt stays off even if the store was not
        // reached.
        PreferenceManager.getDefaultSharedPreferences(this.context).edit().putBoolean("rate_me", false).apply();
    }
}
