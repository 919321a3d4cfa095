/*
 * Bound Kotlin function reference to the fragment's setIps. invoke casts its argument to a List
 * and forwards it to updateIps on the fragment given at construction. The name, owner and
 * signature methods describe the target for reflection.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class SetIpsReference extends FunctionReference implements Function1 {
    SetIpsReference(ServIpPreferenceDialogFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "setIps";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ServIpPreferenceDialogFragment.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: takes a java.util.List and returns void.
        return "setIps(Ljava/util/List;)V";
    }

    public final void setIps(List<String> ips) {
        ServIpPreferenceDialogFragment.updateIps((ServIpPreferenceDialogFragment) this.receiver, ips);
    }

    @Override
    public Object invoke(Object arg) {
        // A non-List argument throws ClassCastException. Element types are not checked here.
        setIps((List) arg);
        return Unit.INSTANCE;
    }
}
