// Stand-in for Koin 1.0 (not served by the registry): org.koin.android.ext.koin.ContextExtKt (androidContext,
// androidApplication on a ModuleDefinition). Hands on to Koin 2.0.1's ModuleExtKt on the real Scope.
package org.koin.android.ext.koin;

import android.app.Application;
import android.content.Context;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;
import org.koin.dsl.context.ModuleDefinition;

public final class ContextExtKt {
    private ContextExtKt() {
    }

    public static Context androidContext(ModuleDefinition module) {
        return ModuleExtKt.androidContext(scope(module));
    }

    public static Application androidApplication(ModuleDefinition module) {
        return ModuleExtKt.androidApplication(scope(module));
    }

    private static Scope scope(ModuleDefinition module) {
        Scope scope = module.scope();
        return scope != null ? scope : GlobalContext.get().getKoin().getRootScope();
    }
}
