/*
 * Turns a touch on the application list into selection details: it finds the child view under the
 * event's coordinates, takes its view holder and, only for an application item holder, asks that
 * holder for its details.
 */
package ru.pelnero.mobile_control.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public final class AppIdItemDetailsLookup extends ItemDetailsLookup<Long> {
    private final RecyclerView recyclerView;

    @Override
    public AppIdItemDetails getItemDetails(MotionEvent e) {
        View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(view);
        // Header or other holder types become null here, so the cast below cannot fail and touches
        // on them yield no selection details.
        if (!(viewHolder instanceof ApplicationListAdapter.ItemHolder)) {
            viewHolder = null;
        }
        ApplicationListAdapter.ItemHolder itemHolder = (ApplicationListAdapter.ItemHolder) viewHolder;
        if (itemHolder != null) {
            return itemHolder.getItemDetails();
        }
        return null;
    }

    public AppIdItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
