/*
 * Binds FragmentNotifications.showErrorDialog to one fragment as a Kotlin Function1. invoke casts
 * the argument to Throwable, forwards it to that fragment and returns Unit. The owner, name and
 * signature methods describe the referenced method for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to FragmentNotifications.showErrorDialog
final class NotificationsErrorDialogRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        showErrorDialog((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void showErrorDialog(Throwable error) {
        ((FragmentNotifications) receiver).showErrorDialog(error);
    }

    NotificationsErrorDialogRef(FragmentNotifications receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FragmentNotifications.class);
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
