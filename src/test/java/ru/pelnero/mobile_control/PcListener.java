package ru.pelnero.mobile_control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/**
 * The PC program in tests: an HTTP listener on 127.0.0.1 that records "<uri> <body>" of each
 * request and answers "OK", with the app's server settings pointed at it.
 */
public final class PcListener {
    public final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final HttpServer server;

    /** Starts listening and stores its address and port in the settings the app reads. */
    public PcListener(Context context) throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Content length 2 matches the two bytes of "OK".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes());
            exchange.close();
        });
        server.start();
        // commit() writes synchronously, so the app reads this port before any request is made.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_ip_adress), "127.0.0.1")
                .putString(context.getString(R.string.key_port), String.valueOf(server.getAddress().getPort())).commit();
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 750 × 20 ms = 15 s; idleFor advances the looper clock, and the sleep lets the server
        // thread answer.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public void stop() {
        // 0: stops without waiting for open exchanges.
        server.stop(0);
    }
}
