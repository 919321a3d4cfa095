// Stand-in for Koin 1.0 (not served by the registry): org.koin.dsl.context.ModuleDefinition (getDefinitions,
// getKoinContext). Hands on to Koin 2.0.1: wraps a real org.koin.core.module.Module, adding to getDefinitions()
// declares into it, and lookups through getKoinContext() resolve in the real Scope of the definition running now.
package org.koin.dsl.context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.koin.core.KoinContext;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.koin.dsl.definition.BeanDefinition;

public final class ModuleDefinition {
    private final Module module;
    private final ThreadLocal<Scope> current = new ThreadLocal<>();
    private final KoinContext koinContext = new KoinContext(this);
    /**
     * Only add declares. Removing or clearing entries leaves them declared in the Koin 2.0.1
     * module.
     */
    private final ArrayList<BeanDefinition<?>> definitions = new ArrayList<BeanDefinition<?>>() {
        @Override
        public boolean add(BeanDefinition<?> definition) {
            definition.declareInto(ModuleDefinition.this);
            return super.add(definition);
        }
    };

    public ModuleDefinition(Module module) {
        this.module = module;
    }

    public ArrayList<BeanDefinition<?>> getDefinitions() {
        return definitions;
    }

    public KoinContext getKoinContext() {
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
