// Stand-in for Koin 1.0 (not served by the registry): org.koin.dsl.definition.Kind; hands on to Koin 2.0.1's
// org.koin.core.definition.Kind.
package org.koin.dsl.definition;

public enum Kind {
    Single(org.koin.core.definition.Kind.Single),
    Factory(org.koin.core.definition.Kind.Factory);

    final org.koin.core.definition.Kind kind;

    Kind(org.koin.core.definition.Kind kind) {
        this.kind = kind;
    }
}
