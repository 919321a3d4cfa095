/*
 * Forwards each list swap in the paged differ to its HeaderAdapter, so the adapter can recompute
 * whether the header row is shown.
 */
package ru.pelnero.mobile_control.adapters;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

final class HeaderPagedListListener<T> implements AsyncPagedListDiffer.PagedListListener<T> {
    final HeaderAdapter adapter;

    @Override
    public final void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        this.adapter.onCurrentListChanged(previousList, currentList);
    }

    HeaderPagedListListener(HeaderAdapter adapter) {
        this.adapter = adapter;
    }
}
