package ru.pelnero.mobile_control.components.database.dao;

import b.q.g_2;
import b.q.k;

/**
 * Removes every row of `applications`, with no condition.
 */
class ActiveAppDataDeleteAllQuery extends k {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeleteAllQuery(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM applications";
    }
}
