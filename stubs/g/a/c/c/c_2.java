// Stands for the obfuscated Koin 1.0 name org.koin.core.parameter.ParameterListKt (a = emptyParameterDefinition);
// hands on to Koin 2.0.1: the list holds DefinitionParametersKt.emptyParametersHolder().
package g.a.c.c;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.DefinitionParametersKt;

public final class c_2 {
    private c_2() {
    }

    public static Function0<a_2> a() {
        return () -> new a_2(DefinitionParametersKt.emptyParametersHolder());
    }
}
