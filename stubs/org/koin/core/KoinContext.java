// Stand-in for Koin 1.0 (not served by the registry): org.koin.core.KoinContext (getInstanceRegistry). Hands on to
// Koin 2.0.1 through InstanceRegistry, which resolves from the real Koin scopes.
package org.koin.core;

import org.koin.core.instance.InstanceRegistry;
import org.koin.dsl.context.ModuleDefinition;

public final class KoinContext {
    private final InstanceRegistry instanceRegistry;

    public KoinContext(ModuleDefinition module) {
        this.instanceRegistry = new InstanceRegistry(module);
    }

    public InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }
}
