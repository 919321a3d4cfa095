// Stands for the obfuscated Koin 1.0 name org.koin.dsl.definition.Kind; hands on to Koin 2.0.1's
// org.koin.core.definition.Kind.
package g.a.d.b;

import org.koin.core.definition.Kind;

public enum c_2 {
    Single(Kind.Single),
    Factory(Kind.Factory);

    final Kind kind;

    c_2(Kind kind) {
        this.kind = kind;
    }
}
