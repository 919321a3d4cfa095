// Stand-in for Koin 1.0 (not served by the registry): org.koin.log.Logger; ComponentCallbacksExtKt installs it as a
// Koin 2.0.1 logger when Koin starts.
package org.koin.log;

public interface Logger {
    void err(String msg);

    void debug(String msg);

    void info(String msg);
}
