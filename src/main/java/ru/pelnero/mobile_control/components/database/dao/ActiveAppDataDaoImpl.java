/*
 * Runs ActiveAppDataDao against a RoomDatabase. Each write goes to one of the adapter or
 * shared-statement helpers built in the constructor, and each read is a SELECT on the applications
 * table. Every write runs in a transaction that is marked successful only after the statement
 * returns, so an exception reaches endTransaction() without that mark and the change is rolled
 * back. Each read acquires a RoomSQLiteQuery, maps cursor rows to ApplicationItem by column name,
 * and closes the cursor and releases the query in finally. The paged listing does not run its
 * query here; it passes it to ActiveAppDataFactory.
 */
package ru.pelnero.mobile_control.components.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

public final class ActiveAppDataDaoImpl implements ActiveAppDataDao {
    /**
     * Package-private so that ActiveAppDataFactory can reach the database through dao.database
     * when it builds a data source.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement updateTriggerQuery;
    private final SharedSQLiteStatement deleteByIdQuery;
    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Builds every helper once, and each call on this instance reuses them. Each helper gets this
     * DAO and the same database, so all statements run on one connection source.
     */
    public ActiveAppDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ActiveAppDataInsertionAdapter(this, database);
        this.deletionAdapter = new ActiveAppDataDeletionAdapter(this, database);
        this.updateAdapter = new ActiveAppDataUpdateAdapter(this, database);
        this.updateTriggerQuery = new ActiveAppDataUpdateTriggerQuery(this, database);
        this.deleteByIdQuery = new ActiveAppDataDeleteByIdQuery(this, database);
        this.deleteAllQuery = new ActiveAppDataDeleteAllQuery(this, database);
    }

    @Override
    public void update(ApplicationItem application) {
        // The adapter matches the row by the item's id. If no row has that id, the UPDATE changes
        // nothing and no error is raised.
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(application);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ApplicationItem> getAll() {
        // Rows come sorted by appName ascending. An empty table gives an empty list, not null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM applications ORDER BY appName ASC", 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            // Indexes are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column makes getColumnIndexOrThrow throw before any row
            // is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfIsTrigger = _cursor.getColumnIndexOrThrow("isTrigger");
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
            int _cursorIndexOfWords = _cursor.getColumnIndexOrThrow("words");
            int _cursorIndexOfImgRes = _cursor.getColumnIndexOrThrow("imgRes");
            List<ApplicationItem> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // isTrigger is stored as an integer, and any non-zero value reads back as true.
                boolean _tmpIsTrigger = _cursor.getInt(_cursorIndexOfIsTrigger) != 0;
                String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                String _tmpWords = _cursor.getString(_cursorIndexOfWords);
                String _tmpImgRes = _cursor.getString(_cursorIndexOfImgRes);
                ApplicationItem _item = new ApplicationItem(_tmpId, _tmpIsTrigger, _tmpPackageName, _tmpAppName, _tmpWords, _tmpImgRes);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the query is released back to Room's pool of
            // RoomSQLiteQuery objects. This runs on both the normal and the exceptional path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ApplicationItem application) {
        this.database.beginTransaction();
        try {
            // The insert uses INSERT OR ABORT, so an id that is already taken throws. Because the
            // successful mark is never set in that case, the transaction rolls back.
            this.insertionAdapter.insert(application);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ApplicationItem loadById(long id) {
        // Returns null when no row has the given id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM applications WHERE _id=?", 1);
        _statement.bindLong(1, id);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfIsTrigger = _cursor.getColumnIndexOrThrow("isTrigger");
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
            int _cursorIndexOfWords = _cursor.getColumnIndexOrThrow("words");
            int _cursorIndexOfImgRes = _cursor.getColumnIndexOrThrow("imgRes");
            ApplicationItem _result = null;
            // Only the first row is read. The caller gets null instead of an exception on an empty
            // result.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                boolean _tmpIsTrigger = _cursor.getInt(_cursorIndexOfIsTrigger) != 0;
                String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                String _tmpWords = _cursor.getString(_cursorIndexOfWords);
                String _tmpImgRes = _cursor.getString(_cursorIndexOfImgRes);
                _result = new ApplicationItem(_tmpId, _tmpIsTrigger, _tmpPackageName, _tmpAppName, _tmpWords, _tmpImgRes);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<ApplicationItem> list) {
        this.database.beginTransaction();
        try {
            // The whole list is inserted in one transaction. If any item aborts, none of the list
            // stays. An empty list commits nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updTriggerData(long id, boolean isTrigger) {
        // The shared statement is taken before the transaction begins. It is handed back in
        // finally, after endTransaction(), whether or not the update succeeded.
        SupportSQLiteStatement _stmt = this.updateTriggerQuery.acquire();
        this.database.beginTransaction();
        try {
            // The bind order follows "SET isTrigger=? WHERE _id=?": the flag is parameter 1 and
            // the id is parameter 2. For example, updTriggerData(5, true) binds 1 and then 5.
            _stmt.bindLong(1, isTrigger ? 1 : 0);
            _stmt.bindLong(2, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateTriggerQuery.release(_stmt);
        }
    }

    @Override
    public void delete(long id) {
        // An id with no matching row deletes nothing and raises no error.
        SupportSQLiteStatement _stmt = this.deleteByIdQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, id);
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdQuery.release(_stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, ApplicationItem> getFactory() {
        // The query is only prepared here. Each data source the factory creates runs it page by
        // page.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM applications ORDER BY appName ASC", 0);
        return new ActiveAppDataFactory(this, _statement);
    }

    @Override
    public ApplicationItem getActiveAppData(String packageName, boolean isTrigger) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM applications WHERE packageName=? AND isTrigger=?", 2);
        // A null package binds SQL NULL. Because "packageName = NULL" is never true in SQL, a null
        // package finds no row and the method returns null.
        if (packageName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageName);
        }
        _statement.bindLong(2, isTrigger ? 1 : 0);
        Cursor _cursor = this.database.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfIsTrigger = _cursor.getColumnIndexOrThrow("isTrigger");
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
            int _cursorIndexOfWords = _cursor.getColumnIndexOrThrow("words");
            int _cursorIndexOfImgRes = _cursor.getColumnIndexOrThrow("imgRes");
            ApplicationItem _result = null;
            // When several rows share the package and flag, only the first one SQLite returns is
            // used. The query has no ORDER BY, so which row that is depends on the database.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                boolean _tmpIsTrigger = _cursor.getInt(_cursorIndexOfIsTrigger) != 0;
                String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
                String _tmpWords = _cursor.getString(_cursorIndexOfWords);
                String _tmpImgRes = _cursor.getString(_cursorIndexOfImgRes);
                _result = new ApplicationItem(_tmpId, _tmpIsTrigger, _tmpPackageName, _tmpAppName, _tmpWords, _tmpImgRes);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
