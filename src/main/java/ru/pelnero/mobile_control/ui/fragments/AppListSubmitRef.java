package ru.pelnero.mobile_control.ui.fragments;

import ru.pelnero.mobile_control.adapters.ApplicationListAdapter;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

// Function reference to ApplicationListAdapter.submitList
final class AppListSubmitRef extends d.f.b.i implements d.f.a.l {

    /**
     * Passes a paged list of applications to the adapter.
     */
    @Override
    public Object a(Object o) {
        submitList((androidx.paging.PagedList) o);
        return d.z.a;
    }

    public final void submitList(androidx.paging.PagedList<ApplicationItem> p1) {
        ((ApplicationListAdapter) c).submitList(p1);
    }

    /**
     * The adapter is bound as receiver with arity 1.
     */
    AppListSubmitRef(ApplicationListAdapter receiver) {
        super(1, receiver);
    }

    @Override
    public final d.i.e_2 d() {
        return d.f.b.w.a(ApplicationListAdapter.class);
    }

    /**
     * Must match the adapter's submitList signature for reflection.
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
