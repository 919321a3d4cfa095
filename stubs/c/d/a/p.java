package c.d.a;

import com.squareup.moshi.JsonAdapter;

// Stand-in for an obfuscated Moshi 1.8.0 name used by the decompiled code: com.squareup.moshi.JsonAdapter
// (a = toJson); p.Factory is JsonAdapter.Factory.
public final class p<T> {
    private final JsonAdapter<T> adapter;

    p(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public String a(T value) {
        return adapter.toJson(value);
    }

    public interface Factory extends JsonAdapter.Factory {
    }
}
