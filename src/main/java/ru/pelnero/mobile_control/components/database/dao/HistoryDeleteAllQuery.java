/*
 * Supplies the reusable statement with no parameters that HistoryDaoImpl.deleteAll() executes to
 * empty the history table.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class HistoryDeleteAllQuery extends SharedSQLiteStatement {
    final HistoryDaoImpl dao;

    HistoryDeleteAllQuery(HistoryDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM history";
    }
}
