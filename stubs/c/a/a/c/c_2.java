package c.a.a.c;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.internal.SystemCompat (a = lineSeparator).
public final class c_2 {
    public static final String a = com.elvishew.xlog.internal.SystemCompat.lineSeparator;

    private c_2() {
    }
}
