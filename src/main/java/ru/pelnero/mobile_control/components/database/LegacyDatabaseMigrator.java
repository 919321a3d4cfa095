/*
 * Moves rows from the old SQLite file into the Room database. The constructor opens a helper only
 * when the old file exists, so migrateDb does nothing if there is nothing to move. migrateDb runs
 * both table copies in one Room transaction, then closes the helper, clears it and deletes the old
 * file, which makes a second call a no-op. Each copy maps the old column names and formats onto
 * the Room entities and inserts row by row.
 */
package ru.pelnero.mobile_control.components.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDao;
import ru.pelnero.mobile_control.components.database.dao.HistoryDao;
import ru.pelnero.mobile_control.models.db.ApplicationItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

/**
 * Copies the rows of the old SQLite database ("data.db") into the Room database and then deletes the old file.
 */
public final class LegacyDatabaseMigrator {
    public static final Companion Companion = new Companion(null);
    private File dataBaseFile;
    private DataBaseHelper dataBaseHelper;
    /**
     * Matches the text form of the old DATETIME values; parseTime shares this one instance, and
     * SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    {
        // CURRENT_TIMESTAMP, the history table's default, is in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Declared at version 2 so that a version 1 file gains the history table when it opens; it is
     * built only for a file that already exists.
     */
    static final class DataBaseHelper extends SQLiteOpenHelper {
        public DataBaseHelper(Context ctx) {
            super(ctx, "data.db", null, 2);
            Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            // The old schema differs from Room's: trigger is a BOOLEAN defaulting to 1, and the
            // text columns allow NULL.
            db.execSQL("CREATE TABLE applications(_id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT, appName TEXT, words TEXT, trigger BOOLEAN DEFAULT 1, imgRes TEXT);");
            db.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER, text TEXT, time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Intrinsics.checkParameterIsNotNull(db, "db");
            // Version 1 files had only the applications table.
            if (oldVersion == 1) {
                db.execSQL("CREATE TABLE history(_id INTEGER PRIMARY KEY AUTOINCREMENT, app_id INTEGER, text TEXT, time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP);");
            }
        }
    }

    public LegacyDatabaseMigrator(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        File databasePath = context.getDatabasePath("data.db");
        // When the file is absent both fields stay null, which migrateDb reads as nothing to
        // migrate.
        if (databasePath.exists()) {
            this.dataBaseHelper = new DataBaseHelper(context);
            this.dataBaseFile = databasePath;
        }
    }

    final void migrateApplications(AppDatabase appDatabase, DataBaseHelper dbHelper) {
        ActiveAppDataDao applicationDao = appDatabase.applicationDao();
        // The old _id values are copied and kept as the new ids.
        Cursor curAppTable = dbHelper.getReadableDatabase().query("applications", null, null, null, null, null, null);
        int columnIndexId = curAppTable.getColumnIndex("_id");
        int columnIndexPname = curAppTable.getColumnIndex("packageName");
        int columnIndexAppname = curAppTable.getColumnIndex("appName");
        int columnIndexWords = curAppTable.getColumnIndex("words");
        int columnIndexImgres = curAppTable.getColumnIndex("imgRes");
        int columnIndexTrigger = curAppTable.getColumnIndex("trigger");
        // One entity is reused, and every field is overwritten for each row before its insert.
        ApplicationItem applicationItemInstance = new ApplicationItem();
        while (curAppTable.moveToNext()) {
            applicationItemInstance.setId(curAppTable.getLong(columnIndexId));
            String packageName = curAppTable.getString(columnIndexPname);
            // A NULL in any of these four text columns throws here and rolls back the whole
            // migration transaction.
            Intrinsics.checkExpressionValueIsNotNull(packageName, "curAppTable.getString(columnIndexPname)");
            applicationItemInstance.setPackageName(packageName);
            String appName = curAppTable.getString(columnIndexAppname);
            Intrinsics.checkExpressionValueIsNotNull(appName, "curAppTable.getString(columnIndexAppname)");
            applicationItemInstance.setAppName(appName);
            String words = curAppTable.getString(columnIndexWords);
            Intrinsics.checkExpressionValueIsNotNull(words, "curAppTable.getString(columnIndexWords)");
            applicationItemInstance.setWords(words);
            String imgRes = curAppTable.getString(columnIndexImgres);
            Intrinsics.checkExpressionValueIsNotNull(imgRes, "curAppTable.getString(columnIndexImgres)");
            applicationItemInstance.setImgRes(imgRes);
            applicationItemInstance.setTrigger(toTrigger(curAppTable.getInt(columnIndexTrigger)));
            XLog.d(applicationItemInstance);
            applicationDao.insert(applicationItemInstance);
        }
        curAppTable.close();
    }

    final void migrateHistory(AppDatabase appDatabase, DataBaseHelper dbHelper) {
        HistoryDao historyDao = appDatabase.historyDao();
        Cursor curHistoryTable = dbHelper.getReadableDatabase().query("history", null, null, null, null, null, null);
        int columnIndexId = curHistoryTable.getColumnIndex("_id");
        // The old column is app_id; it fills appId in Room.
        int columnIndexApp = curHistoryTable.getColumnIndex("app_id");
        int columnIndexText = curHistoryTable.getColumnIndex("text");
        int columnIndexTime = curHistoryTable.getColumnIndex("time");
        HistoryEntry entry = new HistoryEntry();
        while (curHistoryTable.moveToNext()) {
            entry.setId(curHistoryTable.getLong(columnIndexId));
            entry.setAppId(curHistoryTable.getLong(columnIndexApp));
            // text may be NULL, which the Room column accepts, so it goes unchecked.
            entry.setText(curHistoryTable.getString(columnIndexText));
            String time = curHistoryTable.getString(columnIndexTime);
            Intrinsics.checkExpressionValueIsNotNull(time, "curHistoryTable.getString(columnIndexTime)");
            // The DATETIME text becomes epoch milliseconds, the INTEGER that Room's time column
            // stores.
            entry.setTime(parseTime(time));
            XLog.d(entry);
            historyDao.insert(entry);
        }
        curHistoryTable.close();
    }

    /**
     * Reads the text as UTC and returns milliseconds since the epoch; text that does not fit the
     * pattern is logged and gives 0 instead of stopping the migration.
     */
    private final long parseTime(String time) {
        long res = 0;
        try {
            Date date = this.dateFormat.parse(time);
            if (date != null) {
                res = date.getTime();
            }
        } catch (ParseException e) {
            XLog.e("ParseTime", e);
        }
        return res;
    }

    public final void migrateDb(AppDatabase appDatabase) {
        Intrinsics.checkParameterIsNotNull(appDatabase, "appDatabase");
        DataBaseHelper helper = this.dataBaseHelper;
        if (helper != null) {
            // Both copies share one transaction, so either all rows arrive or, on an exception,
            // none do and the exception propagates.
            appDatabase.runInTransaction(new MigrationRunnable(this, appDatabase, helper));
            // Reached only after the transaction returns; if it threw, the helper stays open and
            // the old file is kept.
            helper.close();
            this.dataBaseHelper = null;
            if (dataBaseFile != null) {
                dataBaseFile.delete();
            }
        }
    }

    /**
     * 1 gives true; 0 and any other value give false. The old column defaults to 1.
     */
    private final boolean toTrigger(int trigger) {
        return trigger == 1;
    }
}
