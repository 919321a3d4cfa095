/*
 * Supplies the reusable statement behind updTriggerData. It changes only the isTrigger column of
 * the row with the given id and leaves every other column as it is.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ActiveAppDataUpdateTriggerQuery extends SharedSQLiteStatement {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataUpdateTriggerQuery(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "UPDATE applications SET isTrigger=? WHERE _id=?";
    }
}
