/*
 * Sets up logging and dependency injection once, when the application process starts. XLog is
 * configured first, with a fixed tag and a PrefixedFormatter for borders. Koin is then started
 * with the module from ModuleHolder.
 */
package ru.pelnero.mobile_control;

import androidx.multidex.MultiDexApplication;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;

import kotlin.collections.CollectionsKt;

import org.koin.android.ext.android.ComponentCallbacksExtKt;

import ru.pelnero.mobile_control.injection.KoinLogger;
import ru.pelnero.mobile_control.injection.ModuleHolder;
import ru.pelnero.mobile_control.utils.PrefixedFormatter;

public final class App extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LogConfiguration.Builder builder = new LogConfiguration.Builder();
        // Level NONE makes XLog drop every message, so the tag and formatter below only take
        // effect if this level is raised.
        builder.logLevel(LogLevel.NONE);
        builder.tag("MobileControl");
        builder.st(2);
        builder.b();
        builder.borderFormatter(new PrefixedFormatter());
        XLog.init(builder.build(), new AndroidPrinter());
        // Koin is started on this Application with a one-element module list and a KoinLogger
        // constructed with false.
        ComponentCallbacksExtKt.startKoin$default(this, this, CollectionsKt.listOf(ModuleHolder.getModule()), null, false, new KoinLogger(false), 12, null);
    }
}
