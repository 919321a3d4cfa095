// Stands for the Koin 1.0 org.koin.core.instance.InstanceRegistry (a = resolve), whose obfuscated name the project
// never spells (it only calls koinContext.a().a(request)); hands on to Koin 2.0.1: Scope.get(Class, Qualifier, params)
// in the request's scope, else the scope of the definition running now, else GlobalContext's root scope.
package g.a.c.b;

import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

public final class i {
    private final g.a.d.a.a_2 module;

    public i(g.a.d.a.a_2 module) {
        this.module = module;
    }

    public Object a(k request) {
        Scope scope = request.scope != null ? request.scope.real() : null;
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
                    if (list instanceof g.a.c.c.a_2) {
                        return ((g.a.c.c.a_2) list).real();
                    }
                    return list instanceof DefinitionParameters ? (DefinitionParameters) list
                            : DefinitionParametersKt.emptyParametersHolder();
                });
    }
}
