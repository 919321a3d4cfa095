/*
 * Uses the ApplicationInfo objects themselves as selection keys: a key is the item at a position,
 * and a position is found with List.indexOf, which matches by equals and gives -1 when absent.
 */
package ru.pelnero.mobile_control.adapters;

import android.content.pm.ApplicationInfo;

import androidx.recyclerview.selection.ItemKeyProvider;

public final class InstalledAppKeyProvider extends ItemKeyProvider<ApplicationInfo> {
    final ApplicationInfoAdapter adapter;

    @Override
    public ApplicationInfo getKey(int position) {
        return this.adapter.getItem(position);
    }

    @Override
    public int getPosition(ApplicationInfo key) {
        return this.adapter.getData().indexOf(key);
    }

    InstalledAppKeyProvider(ApplicationInfoAdapter adapter, int scope) {
        super(scope);
        this.adapter = adapter;
    }
}
