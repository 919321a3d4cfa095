package ru.pelnero.mobile_control.continuations;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elvishew.xlog.XLog;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.FuelManager;
import com.github.kittinunf.result.Result;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.Channel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.model.MessageData;
import ru.pelnero.mobile_control.model.PlayerControl;
import ru.pelnero.mobile_control.model.VolumeCommand;
import ru.pelnero.mobile_control.network.ApiRepository;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    /**
     * Synchronized because the handler runs on the server's thread while the test thread reads.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer pc;
    private AppDatabase db;

    @Before
    public void startPc() throws Exception {
        XLog.init();
        // the PC program: records "<uri> <body>" and answers OK
        pc = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pc.createContext("/", exchange -> {
            received.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // Content length 2 matches the two bytes of "OK".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("OK".getBytes(UTF_8));
            exchange.close();
        });
        pc.start();
    }

    @After
    public void stop() {
        pc.stop(0);
        // db stays null when a test fails before manager() ran.
        if (db != null) db.close();
    }

    /** Built as the injection factories build it, after the address is stored. */
    private AppDataManager manager(int port) {
        Context context = RuntimeEnvironment.getApplication();
        // The manager takes the address when built; later changes go through updateServerUrl.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_ip_adress), "127.0.0.1")
                .putString(context.getString(R.string.key_port), String.valueOf(port)).commit();
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "data2.db");
        builder.allowMainThreadQueries();
        db = builder.build();
        // A fresh FuelManager, so no settings carry over between tests.
        return new AppDataManager(new ApiRepository(new FuelManager()), moshi, db, context);
    }

    @SuppressWarnings("rawtypes")
    private interface Suspend {
        Object call(Continuation c) throws Exception;
    }

    /** Runs a suspend fun of the manager from Java, on this thread. */
    @SuppressWarnings("unchecked")
    private static <T> T run(Suspend call) throws InterruptedException {
        // runBlocking holds this thread until the call completes; checked exceptions are wrapped
        // because the lambda cannot throw them.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            try {
                return call.call(cont);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static List<Result<String, FuelError>> drain(Channel<Result<String, FuelError>> channel) {
        List<Result<String, FuelError>> all = new ArrayList<>();
        // poll() returns null once the buffer is empty, so this takes only what is already there.
        for (Result<String, FuelError> r; (r = channel.poll()) != null; ) all.add(r);
        // A closed channel means sendMessages has given every answer it will give.
        assertTrue(channel.isClosedForReceive());
        return all;
    }

    @Test
    public void playerAndVolumeCommandsReachThePc() throws Exception {
        AppDataManager adm = manager(pc.getAddress().getPort());
        Result<String, FuelError> player = run(c -> adm.requestPlayers(new PlayerControl((short) 212, "AIMP3", new short[]{32}), c));
        Result<String, FuelError> volume = run(c -> adm.requestVolume(new VolumeCommand(110), c));

        assertEquals("OK", player.get());
        assertEquals("OK", volume.get());
        // Order is fixed: each run finishes before the next starts.
        assertEquals(Arrays.asList(
                "/?action=players {\"keys\":[32],\"playerapp\":\"AIMP3\",\"playerid\":212}",
                "/?action=volume_up_down {\"command\":110}"), received);
    }

    @Test
    public void queuedMessagesGoInOrderAndEachAnswerComesBack() throws Exception {
        AppDataManager adm = manager(pc.getAddress().getPort());
        adm.enqueue(new MessageData(1, "T", "first", "phone", 7));
        adm.enqueue(new MessageData(2, "T", "second", "phone", 8));

        // run returns the channel once sendMessages is done, so all answers are buffered.
        List<Result<String, FuelError>> answers = drain(run(adm::sendMessages));

        assertEquals(2, received.size());
        // Body keys are alphabetical; only the prefix is checked.
        assertTrue(received.get(0), received.get(0).startsWith("/?action=messages {\"devname\":\"phone\",\"id\":1,\"text\":\"first\""));
        assertTrue(received.get(1), received.get(1).contains("\"text\":\"second\""));
        assertEquals(Arrays.asList("OK", "OK"), Arrays.asList(answers.get(0).get(), answers.get(1).get()));
        // Delivered messages leave the queue, so a second run has nothing to send.
        assertTrue(drain(run(adm::sendMessages)).isEmpty());
    }

    @Test
    public void nothingListeningGivesTheFailureBackAndKeepsTheMessage() throws Exception {
        int port;
        // The socket is closed on leaving the block, so nothing listens on the port and
        // connections are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        AppDataManager adm = manager(port);
        adm.enqueue(new MessageData(1, "T", "kept", "phone", 7));

        // Keys may be null.
        Result<String, FuelError> player = run(c -> adm.requestPlayers(new PlayerControl((short) 1, "x", null), c));
        List<Result<String, FuelError>> answers = drain(run(adm::sendMessages));

        assertTrue(player instanceof Result.Failure);
        // One queued message, one failed answer, and the message stays queued.
        assertEquals(1, answers.size());
        assertTrue(answers.get(0) instanceof Result.Failure);
        // the next run, with the PC there, sends it
        adm.updateServerUrl("127.0.0.1", String.valueOf(pc.getAddress().getPort()));
        assertEquals("OK", drain(run(adm::sendMessages)).get(0).get());
        // The failed attempts never reached this listener, so the first request it recorded is the
        // kept message.
        assertTrue(received.get(0), received.get(0).contains("\"text\":\"kept\""));
    }
}
