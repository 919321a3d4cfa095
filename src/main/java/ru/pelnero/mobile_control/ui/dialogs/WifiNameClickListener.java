/*
 * On click, reads the current Wi-Fi SSID from the preference's name provider, logs it, and puts it
 * into the preference's name input.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.view.View;

import com.elvishew.xlog.XLog;

final class WifiNameClickListener implements View.OnClickListener {
    final WifiNamePreference preference;

    WifiNameClickListener(WifiNamePreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(View v) {
        String ssid = WifiNamePreference.getWifiNameProvider(this.preference).getCurrentSsid();
        XLog.d("WiFiNamePreference click = %s", ssid);
        // The value is written as returned, replacing whatever the field held.
        WifiNamePreference.getWifiNameInput(this.preference).setText(ssid);
    }
}
