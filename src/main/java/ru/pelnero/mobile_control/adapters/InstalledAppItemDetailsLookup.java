/*
 * Finds the installed-app row under a touch event and returns the details its holder supplies, or
 * null when the touch misses every child view or lands on a holder that is not an installed-app
 * item holder.
 */
package ru.pelnero.mobile_control.adapters;

import android.content.pm.ApplicationInfo;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public final class InstalledAppItemDetailsLookup extends ItemDetailsLookup<ApplicationInfo> {
    private final RecyclerView recyclerView;

    @Override
    public InstalledAppItemDetails getItemDetails(MotionEvent e) {
        View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(view);
        // Other holder types become null here so the cast below cannot throw.
        if (!(viewHolder instanceof ApplicationInfoAdapter.ItemHolder)) {
            viewHolder = null;
        }
        ApplicationInfoAdapter.ItemHolder itemHolder = (ApplicationInfoAdapter.ItemHolder) viewHolder;
        if (itemHolder != null) {
            return itemHolder.getItemDetails();
        }
        return null;
    }

    public InstalledAppItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
