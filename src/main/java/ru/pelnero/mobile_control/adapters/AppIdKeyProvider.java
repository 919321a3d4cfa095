/*
 * Maps between adapter positions in the header-shifted application list and item ids used as
 * selection keys, delegating both directions to the adapter's position helpers.
 */
package ru.pelnero.mobile_control.adapters;

import androidx.recyclerview.selection.ItemKeyProvider;

import ru.pelnero.mobile_control.models.db.ApplicationItem;

public final class AppIdKeyProvider extends ItemKeyProvider {
    final ApplicationListAdapter adapter;

    @Override
    public int getPosition(Object key) {
        return findPositionForId(((Number) key).longValue());
    }

    @Override
    public Long getKey(int position) {
        int modelPos = this.adapter.adapterToDataPosition(position);
        // With the header shown, adapter position 0 gives data position -1, so the header row has
        // no key; adapter position 3 maps to data item 2.
        if (modelPos < 0) {
            return null;
        }
        ApplicationItem applicationItem = this.adapter.getItem(modelPos);
        if (applicationItem != null) {
            return Long.valueOf(applicationItem.getId());
        }
        return null;
    }

    public final int findPositionForId(long id) {
        Integer dataPos = this.adapter.findDataPosition(id);
        if (dataPos != null) {
            return this.adapter.dataToAdapterPosition(dataPos.intValue());
        }
        // -1 is RecyclerView.NO_POSITION, telling the selection library the adapter found no row
        // for this id.
        return -1;
    }

    AppIdKeyProvider(ApplicationListAdapter adapter, int scope) {
        super(scope);
        this.adapter = adapter;
    }
}
