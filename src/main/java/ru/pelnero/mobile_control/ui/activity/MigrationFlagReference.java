/*
 * Exposes MainActivity's onMigratedOldDb as a bound Kotlin function reference. invoke unboxes its
 * argument and forwards the boolean to the activity given at construction. The name, owner and
 * signature methods describe that target for Kotlin reflection.
 */
package ru.pelnero.mobile_control.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class MigrationFlagReference extends FunctionReference implements Function1 {
    MigrationFlagReference(MainActivity activity) {
        // Arity 1, with the activity stored as the receiver that onMigratedOldDb casts back.
        super(1, activity);
    }

    @Override
    public final String getName() {
        return "onMigratedOldDb";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MainActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onMigratedOldDb(Z)V";
    }

    public final void onMigratedOldDb(boolean migrated) {
        MainActivity.dispatchMigratedOldDb((MainActivity) this.receiver, migrated);
    }

    @Override
    public Object invoke(Object arg) {
        // A null argument throws NullPointerException and a non-Boolean one throws
        // ClassCastException. Unit is returned to satisfy Function1.
        onMigratedOldDb(((Boolean) arg).booleanValue());
        return Unit.INSTANCE;
    }
}
