package ru.pelnero.mobile_control.components.database.dao;

import b.q.b_2;
import b.q.c_2;
import b.q.g_2;
import b.q.j;
import b.q.k;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

/**
 * Implements HistoryDao. Each write runs between calls to b() and k(), with d() in finally.
 */
public final class HistoryDaoImpl implements HistoryDao {
    final g_2 __db;
    private final c_2 __insertionAdapterOfHistoryEntry;
    private final b_2 __deletionAdapterOfHistoryEntry;
    private final k __preparedStmtOfDeleteById;
    private final k __preparedStmtOfDeleteAll;

    public HistoryDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryEntry = new HistoryInsertionAdapter(this, __db);
        this.__deletionAdapterOfHistoryEntry = new HistoryDeletionAdapter(this, __db);
        this.__preparedStmtOfDeleteById = new HistoryDeleteByIdQuery(this, __db);
        this.__preparedStmtOfDeleteAll = new HistoryDeleteAllQuery(this, __db);
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the try block and handed back after d(), even when the
        // delete throws.
        f_2 _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.b();
        try {
            _stmt.a();
            this.__db.k();
        } finally {
            this.__db.d();
            this.__preparedStmtOfDeleteAll.a(_stmt);
        }
    }

    @Override
    public void insert(HistoryEntry entry) {
        this.__db.b();
        try {
            this.__insertionAdapterOfHistoryEntry.a(entry);
            this.__db.k();
        } finally {
            this.__db.d();
        }
    }

    @Override
    public void deleteById(long id) {
        f_2 _stmt = this.__preparedStmtOfDeleteById.a();
        this.__db.b();
        try {
            _stmt.a(1, id);
            _stmt.a();
            this.__db.k();
        } finally {
            this.__db.d();
            this.__preparedStmtOfDeleteById.a(_stmt);
        }
    }

    @Override
    public b.o.j.Factory<Integer, HistoryAppItem> getFactory() {
        // The inner join drops history rows whose appId has no matching application. Newest
        // entries come first.
        j _statement = j.a("SELECT hist.*, app.* FROM history AS hist INNER JOIN applications AS app ON hist.appId = app._id ORDER BY hist.time DESC", 0);
        return new HistoryFactory(HistoryDaoImpl.this, _statement);
    }
}
