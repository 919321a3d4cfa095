package ru.pelnero.mobile_control.ui.fragments;

import ru.pelnero.mobile_control.adapters.HistoryListAdapter;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

// Function reference to HistoryListAdapter.submitList
final class HistoryListSubmitRef extends d.f.b.i implements d.f.a.l {

    /**
     * Forwards a paged list of history items to the adapter; this is the observer target for list
     * updates.
     */
    @Override
    public Object a(Object o) {
        submitList((androidx.paging.PagedList) o);
        return d.z.a;
    }

    public final void submitList(androidx.paging.PagedList<HistoryAppItem> p1) {
        ((HistoryListAdapter) c).submitList(p1);
    }

    /**
     * The adapter is the bound receiver with arity 1.
     */
    HistoryListSubmitRef(HistoryListAdapter receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(HistoryListAdapter.class);
    }

    /**
     * Descriptor names the platform PagedList type, which b.o.r stands for here; keep it matching
     * the adapter method.
     */
    @Override
    public final String f() {
        return "submitList(Landroidx/paging/PagedList;)V";
    }

    @Override
    public final String getName() {
        return "submitList";
    }
}
