// Stands for the obfuscated Koin 1.0 name org.koin.core.KoinContext (a = getInstanceRegistry); hands on to Koin 2.0.1
// through g.a.c.b.i, which resolves from the real Koin scopes.
package g.a.c;

public final class c_2 {
    private final g.a.c.b.i registry;

    public c_2(g.a.d.a.a_2 module) {
        this.registry = new g.a.c.b.i(module);
    }

    public g.a.c.b.i a() {
        return registry;
    }
}
