/*
 * Deletes the history row of a given HistoryEntry. Only the entry's id is bound, so its app id,
 * time and text do not affect which row goes.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

class HistoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<HistoryEntry> {
    final HistoryDaoImpl dao;

    HistoryDeletionAdapter(HistoryDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM `history` WHERE `_id` = ?";
    }

    /**
     * Parameter 1 is the single _id placeholder. An entry whose id is absent deletes nothing.
     */
    public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        stmt.bindLong(1, value.getId());
    }
}
