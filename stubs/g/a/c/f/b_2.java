// Stands for the obfuscated Koin 1.0 name org.koin.core.scope.Scope; hands on to Koin 2.0.1: wraps a real
// org.koin.core.scope.Scope that lookups naming this scope resolve in.
package g.a.c.f;

import org.koin.core.scope.Scope;

public final class b_2 {
    private final Scope scope;

    public b_2(Scope scope) {
        this.scope = scope;
    }

    public Scope real() {
        return scope;
    }
}
