// Stand-in for Koin 1.0 (not served by the registry): org.koin.core.parameter.ParameterListKt
// (emptyParameterDefinition); the list holds Koin 2.0.1's DefinitionParametersKt.emptyParametersHolder().
package org.koin.core.parameter;

import kotlin.jvm.functions.Function0;

public final class ParameterListKt {
    private ParameterListKt() {
    }

    public static Function0<ParameterList> emptyParameterDefinition() {
        return () -> new ParameterList(DefinitionParametersKt.emptyParametersHolder());
    }
}
