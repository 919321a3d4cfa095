package d.f.b;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.jvm.internal.Intrinsics
// (a = areEqual, b = checkParameterIsNotNull, a() = throwNpe).
public final class j {
    private j() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void a() {
        throw new NullPointerException();
    }

    public static void b(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
