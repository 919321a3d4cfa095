package ru.pelnero.mobile_control.components.database.dao;

import b.q.b_2;
import b.q.g_2;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

/**
 * Deletes one history row, matched by its `_id` only.
 */
class HistoryDeletionAdapter extends b_2<HistoryEntry> {
    final HistoryDaoImpl dao;

    HistoryDeletionAdapter(HistoryDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM `history` WHERE `_id` = ?";
    }

    public void a(f_2 stmt, HistoryEntry value) {
        stmt.a(1, value.getId());
    }
}
