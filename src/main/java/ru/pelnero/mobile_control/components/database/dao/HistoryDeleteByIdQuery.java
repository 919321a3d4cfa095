/*
 * Supplies the reusable statement behind HistoryDaoImpl.deleteById. The caller binds the entry id
 * to its single parameter before executing it.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistoryDeleteByIdQuery extends SharedSQLiteStatement {
    final HistoryDaoImpl dao;

    HistoryDeleteByIdQuery(HistoryDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM history WHERE _id=?";
    }
}
