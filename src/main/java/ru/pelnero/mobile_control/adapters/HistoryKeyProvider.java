/*
 * Converts between adapter positions in the header-shifted history list and history ids used as
 * selection keys, using the adapter's position translation in both directions.
 */
package ru.pelnero.mobile_control.adapters;

import androidx.recyclerview.selection.ItemKeyProvider;

import ru.pelnero.mobile_control.models.db.HistoryAppItem;

public final class HistoryKeyProvider extends ItemKeyProvider {
    final HistoryListAdapter adapter;

    @Override
    public int getPosition(Object key) {
        return findPositionForId(((Number) key).longValue());
    }

    @Override
    public Long getKey(int position) {
        int modelPos = this.adapter.adapterToDataPosition(position);
        // A negative data position means the header row, which therefore gets no key and cannot be
        // selected.
        if (modelPos < 0) {
            return null;
        }
        HistoryAppItem historyItem = this.adapter.getItem(modelPos);
        if (historyItem != null) {
            return Long.valueOf(historyItem.getId());
        }
        return null;
    }

    public final int findPositionForId(long id) {
        Integer dataPos = this.adapter.findDataPosition(id);
        if (dataPos != null) {
            return this.adapter.dataToAdapterPosition(dataPos.intValue());
        }
        // -1, RecyclerView.NO_POSITION, reports that the adapter found no row for this id.
        return -1;
    }

    HistoryKeyProvider(HistoryListAdapter adapter, int scope) {
        super(scope);
        this.adapter = adapter;
    }
}
