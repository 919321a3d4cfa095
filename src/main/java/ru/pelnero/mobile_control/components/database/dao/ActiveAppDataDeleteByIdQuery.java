package ru.pelnero.mobile_control.components.database.dao;

import b.q.g_2;
import b.q.k;

/**
 * Deletes one row by id. The id is bound in delete(long).
 */
class ActiveAppDataDeleteByIdQuery extends k {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeleteByIdQuery(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM applications WHERE _id=?";
    }
}
