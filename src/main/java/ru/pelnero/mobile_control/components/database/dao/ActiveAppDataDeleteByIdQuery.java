/*
 * Supplies the reusable statement behind ActiveAppDataDaoImpl.delete(long). The caller binds the
 * row id to its single parameter and then executes it.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ActiveAppDataDeleteByIdQuery extends SharedSQLiteStatement {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeleteByIdQuery(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM applications WHERE _id=?";
    }
}
