package ru.pelnero.mobile_control.components.database.dao;

import b.q.g_2;
import b.q.k;

/**
 * Deletes one history row by id. The id is bound in deleteById.
 */
class HistoryDeleteByIdQuery extends k {
    final HistoryDaoImpl dao;

    HistoryDeleteByIdQuery(HistoryDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM history WHERE _id=?";
    }
}
