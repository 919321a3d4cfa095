/*
 * Binds PlayerControlFragment.showErrorDialog to one fragment as a Kotlin Function1, so errors
 * emitted elsewhere reach that fragment's dialog. invoke casts its argument to Throwable, forwards
 * it and returns Unit. getOwner, getName and getSignature give Kotlin reflection the target's
 * class, name and JVM descriptor.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to PlayerControlFragment.showErrorDialog
final class ControlErrorDialogRef extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        showErrorDialog((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void showErrorDialog(Throwable error) {
        ((PlayerControlFragment) receiver).showErrorDialog(error);
    }

    /**
     * Arity 1 with the fragment as bound receiver; the receiver is held in the inherited field
     * receiver.
     */
    ControlErrorDialogRef(PlayerControlFragment receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PlayerControlFragment.class);
    }

    @Override
    public final String getSignature() {
        // Keep this descriptor matching the fragment method's single Throwable parameter and void
        // return.
        return "showErrorDialog(Ljava/lang/Throwable;)V";
    }

    @Override
    public final String getName() {
        return "showErrorDialog";
    }
}
