package d.a;

import java.util.List;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.collections.CollectionsKt (a = listOf).
public final class o {
    private o() {
    }

    public static <T> List<T> a(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
