/*
 * Pairs an installed-app row's position with its ApplicationInfo, which itself serves as the
 * selection key, so the selection library tracks the package info objects rather than numeric ids.
 */
package ru.pelnero.mobile_control.adapters;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class InstalledAppItemDetails extends ItemDetailsLookup.ItemDetails<ApplicationInfo> {
    private final ApplicationInfo item;
    private final int position;

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public ApplicationInfo getSelectionKey() {
        return this.item;
    }

    public InstalledAppItemDetails(int position, ApplicationInfo item) {
        this.position = position;
        this.item = item;
    }
}
