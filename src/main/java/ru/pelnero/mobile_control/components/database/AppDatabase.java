package ru.pelnero.mobile_control.components.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDao;
import ru.pelnero.mobile_control.components.database.dao.HistoryDao;

/**
 * The Room database in data2.db; AppDatabase_Impl builds its tables and DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract ActiveAppDataDao applicationDao();

    public abstract HistoryDao historyDao();

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the deletes and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `history`");
            db.execSQL("DELETE FROM `applications`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends, whether it succeeded or not, so the WAL is written
            // back before vacuuming.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
