/*
 * Handles a tap on an entry in the IP chooser by posting a task that copies that entry into the
 * fragment's address input.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.content.DialogInterface;

final class IpItemClickListener implements DialogInterface.OnClickListener {
    final ServIpPreferenceDialogFragment owner;

    IpItemClickListener(ServIpPreferenceDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // Posting queues the text change on the input view instead of applying it inside the
        // dialog callback.
        ServIpPreferenceDialogFragment.getIpAddressInput(this.owner).post(new SetTextRunnable(this, position));
    }
}
