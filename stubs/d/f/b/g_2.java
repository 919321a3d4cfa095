package d.f.b;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.internal.DefaultConstructorMarker.
public final class g_2 {
    private g_2() {
    }
}
