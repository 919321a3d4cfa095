package d.f.a;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.functions.Function1 (a = invoke).
public interface l<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R a(P p);

    @Override
    default R invoke(P p) {
        return a(p);
    }
}
