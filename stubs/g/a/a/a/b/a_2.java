// Stands for the obfuscated Koin 1.0 name org.koin.android.ext.koin.ContextExtKt (a = androidContext,
// b = androidApplication, on a ModuleDefinition); hands on to Koin 2.0.1's ModuleExtKt on the real Scope.
package g.a.a.a.b;

import android.app.Application;
import android.content.Context;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class a_2 {
    private a_2() {
    }

    public static Context a(g.a.d.a.a_2 module) {
        return ModuleExtKt.androidContext(scope(module));
    }

    public static Application b(g.a.d.a.a_2 module) {
        return ModuleExtKt.androidApplication(scope(module));
    }

    private static Scope scope(g.a.d.a.a_2 module) {
        Scope scope = module.scope();
        return scope != null ? scope : GlobalContext.get().getKoin().getRootScope();
    }
}
