package c.d.a;

import com.squareup.moshi.Moshi;

// Stand-in for an obfuscated Moshi 1.8.0 name used by the decompiled code: com.squareup.moshi.Moshi
// (a(Class) = adapter); its Builder with a(Factory) = add, a() = build.
public final class E {
    private final Moshi moshi;

    E(Moshi moshi) {
        this.moshi = moshi;
    }

    public <T> p<T> a(Class<T> type) {
        return new p<>(moshi.adapter(type));
    }

    public static final class Builder {
        private final Moshi.Builder builder = new Moshi.Builder();

        public Builder a(p.Factory factory) {
            builder.add(factory);
            return this;
        }

        public E a() {
            return new E(builder.build());
        }
    }
}
