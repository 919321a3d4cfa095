/*
 * Wraps HistoryListAdapter.submitList as a one-argument Kotlin function bound to one adapter held
 * in the inherited receiver field, so a paged list of history items can be passed wherever a
 * Function1 is expected. invoke casts its argument to PagedList, submits it and returns Unit. The
 * owner and name methods identify the target for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import ru.pelnero.mobile_control.adapters.HistoryListAdapter;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

// Function reference to HistoryListAdapter.submitList
final class HistoryListSubmitRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        // An argument that is not a PagedList fails here with ClassCastException before it reaches
        // the adapter.
        submitList((androidx.paging.PagedList) o);
        return Unit.INSTANCE;
    }

    public final void submitList(androidx.paging.PagedList<HistoryAppItem> list) {
        ((HistoryListAdapter) receiver).submitList(list);
    }

    HistoryListSubmitRef(HistoryListAdapter receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HistoryListAdapter.class);
    }

    /**
     * Descriptor names the PagedList type; keep it matching
     * the adapter method.
     */
    @Override
    public final String getSignature() {
        return "submitList(Landroidx/paging/PagedList;)V";
    }

    @Override
    public final String getName() {
        return "submitList";
    }
}
