// Stand-in for Koin 1.0 (not served by the registry): org.koin.dsl.module.ModuleKt (module with its defaulted
// arguments). Hands on to Koin 2.0.1: the definitions are declared at once into a real org.koin.core.module.Module,
// and the Koin 1.0 module function returned gives the ModuleDefinition that holds it (ModuleDefinition.module()).
package org.koin.dsl.module;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.core.module.Module;
import org.koin.dsl.context.ModuleDefinition;

public final class ModuleKt {
    private ModuleKt() {
    }

    /** module(path = "", createOnStart = false, override = false, definition); mask bits 1, 2, 4 default the first three. */
    public static Function1<KoinContext, ModuleDefinition> module$default(String path, boolean createOnStart,
            boolean override, Function1<ModuleDefinition, ?> definition, int mask, Object marker) {
        ModuleDefinition module = new ModuleDefinition(new Module((mask & 2) == 0 && createOnStart, (mask & 4) == 0 && override));
        definition.invoke(module);
        // koinContext is ignored here, whereas Koin 1.0 builds a new ModuleDefinition on every
        // call.
        return koinContext -> module;
    }
}
