/*
 * Wraps ApplicationListAdapter.submitList as a one-argument Kotlin function bound to one adapter,
 * so a paged list of application items can go wherever a Function1 is expected, such as an
 * observer callback. invoke casts its argument to PagedList, forwards it and returns Unit. The
 * owner, name and signature methods describe the target method for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import ru.pelnero.mobile_control.adapters.ApplicationListAdapter;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

// Function reference to ApplicationListAdapter.submitList
final class AppListSubmitRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        submitList((androidx.paging.PagedList) o);
        return Unit.INSTANCE;
    }

    public final void submitList(androidx.paging.PagedList<ApplicationItem> list) {
        ((ApplicationListAdapter) receiver).submitList(list);
    }

    AppListSubmitRef(ApplicationListAdapter receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ApplicationListAdapter.class);
    }

    @Override
    public final String getSignature() {
        return "submitList(Landroidx/paging/PagedList;)V";
    }

    @Override
    public final String getName() {
        return "submitList";
    }
}
