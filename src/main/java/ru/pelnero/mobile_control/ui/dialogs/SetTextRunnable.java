/*
 * Writes the IP address at the tapped position into the fragment's address input, reaching the
 * fragment through the click listener that created it.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

final class SetTextRunnable implements Runnable {
    final IpItemClickListener owner;
    final int position;

    SetTextRunnable(IpItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        EditText ipAddressInput = ServIpPreferenceDialogFragment.getIpAddressInput(this.owner.owner);
        String[] ips = ServIpPreferenceDialogFragment.getIps(this.owner.owner);
        // A null array throws a Kotlin NullPointerException instead of setting text. A position
        // past the end throws ArrayIndexOutOfBoundsException.
        if (ips != null) {
            ipAddressInput.setText(ips[this.position]);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
