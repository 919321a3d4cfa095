/*
 * Tells the paging differ how to compare history entries: equal ids mean the same row, and a row
 * is rebound only when equals finds its contents changed.
 */
package ru.pelnero.mobile_control.adapters;

import ru.pelnero.mobile_control.models.db.HistoryAppItem;

import androidx.recyclerview.widget.DiffUtil;

public final class HistoryItemDiffCallback extends DiffUtil.ItemCallback<HistoryAppItem> {
    @Override
    public boolean areItemsTheSame(HistoryAppItem oldHistoryAppItem, HistoryAppItem newHistoryAppItem) {
        return oldHistoryAppItem.getId() == newHistoryAppItem.getId();
    }

    @Override
    public boolean areContentsTheSame(HistoryAppItem oldHistoryAppItem, HistoryAppItem newHistoryAppItem) {
        return oldHistoryAppItem.equals(newHistoryAppItem);
    }

    HistoryItemDiffCallback() {
    }
}
