/*
 * Stores and removes history rows, and exposes a paged, newest-first listing in which each entry
 * is joined with the applications row it points to. Inserts go through HistoryInsertionAdapter and
 * deletions through two shared statements. The listing goes through HistoryFactory, whose
 * HistorySource instances turn the joined rows into HistoryAppItem objects.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

/**
 * Implements HistoryDao. Each write runs between calls to beginTransaction() and
 * setTransactionSuccessful(), with endTransaction() in finally.
 */
public final class HistoryDaoImpl implements HistoryDao {
    /**
     * Package-private so that HistoryFactory can pass the database to each HistorySource it
     * creates.
     */
    final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfHistoryEntry;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHistoryEntry;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * All helpers are built once and share this database. The shared statements are reused across
     * calls.
     */
    public HistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntry = new HistoryInsertionAdapter(this, __db);
        this.__deletionAdapterOfHistoryEntry = new HistoryDeletionAdapter(this, __db);
        this.__preparedStmtOfDeleteById = new HistoryDeleteByIdQuery(this, __db);
        this.__preparedStmtOfDeleteAll = new HistoryDeleteAllQuery(this, __db);
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the try block and handed back after endTransaction(), even
        // when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(HistoryEntry entry) {
        // An insert that aborts, for example on a duplicate id, throws before the successful mark,
        // so nothing is kept.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfHistoryEntry.insert(entry);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(long id) {
        // Deleting an id that is not present changes nothing and raises no error.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.bindLong(1, id);
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public DataSource.Factory<Integer, HistoryAppItem> getFactory() {
        // The INNER JOIN leaves out history rows whose appId matches no application _id. Sorting
        // by time descending puts the newest entries on the first page. The query is not run here;
        // each HistorySource runs it page by page.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT hist.*, app.* FROM history AS hist INNER JOIN applications AS app ON hist.appId = app._id ORDER BY hist.time DESC", 0);
        return new HistoryFactory(HistoryDaoImpl.this, _statement);
    }
}
