// Stand-in for Koin 1.0 (not served by the registry): org.koin.core.instance.InstanceRequest (name, clazz, scope,
// parameters); the scope is Koin 2.0.1's, in which InstanceRegistry resolves it.
package org.koin.core.instance;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

public final class InstanceRequest {
    final String name;
    final Class<?> type;
    final Scope scope;
    final Function0<?> parameters;

    public InstanceRequest(String name, KClass<?> clazz, Scope scope, Function0<?> parameters) {
        this.name = name;
        this.type = JvmClassMappingKt.getJavaClass(clazz);
        this.scope = scope;
        this.parameters = parameters;
    }
}
