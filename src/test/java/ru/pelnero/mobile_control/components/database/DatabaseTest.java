package ru.pelnero.mobile_control.components.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.paging.DataSource;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetDataSource;

import com.elvishew.xlog.XLog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDao;
import ru.pelnero.mobile_control.components.database.dao.HistoryDao;
import ru.pelnero.mobile_control.models.db.ApplicationItem;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private Context context;
    private AppDatabase db;

    @Before
    public void open() {
        // Initialised first, as the app does, for code that logs through XLog.
        XLog.init();
        context = RuntimeEnvironment.getApplication();
        // opened as injection/AppDatabaseFactory opens it
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "data2.db");
        // DAOs are called straight on the test thread, which Room otherwise refuses.
        builder.allowMainThreadQueries();
        db = builder.build();
    }

    @After
    public void close() {
        db.close();
    }

    private static ApplicationItem app(String pkg, String name, boolean on) {
        // Id 0: the inserted rows are expected to get distinct non-zero ids.
        return new ApplicationItem(0, on, pkg, name, "", "");
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(DataSource.Factory<Integer, T> factory) {
        // Room's paging factories build a LimitOffsetDataSource; loadRange reads the first 100
        // rows synchronously, more than any case here.
        return ((LimitOffsetDataSource<T>) factory.create()).loadRange(0, 100);
    }

    @Test
    public void applicationsTable() {
        ActiveAppDataDao dao = db.applicationDao();
        dao.insert(app("org.b", "Beta", true));
        dao.insertAll(Arrays.asList(app("org.a", "Alpha", false), app("org.c", "Gamma", true)));

        List<ApplicationItem> all = dao.getAll();
        // Inserted as Beta, Alpha, Gamma but read back sorted by name.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), Arrays.asList(all.get(0).getAppName(), all.get(1).getAppName(), all.get(2).getAppName()));
        assertNotEquals(0, all.get(0).getId());
        assertNotEquals(all.get(0).getId(), all.get(1).getId());
        // The paging factory yields the same rows in the same order.
        assertEquals(all, rows(dao.getFactory()));

        ApplicationItem alpha = all.get(0);
        // Alpha was inserted with trigger off, so it is not found as active until updTriggerData.
        assertNull(dao.getActiveAppData("org.a", true));
        dao.updTriggerData(alpha.getId(), true);
        assertEquals("Alpha", dao.getActiveAppData("org.a", true).getAppName());
        assertNull(dao.getActiveAppData("org.x", true));

        alpha.setAppName("Alpha 2");
        alpha.setTrigger(true);
        dao.update(alpha);
        // equals compares every field, so the rename and trigger change must both be stored.
        assertEquals(alpha, dao.loadById(alpha.getId()));

        dao.delete(alpha.getId());
        assertNull(dao.loadById(alpha.getId()));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void historyJoinedNewestFirst() {
        ActiveAppDataDao apps = db.applicationDao();
        apps.insert(app("org.a", "Alpha", true));
        apps.insert(app("org.b", "Beta", true));
        long a = apps.getAll().get(0).getId();
        long b = apps.getAll().get(1).getId();
        HistoryDao history = db.historyDao();
        history.insert(new HistoryEntry(0, a, 100, "old"));
        history.insert(new HistoryEntry(0, a, 300, "new"));
        history.insert(new HistoryEntry(0, b, 200, null));
        // App id 999 has no row in applications.
        history.insert(new HistoryEntry(0, 999, 400, "app gone"));

        List<HistoryAppItem> rows = rows(history.getFactory());
        // Four entries, three rows: the entry for the missing app is left out of the join.
        assertEquals(3, rows.size());
        // Newest first by time: 300, 200, 100.
        assertEquals("new", rows.get(0).getText());
        assertEquals("Alpha", rows.get(0).getAppName());
        assertEquals("Beta", rows.get(1).getAppName());
        // A null text survives the join.
        assertNull(rows.get(1).getText());
        assertEquals(100, rows.get(2).getTime());

        history.deleteById(rows.get(0).getId());
        assertEquals(2, rows(history.getFactory()).size());
        history.deleteAll();
        assertTrue(rows(history.getFactory()).isEmpty());
    }

    @Test
    public void legacyDatabaseMovesOnce() {
        File old = context.getDatabasePath("data.db");
        old.getParentFile().mkdirs();
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(old, null);
        legacy.execSQL("CREATE TABLE applications(_id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT, appName TEXT, words TEXT, trigger BOOLEAN DEFAULT 1, imgRes TEXT);");
        legacy.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER, text TEXT, time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP);");
        legacy.execSQL("INSERT INTO applications VALUES (5, 'org.on', 'On', '', 1, '')");
        legacy.execSQL("INSERT INTO applications VALUES (6, 'org.off', 'Off', '', 0, '')");
        // The old DATETIME text is expected to become milliseconds, checked by year below.
        legacy.execSQL("INSERT INTO history VALUES (1, 5, 'hello', '2019-03-04 05:06:07')");
        legacy.setVersion(2);
        legacy.close();

        new LegacyDatabaseMigrator(context).migrateDb(db);

        assertFalse(old.exists());
        // The old 1 and 0 trigger values become true and false.
        assertTrue(db.applicationDao().loadById(5).isTrigger());
        assertFalse(db.applicationDao().loadById(6).isTrigger());
        List<HistoryAppItem> rows = rows(db.historyDao().getFactory());
        assertEquals(1, rows.size());
        assertEquals("hello", rows.get(0).getText());
        assertEquals("On", rows.get(0).getAppName());
        // Date.getYear counts from 1900.
        assertEquals(2019 - 1900, new java.util.Date(rows.get(0).getTime()).getYear());

        // no old file: nothing happens
        new LegacyDatabaseMigrator(context).migrateDb(db);
        // With the old file gone, a second run adds nothing: still the two apps.
        assertEquals(2, db.applicationDao().getAll().size());
    }
}
