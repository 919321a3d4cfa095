/*
 * Holds one row's adapter position and id key, which the selection library reads through
 * getPosition and getSelectionKey once the lookup class finds the touched row.
 */
package ru.pelnero.mobile_control.adapters;

import androidx.recyclerview.selection.ItemDetailsLookup;

public final class AppIdItemDetails extends ItemDetailsLookup.ItemDetails<Long> {
    private final Long id;
    private final int position;

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public Long getSelectionKey() {
        return this.id;
    }

    public AppIdItemDetails(int position, Long id) {
        this.position = position;
        this.id = id;
    }
}
