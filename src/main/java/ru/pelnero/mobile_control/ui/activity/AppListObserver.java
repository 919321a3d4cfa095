/*
 * Refreshes the add-app screen's adapter each time the observed installed-app list changes,
 * passing along the package names held by the activity's view model.
 */
package ru.pelnero.mobile_control.ui.activity;

import android.content.pm.ApplicationInfo;

import androidx.lifecycle.Observer;

import java.util.List;

final class AppListObserver implements Observer<List<ApplicationInfo>> {
    final AddAppActivity activity;

    AppListObserver(AddAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<ApplicationInfo> installedApps) {
        AddAppActivity.adapterOf(this.activity).setApps(installedApps, AddAppActivity.viewModelOf(this.activity).getPackageNames());
    }
}
