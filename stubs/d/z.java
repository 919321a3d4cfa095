package d;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.Unit (a = INSTANCE).
public final class z {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z() {
    }
}
