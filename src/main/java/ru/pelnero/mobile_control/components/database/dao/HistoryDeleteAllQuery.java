package ru.pelnero.mobile_control.components.database.dao;

import b.q.g_2;
import b.q.k;

/**
 * Clears the whole `history` table. The `applications` table is left unchanged.
 */
class HistoryDeleteAllQuery extends k {
    final HistoryDaoImpl dao;

    HistoryDeleteAllQuery(HistoryDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM history";
    }
}
