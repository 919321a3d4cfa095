/*
 * Implements the Room database with two tables, applications and history, at schema version 1.
 * createOpenHelper hands an AppDatabaseCallback to RoomOpenHelper, which calls back to create
 * tables on a fresh file, check the schema after a migration and record the open database, while
 * the tracker watches both tables for changes. Each DAO getter builds its implementation once, on
 * first use, and shares it across threads.
 */
package ru.pelnero.mobile_control.components.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDao;
import ru.pelnero.mobile_control.components.database.dao.ActiveAppDataDaoImpl;
import ru.pelnero.mobile_control.components.database.dao.HistoryDao;
import ru.pelnero.mobile_control.components.database.dao.HistoryDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the unlocked read in the getter sees a DAO that another thread fully built
     * under the lock.
     */
    private volatile ActiveAppDataDao applicationDao;
    private volatile HistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 goes to the callback; the first hash is the same one createAllTables stores in
        // room_master_table, and RoomOpenHelper compares the stored value with it when the file
        // opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseCallback(this, 1), "c0c489c2614b50cdc578bf6fb6ab87c9", "5cc9d7ffdd8a03a5188cd9a27df3bd53");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        // The factory from the configuration builds the real SQLite helper, so the name and
        // callback set above decide which file opens and how it is set up.
        return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables in createAllTables, since observers are notified only
        // about writes to listed tables.
        return new InvalidationTracker(this, "applications", "history");
    }

    @Override
    public ActiveAppDataDao applicationDao() {
        ActiveAppDataDao _result;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock keeps two racing threads from creating two instances.
        if (this.applicationDao != null) {
            return this.applicationDao;
        }
        synchronized (this) {
            if (this.applicationDao == null) {
                this.applicationDao = new ActiveAppDataDaoImpl(this);
            }
            _result = this.applicationDao;
        }
        return _result;
    }

    @Override
    public HistoryDao historyDao() {
        HistoryDao _result;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            _result = this.historyDao;
        }
        return _result;
    }

    static class AppDatabaseCallback extends RoomOpenHelper.Delegate {
        final AppDatabase_Impl database;

        AppDatabaseCallback(AppDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // Columns and constraints here must agree with validateMigration; isTrigger holds the
            // boolean as INTEGER and only history.text may be NULL.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `applications` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isTrigger` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `words` TEXT NOT NULL, `imgRes` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `text` TEXT)");
            // The index has no IF NOT EXISTS; dropping history in dropAllTables removes it too, so
            // the two stay paired.
            _db.execSQL("CREATE  INDEX `index_history_appId` ON `history` (`appId`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash, which must equal the first hash given to
            // RoomOpenHelper or the next open fails Room's identity check.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c0c489c2614b50cdc578bf6fb6ab87c9\")");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `applications`");
            _db.execSQL("DROP TABLE IF EXISTS `history`");
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase _db) {
            // Callbacks added on the database builder run here, after the tables exist.
            if (this.database.mCallbacks != null) {
                int _size = this.database.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    this.database.mCallbacks.get(_i).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // The database is stored and the tracker set up before builder callbacks run, so a
            // callback that queries or observes already works.
            this.database.mDatabase = _db;
            this.database.internalInitInvalidationTracker(_db);
            if (this.database.mCallbacks != null) {
                int _size = this.database.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    this.database.mCallbacks.get(_i).onOpen(_db);
                }
            }
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase _db) {
            // The last Column argument is the primary-key position, 1 for _id and 0 for every
            // other column; the boolean is the NOT NULL flag.
            HashMap<String, TableInfo.Column> _columnsApplications = new HashMap<>(6);
            _columnsApplications.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
            _columnsApplications.put("isTrigger", new TableInfo.Column("isTrigger", "INTEGER", true, 0));
            _columnsApplications.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0));
            _columnsApplications.put("appName", new TableInfo.Column("appName", "TEXT", true, 0));
            _columnsApplications.put("words", new TableInfo.Column("words", "TEXT", true, 0));
            _columnsApplications.put("imgRes", new TableInfo.Column("imgRes", "TEXT", true, 0));
            HashSet<TableInfo.ForeignKey> _foreignKeysApplications = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesApplications = new HashSet<>(0);
            TableInfo _infoApplications = new TableInfo("applications", _columnsApplications, _foreignKeysApplications, _indicesApplications);
            // TableInfo.read takes the real schema from SQLite; any difference in columns, types,
            // nullability, keys or indices makes equals fail.
            TableInfo _existingApplications = TableInfo.read(_db, "applications");
            if (!_infoApplications.equals(_existingApplications)) {
                // Throwing here stops the open, so a migration that leaves a different schema is
                // caught before any DAO uses it.
                throw new IllegalStateException("Migration didn't properly handle applications(ru.pelnero.mobile_control.models.db.ApplicationItem).\n Expected:\n" + _infoApplications + "\n Found:\n" + _existingApplications);
            }
            HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(4);
            _columnsHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
            _columnsHistory.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0));
            _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
            _columnsHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0));
            HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesHistory = new HashSet<>(1);
            // A non-unique index on appId, the same one createAllTables builds.
            _indicesHistory.add(new TableInfo.Index("index_history_appId", false, Arrays.asList(new String[]{"appId"})));
            TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
            TableInfo _existingHistory = TableInfo.read(_db, "history");
            if (!_infoHistory.equals(_existingHistory)) {
                throw new IllegalStateException("Migration didn't properly handle history(ru.pelnero.mobile_control.models.db.HistoryItem).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
            }
        }
    }
}
