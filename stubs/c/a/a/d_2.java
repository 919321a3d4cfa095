package c.a.a;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;

// Stand-in for an obfuscated XLog (com.elvishew:xlog 1.6.1) name used by the decompiled code:
// com.elvishew.xlog.XLog. a = d (debug), b = w (warning), c = i (info), d = json,
// a(String, Throwable) = e (error), e = tag, a(LogConfiguration, Printer) = init.
public final class d_2 {
    private d_2() {
    }

    public static void a(LogConfiguration configuration, c.a.a.d.b_2 printer) {
        XLog.init(configuration, printer);
    }

    public static void a(Object object) {
        XLog.d(object);
    }

    public static void a(String message) {
        XLog.d(message);
    }

    public static void a(String format, Object... args) {
        XLog.d(format, args);
    }

    public static void a(String message, Throwable error) {
        XLog.e(message, error);
    }

    public static void b(String message) {
        XLog.w(message);
    }

    public static void b(String format, Object... args) {
        XLog.w(format, args);
    }

    public static void c(String message) {
        XLog.i(message);
    }

    public static void c(String format, Object... args) {
        XLog.i(format, args);
    }

    public static void d(String json) {
        XLog.json(json);
    }

    /** b() = b (a logger with a border); see {@link Built}. */
    public static Built b() {
        return new Built(XLog.b());
    }

    public static Tagged e(String tag) {
        return new Tagged(XLog.tag(tag));
    }

    /** A logger being built: d() = st(1) (the calling method), c() = t (thread info), a = d (debug). */
    public static final class Built {
        private final Logger.Builder builder;

        Built(Logger.Builder builder) {
            this.builder = builder;
        }

        public Built d() {
            builder.st(1);
            return this;
        }

        public Built c() {
            builder.t();
            return this;
        }

        public void a(String format, Object... args) {
            builder.d(format, args);
        }
    }

    /** A tagged logger: a = d (debug), b(String) = i (info), b(String, Object...) = e (error). */
    public static final class Tagged {
        private final Logger.Builder builder;

        Tagged(Logger.Builder builder) {
            this.builder = builder;
        }

        public void a(String message) {
            builder.d(message);
        }

        public void b(String message) {
            builder.i(message);
        }

        public void b(String format, Object... args) {
            builder.e(format, args);
        }
    }
}
