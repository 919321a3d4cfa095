// Stands for the obfuscated Koin 1.0 name org.koin.android.ext.android.ComponentCallbacksExtKt (a = startKoin$default,
// a(owner) = getKoin); hands on to Koin 2.0.1: starts the real GlobalContext, and lookups resolve from it.
package g.a.a.a.a;

import android.content.ComponentCallbacks;
import android.content.Context;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;

public final class a_2 {
    private a_2() {
    }

    /** getKoin(): lookups through it resolve in GlobalContext's root scope. */
    public static g.a.c.c_2 a(ComponentCallbacks owner) {
        return new g.a.c.c_2(null);
    }

    /**
     * startKoin(androidContext, modules, extraProperties = HashMap(), loadPropertiesFromFile = true,
     * logger = AndroidLogger()); mask bits 4, 8, 16 default the last three.
     */
    public static g.a.c.c_2 a(ComponentCallbacks owner, Context androidContext, List<?> modules,
            Map<String, Object> extraProperties, boolean loadPropertiesFromFile, g.a.g.b_2 logger, int mask, Object marker) {
        if (GlobalContext.getOrNull() != null) {
            GlobalContext.stop(); // a second Application.onCreate in one process (Robolectric tests) starts afresh
        }
        KoinApplication app = KoinApplication.create();
        GlobalContext.start(app);
        if ((mask & 16) != 0 || logger == null) {
            KoinExtKt.androidLogger(app, Level.INFO);
        } else {
            app.logger(new LoggerBridge(logger));
        }
        KoinExtKt.androidContext(app, androidContext);
        if ((mask & 4) == 0 && extraProperties != null) {
            app.properties(extraProperties);
        }
        if ((mask & 8) != 0 || loadPropertiesFromFile) {
            KoinExtKt.androidFileProperties(app, "koin.properties");
        }
        List<Module> real = new ArrayList<>();
        for (Object module : modules) {
            real.add(module instanceof Module ? (Module) module
                    : ((Function1<g.a.c.c_2, g.a.d.a.a_2>) module).invoke(new g.a.c.c_2(null)).module());
        }
        app.modules(real);
        app.createEagerInstances();
        return new g.a.c.c_2(null);
    }

    /** The Koin 1.0 logger (a = err, b = debug, c = info) as a Koin 2.0.1 logger. */
    private static final class LoggerBridge extends Logger {
        private final g.a.g.b_2 logger;

        LoggerBridge(g.a.g.b_2 logger) {
            super(Level.DEBUG);
            this.logger = logger;
        }

        @Override
        public void log(Level level, String msg) {
            if (level == Level.ERROR) {
                logger.a(msg);
            } else if (level == Level.DEBUG) {
                logger.b(msg);
            } else {
                logger.c(msg);
            }
        }
    }
}
