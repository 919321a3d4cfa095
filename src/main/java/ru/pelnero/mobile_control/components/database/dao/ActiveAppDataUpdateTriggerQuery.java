package ru.pelnero.mobile_control.components.database.dao;

import b.q.g_2;
import b.q.k;

/**
 * Changes only the trigger flag of one row. Its parameters are bound in updTriggerData.
 */
class ActiveAppDataUpdateTriggerQuery extends k {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataUpdateTriggerQuery(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "UPDATE applications SET isTrigger=? WHERE _id=?";
    }
}
