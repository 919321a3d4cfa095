// Stands for the obfuscated Koin 1.0 name org.koin.dsl.context.ModuleDefinition (b = getDefinitions,
// c = getKoinContext); hands on to Koin 2.0.1: wraps a real org.koin.core.module.Module, adding to b() declares into
// it, and lookups through c() resolve in the real Scope of the definition running now.
package g.a.d.a;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;

public final class a_2 {
    private final Module module;
    private final ThreadLocal<Scope> current = new ThreadLocal<>();
    private final g.a.c.c_2 koinContext = new g.a.c.c_2(this);
    private final ArrayList<g.a.d.b.b_2<?>> definitions = new ArrayList<g.a.d.b.b_2<?>>() {
        @Override
        public boolean add(g.a.d.b.b_2<?> definition) {
            definition.declareInto(a_2.this);
            return super.add(definition);
        }
    };

    public a_2(Module module) {
        this.module = module;
    }

    public ArrayList<g.a.d.b.b_2<?>> b() {
        return definitions;
    }

    public g.a.c.c_2 c() {
        return koinContext;
    }

    public Module module() {
        return module;
    }

    /** The real scope the definition running on this thread was asked from, or null outside a definition. */
    public Scope scope() {
        return current.get();
    }

    public <T> T run(Scope scope, Function0<T> body) {
        Scope previous = current.get();
        current.set(scope);
        try {
            return body.invoke();
        } finally {
            current.set(previous);
        }
    }
}
