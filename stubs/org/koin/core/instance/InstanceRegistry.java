// Stand-in for Koin 1.0 (not served by the registry): org.koin.core.instance.InstanceRegistry (resolve). Hands on to
// Koin 2.0.1: Scope.get(Class, Qualifier, params) in the request's scope, else the scope of the definition running
// now, else GlobalContext's root scope.
package org.koin.core.instance;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.parameter.ParameterList;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;
import org.koin.dsl.context.ModuleDefinition;

import kotlin.jvm.functions.Function0;

public final class InstanceRegistry {
    private final ModuleDefinition module;

    public InstanceRegistry(ModuleDefinition module) {
        this.module = module;
    }

    public Object resolve(InstanceRequest request) {
        Scope scope = request.scope;
        if (scope == null && module != null) {
            scope = module.scope();
        }
        if (scope == null) {
            scope = GlobalContext.get().getKoin().getRootScope();
        }
        Function0<?> parameters = request.parameters;
        return scope.get(request.type,
                request.name == null || request.name.isEmpty() ? null : QualifierKt.named(request.name),
                parameters == null ? null : () -> {
                    Object list = parameters.invoke();
                    if (list instanceof ParameterList) {
                        return ((ParameterList) list).real();
                    }
                    return list instanceof DefinitionParameters ? (DefinitionParameters) list
                            : DefinitionParametersKt.emptyParametersHolder();
                });
    }
}
