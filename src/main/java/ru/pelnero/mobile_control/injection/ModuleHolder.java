package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;

import g.a.c.c_2;
import g.a.d.a.a_2;
import g.a.d.c.b_2;

/**
 * Holds the one module built from AppModuleDefinition, created once when the class is first
 * loaded.
 */
public final class ModuleHolder {
    private static final Function1<c_2, a_2> module;

    public static final Function1<c_2, a_2> getModule() {
        return module;
    }

    static {
        // The mask 7 marks the first three arguments as defaults, so the nulls and falses passed
        // here are replaced by their default values.
        module = b_2.a(null, false, false, (Function1) AppModuleDefinition.INSTANCE, 7, null);
    }
}
