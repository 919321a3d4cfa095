/*
 * Supplies a reusable statement with no parameters that deletes every row of the applications
 * table; ActiveAppDataDaoImpl builds one in its constructor.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ActiveAppDataDeleteAllQuery extends SharedSQLiteStatement {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeleteAllQuery(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM applications";
    }
}
