// Stand-in for Koin 1.0 (not served by the registry): org.koin.core.parameter.ParameterList; wraps Koin 2.0.1's
// DefinitionParameters.
package org.koin.core.parameter;

public final class ParameterList {
    private final DefinitionParameters parameters;

    public ParameterList(DefinitionParameters parameters) {
        this.parameters = parameters;
    }

    public DefinitionParameters real() {
        return parameters;
    }
}
