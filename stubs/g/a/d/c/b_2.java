// Stands for the obfuscated Koin 1.0 name org.koin.dsl.module.ModuleKt (a = module$default); hands on to Koin 2.0.1:
// the definitions are declared at once into a real org.koin.core.module.Module, and the Koin 1.0 module function
// returned gives the ModuleDefinition that holds it (g.a.d.a.a_2.module()).
package g.a.d.c;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class b_2 {
    private b_2() {
    }

    /** module(path = "", createOnStart = false, override = false, definition); mask bits 1, 2, 4 default the first three. */
    public static Function1<g.a.c.c_2, g.a.d.a.a_2> a(String path, boolean createOnStart, boolean override,
            Function1<g.a.d.a.a_2, ?> definition, int mask, Object marker) {
        g.a.d.a.a_2 module = new g.a.d.a.a_2(new Module((mask & 2) == 0 && createOnStart, (mask & 4) == 0 && override));
        definition.invoke(module);
        return koinContext -> module;
    }
}
