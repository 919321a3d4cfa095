package d.c;

// Stand-in for an obfuscated kotlin-stdlib name used by the decompiled Java code: kotlin.coroutines.Continuation.
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
