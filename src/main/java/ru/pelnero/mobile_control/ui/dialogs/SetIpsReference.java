package ru.pelnero.mobile_control.ui.dialogs;

import d.f.b.w;
import d.z;

import java.util.List;

/**
 * Function reference to setIps, bound to a ServIpPreferenceDialogFragment and taking one argument.
 */
final class SetIpsReference extends d.f.b.i implements d.f.a.l {
    SetIpsReference(ServIpPreferenceDialogFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "setIps";
    }

    @Override
    public final d.i.e_2 d() {
        return w.a(ServIpPreferenceDialogFragment.class);
    }

    @Override
    public final String f() {
        // The JVM signature: one List parameter and a void return.
        return "setIps(Ljava/util/List;)V";
    }

    public final void setIps2(List<String> ips) {
        ServIpPreferenceDialogFragment.updateIps((ServIpPreferenceDialogFragment) this.c, ips);
    }

    @Override
    public Object a(Object obj) {
        // The list is passed on unchecked; the call returns the unit value.
        setIps2((List) obj);
        return z.a;
    }
}
