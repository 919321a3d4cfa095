package d.f.a;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.functions.Function0.
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
