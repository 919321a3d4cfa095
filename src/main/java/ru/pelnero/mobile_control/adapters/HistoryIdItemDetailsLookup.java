/*
 * Turns a touch on the history list into selection details by finding the child view under the
 * event's coordinates and, only when its holder is a history item holder, asking that holder for
 * its details.
 */
package ru.pelnero.mobile_control.adapters;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryIdItemDetailsLookup extends ItemDetailsLookup<Long> {
    private final RecyclerView recyclerView;

    @Override
    public HistoryIdItemDetails getItemDetails(MotionEvent e) {
        View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view == null) {
            return null;
        }
        RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(view);
        // Any other holder type, such as a header, becomes null, so the cast cannot fail and the
        // touch selects nothing.
        if (!(viewHolder instanceof HistoryListAdapter.ItemHolder)) {
            viewHolder = null;
        }
        HistoryListAdapter.ItemHolder itemHolder = (HistoryListAdapter.ItemHolder) viewHolder;
        if (itemHolder != null) {
            return itemHolder.getItemDetails();
        }
        return null;
    }

    public HistoryIdItemDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
