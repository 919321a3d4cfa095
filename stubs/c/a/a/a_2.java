package c.a.a;

import com.elvishew.xlog.LogConfiguration;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.LogConfiguration; its Builder with a(int) = logLevel, a(String) = tag,
// b(int) = st, a() = b (border on), a(BorderFormatter) = borderFormatter, b() = build.
public final class a_2 {
    private a_2() {
    }

    public static final class Builder {
        private final LogConfiguration.Builder builder = new LogConfiguration.Builder();

        public Builder a(int logLevel) {
            builder.logLevel(logLevel);
            return this;
        }

        public Builder a(String tag) {
            builder.tag(tag);
            return this;
        }

        public Builder b(int stackTraceDepth) {
            builder.st(stackTraceDepth);
            return this;
        }

        public Builder a() {
            builder.b();
            return this;
        }

        public Builder a(c.a.a.a.a.a_2 borderFormatter) {
            builder.borderFormatter(borderFormatter);
            return this;
        }

        public LogConfiguration b() {
            return builder.build();
        }
    }
}
