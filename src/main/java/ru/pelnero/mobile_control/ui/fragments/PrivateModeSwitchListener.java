/*
 * Mirrors the private-mode switch: each check change sets the fragment's private-mode flag and
 * stores it under private_mode in the fragment's shared preferences, with apply writing
 * asynchronously.
 */
package ru.pelnero.mobile_control.ui.fragments;

import android.widget.CompoundButton;

final class PrivateModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FragmentNotifications.setPrivMode(fragment, isChecked);
        FragmentNotifications.getSPref(fragment).edit().putBoolean("private_mode", isChecked).apply();
    }

    PrivateModeSwitchListener(FragmentNotifications fragment) {
        this.fragment = fragment;
    }

    final FragmentNotifications fragment;
}
