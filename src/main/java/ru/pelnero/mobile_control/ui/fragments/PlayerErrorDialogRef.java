/*
 * Binds PlayerControlFragment.showErrorDialog to one fragment as a Kotlin Function1. invoke casts
 * its argument to Throwable, hands it to that fragment and returns Unit. getOwner, getName and
 * getSignature identify the referenced method for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to PlayerControlFragment.showErrorDialog
final class PlayerErrorDialogRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        showErrorDialog((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void showErrorDialog(Throwable error) {
        ((PlayerControlFragment) receiver).showErrorDialog(error);
    }

    PlayerErrorDialogRef(PlayerControlFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlayerControlFragment.class);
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
