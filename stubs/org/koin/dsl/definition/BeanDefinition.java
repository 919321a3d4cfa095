// Stand-in for Koin 1.0 (not served by the registry): org.koin.dsl.definition.BeanDefinition. Hands on to Koin 2.0.1:
// declareInto() builds an org.koin.core.definition.BeanDefinition whose definition runs the Koin 1.0 Function1 on a
// ParameterList.
package org.koin.dsl.definition;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import org.koin.core.definition.Options;
import org.koin.core.parameter.ParameterList;
import org.koin.core.qualifier.QualifierKt;
import org.koin.dsl.context.ModuleDefinition;

public final class BeanDefinition<T> {
    private final String name;
    private final KClass<?> clazz;
    private final Kind kind;
    private final boolean isEager;
    private final boolean allowOverride;
    private final Function1<ParameterList, ? extends T> definition;

    /**
     * The constructor with defaulted arguments: (name, clazz, types, path, kind, isEager, allowOverride, attributes,
     * definition, mask, marker); types, path and attributes have no Koin 2.0.1 counterpart and are not used.
     */
    public BeanDefinition(String name, KClass<?> clazz, List<?> types, Object path, Kind kind, boolean isEager,
            boolean allowOverride, Map<String, Object> attributes, Function1<ParameterList, ? extends T> definition,
            int mask, DefaultConstructorMarker marker) {
        this.name = (mask & 1) != 0 || name == null ? "" : name;
        this.clazz = clazz;
        this.kind = kind;
        this.isEager = (mask & 32) == 0 && isEager;
        this.allowOverride = (mask & 64) == 0 && allowOverride;
        this.definition = definition;
    }

    /** Declares this definition into a real Koin 2.0.1 module, running it with `module` as the current scope. */
    public void declareInto(ModuleDefinition module) {
        org.koin.core.definition.BeanDefinition<T> real = new org.koin.core.definition.BeanDefinition<>(
                name.isEmpty() ? null : QualifierKt.named(name), null,
                clazz);
        real.setKind(kind.kind);
        real.setDefinition((scope, parameters) -> module.run(scope, () -> definition.invoke(new ParameterList(parameters))));
        module.module().declareDefinition(real, new Options(isEager, allowOverride));
    }
}
