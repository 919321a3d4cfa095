package d;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.LazyKt (a = lazy).
public final class i_2 {
    private i_2() {
    }

    public static <T> g_2<T> a(d.f.a.a_2<? extends T> initializer) {
        final kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new g_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
