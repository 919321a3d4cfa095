package ru.pelnero.mobile_control.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static ru.pelnero.mobile_control.PcListener.await;
import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.model.PlayerControl;
import ru.pelnero.mobile_control.model.VolumeCommand;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    private PcListener pc;
    private FragmentActivity activity;
    private MainViewModel vm;

    @Before
    public void start() throws Exception {
        // Started first so its port is in the settings before the view model is created.
        pc = new PcListener(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Koin's Kotlin getViewModel called from Java: a KClass, and null qualifier and
        // parameters.
        vm = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(MainViewModel.class), null, null);
    }

    @After
    public void stop() {
        pc.stop();
    }


    @Test
    public void commandsReachThePc() throws Exception {
        // Expected JSON keys come out alphabetically: keys, playerapp, playerid.
        vm.sendCommand(new PlayerControl((short) 212, "AIMP3", new short[]{32}));
        // Each await-then-poll takes exactly one request off the shared queue.
        await(() -> !pc.requests.isEmpty());
        assertEquals("/?action=players {\"keys\":[32],\"playerapp\":\"AIMP3\",\"playerid\":212}", pc.requests.poll());
        vm.sendVolume(new VolumeCommand(110));
        await(() -> !pc.requests.isEmpty());
        assertEquals("/?action=volume_up_down {\"command\":110}", pc.requests.poll());
    }

    @Test
    public void failedSendReachesErrorEventOnce() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        vm.getErrorEvent().observe(activity, errors::add);
        // With the listener stopped, the send fails to connect.
        pc.stop(); // nobody listens now
        vm.sendCommand(new PlayerControl((short) 212, "AIMP3", new short[]{32}));
        await(() -> !errors.isEmpty());
        // Extra real time and a final idle give a second delivery the chance to arrive; size 1
        // shows there was only one.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }

    @Test
    public void oldDbMigrationMovesTheOldDatabase() throws Exception {
        File old = RuntimeEnvironment.getApplication().getDatabasePath("data.db");
        old.getParentFile().mkdirs();
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(old, null);
        // The old schema at user_version 2, as the migration expects to find it.
        legacy.execSQL("CREATE TABLE applications(_id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT, appName TEXT, words TEXT, trigger BOOLEAN DEFAULT 1, imgRes TEXT);");
        legacy.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER, text TEXT, time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP);");
        legacy.execSQL("INSERT INTO applications VALUES (5, 'org.on', 'On', '', 1, '')");
        legacy.setVersion(2);
        legacy.close();

        vm.startOldDbMigration();
        // idleFor advances the clock for delayed work; idle then runs what that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();

        // Two getValue calls: the LiveData's value, then the value it wraps.
        assertEquals(Boolean.TRUE, vm.getOldDbMigrated().getValue().getValue());
        assertFalse(old.exists());
        assertEquals("On", vm.getDatabase().applicationDao().loadById(5).getAppName());
    }
}
