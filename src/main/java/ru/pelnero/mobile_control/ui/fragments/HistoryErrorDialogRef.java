/*
 * Binds HistoryNotifFragment.showErrorDialog to one fragment as a Kotlin Function1. invoke casts
 * its argument to Throwable, shows it through that fragment and returns Unit. The owner, name and
 * descriptor methods identify the referenced method for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to HistoryNotifFragment.showErrorDialog
final class HistoryErrorDialogRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        showErrorDialog((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void showErrorDialog(Throwable error) {
        ((HistoryNotifFragment) receiver).showErrorDialog(error);
    }

    HistoryErrorDialogRef(HistoryNotifFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HistoryNotifFragment.class);
    }

    @Override
    public final String getSignature() {
        return "showErrorDialog(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "showErrorDialog";
    }
}
