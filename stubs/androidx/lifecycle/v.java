package androidx.lifecycle;

// Stand-in for the obfuscated name of androidx.lifecycle.Observer (a = onChanged), as the
// decompiled observers implement it; hands on to the real Observer.
public interface v extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
