package ru.pelnero.mobile_control.adapters;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.selection.SelectionTracker;

/**
 * Selection rule for the installed-app list: any number of rows may be picked, but a row whose
 * package is already in the applications table can never change state.
 */
public final class InstalledAppSelectionPredicate extends SelectionTracker.SelectionPredicate<ApplicationInfo> {
    private final ApplicationInfoAdapter adapter;

    @Override
    public boolean canSelectMultiple() {
        return true;
    }

    @Override
    public boolean canSetStateAtPosition(int position, boolean nextState) {
        return true;
    }

    @Override
    public boolean canSetStateForKey(ApplicationInfo key, boolean nextState) {
        // The check looks only at the package name, so two keys with the same package always get
        // the same answer.
        // Apps already in the applications table cannot be selected
        return !this.adapter.isAlreadyAdded(key.packageName);
    }

    public InstalledAppSelectionPredicate(ApplicationInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
