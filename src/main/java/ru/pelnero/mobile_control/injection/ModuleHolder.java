/*
 * Holds the Koin module function, built once from AppModuleDefinition when the class initialises;
 * getModule returns that same function on every call.
 */
package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

public final class ModuleHolder {
    private static final Function1<KoinContext, ModuleDefinition> module;

    public static final Function1<KoinContext, ModuleDefinition> getModule() {
        return module;
    }

    static {
        module = ModuleKt.module$default(null, false, false, AppModuleDefinition.INSTANCE, 7, null);
    }
}
