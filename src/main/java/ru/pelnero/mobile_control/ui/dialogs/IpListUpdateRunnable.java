/*
 * Applies a list of IP addresses to the IP dialog fragment. One address fills the input directly,
 * several open a chooser, and none only logs.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.view.View;

import com.elvishew.xlog.XLog;

import java.util.List;

final class IpListUpdateRunnable implements Runnable {
    final int count;
    final List ips;
    final ServIpPreferenceDialogFragment owner;

    IpListUpdateRunnable(ServIpPreferenceDialogFragment owner, int count, List ips) {
        this.owner = owner;
        this.count = count;
        this.ips = ips;
    }

    @Override
    public final void run() {
        // count is used as given and not compared with ips.size(). With count 1, entry 0 is
        // written.
        if (this.count == 1) {
            ServIpPreferenceDialogFragment.getIpAddressInput(this.owner).setText((CharSequence) this.ips.get(0));
        } else if (this.count > 1) {
            // The chooser built from the list is kept in the fragment through setIpsDialog.
            ServIpPreferenceDialogFragment.setIpsDialog(this.owner, this.owner.createIpsDialog(this.ips));
        } else {
            XLog.d("IP list is empty!");
        }
        // The progress bar is hidden in every case.
        ServIpPreferenceDialogFragment.getProgressBar(this.owner).setVisibility(View.GONE);
    }
}
