// Stand-in for Koin 1.0 (not served by the registry): org.koin.android.ext.android.ComponentCallbacksExtKt
// (startKoin with its defaulted arguments, getKoin). Hands on to Koin 2.0.1: starts the real GlobalContext, and
// lookups resolve from it.
package org.koin.android.ext.android;

import android.content.ComponentCallbacks;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.KoinContext;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.log.Logger;

public final class ComponentCallbacksExtKt {
    private ComponentCallbacksExtKt() {
    }

    /** Lookups through the context it gives resolve in GlobalContext's root scope. */
    public static KoinContext getKoin(ComponentCallbacks owner) {
        // Every call builds a new context, unlike Koin 1.0, which returns its one shared context.
        return new KoinContext(null);
    }

    /**
     * startKoin(androidContext, modules, extraProperties = HashMap(), loadPropertiesFromFile = true,
     * logger = AndroidLogger()); mask bits 4, 8, 16 default the last three.
     */
    @SuppressWarnings("unchecked")
    public static KoinContext startKoin$default(ComponentCallbacks owner, Context androidContext, List<?> modules,
            Map<String, Object> extraProperties, boolean loadPropertiesFromFile, Logger logger, int mask, Object marker) {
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
        // Koin 1.0 takes only module functions. Here a Koin 2.0.1 Module is also accepted as it
        // is.
        for (Object module : modules) {
            real.add(module instanceof Module ? (Module) module
                    : ((Function1<KoinContext, ModuleDefinition>) module).invoke(new KoinContext(null)).module());
        }
        app.modules(real);
        app.createEagerInstances();
        return new KoinContext(null);
    }

    /** The Koin 1.0 logger as a Koin 2.0.1 logger. */
    private static final class LoggerBridge extends org.koin.core.logger.Logger {
        private final Logger logger;

        LoggerBridge(Logger logger) {
            super(Level.DEBUG);
            this.logger = logger;
        }

        @Override
        public void log(Level level, String msg) {
            if (level == Level.ERROR) {
                logger.err(msg);
            } else if (level == Level.DEBUG) {
                logger.debug(msg);
            } else {
                logger.info(msg);
            }
        }
    }
}
