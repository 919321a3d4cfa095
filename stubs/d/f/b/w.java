package d.f.b;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.internal.Reflection (a = getOrCreateKotlinClass).
public final class w {
    private w() {
    }

    public static d.i.e_2 a(Class<?> type) {
        return new d.i.e_2(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}
