// Stands for the obfuscated Koin 1.0 name org.koin.dsl.definition.BeanDefinition; hands on to Koin 2.0.1: declareInto()
// builds an org.koin.core.definition.BeanDefinition whose definition runs the Koin 1.0 Function1 on a ParameterList.
package g.a.d.b;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.QualifierKt;

public final class b_2<T> {
    private final String name;
    private final Class<?> type;
    private final c_2 kind;
    private final boolean isEager;
    private final boolean allowOverride;
    private final Function1<g.a.c.c.a_2, ? extends T> definition;

    /**
     * The Koin 1.0 $default constructor: (name, clazz, types, path, kind, isEager, allowOverride, attributes,
     * definition, mask, marker); types, path and attributes have no Koin 2.0.1 counterpart and are not used.
     */
    public b_2(String name, Object clazz, List<?> types, Object path, c_2 kind, boolean isEager, boolean allowOverride,
            Map<String, Object> attributes, Function1<g.a.c.c.a_2, ? extends T> definition, int mask, DefaultConstructorMarker marker) {
        this.name = (mask & 1) != 0 || name == null ? "" : name;
        this.type = g.a.c.b.k.javaClass(clazz);
        this.kind = kind;
        this.isEager = (mask & 32) == 0 && isEager;
        this.allowOverride = (mask & 64) == 0 && allowOverride;
        this.definition = definition;
    }

    /** Declares this definition into a real Koin 2.0.1 module, running it with `module` as the current scope. */
    public void declareInto(g.a.d.a.a_2 module) {
        BeanDefinition<T> real = new BeanDefinition<>(name.isEmpty() ? null : QualifierKt.named(name), null,
                JvmClassMappingKt.getKotlinClass(type));
        real.setKind(kind.kind);
        real.setDefinition((scope, parameters) -> module.run(scope, () -> definition.invoke(new g.a.c.c.a_2(parameters))));
        module.module().declareDefinition(real, new Options(isEager, allowOverride));
    }
}
