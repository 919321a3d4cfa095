// Stands for the obfuscated Koin 1.0 name org.koin.core.parameter.ParameterList; hands on to Koin 2.0.1: wraps the
// real org.koin.core.parameter.DefinitionParameters.
package g.a.c.c;

import org.koin.core.parameter.DefinitionParameters;

public final class a_2 {
    private final DefinitionParameters parameters;

    public a_2(DefinitionParameters parameters) {
        this.parameters = parameters;
    }

    public DefinitionParameters real() {
        return parameters;
    }
}
