package d;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.Lazy.
public interface g_2<T> extends kotlin.Lazy<T> {
}
