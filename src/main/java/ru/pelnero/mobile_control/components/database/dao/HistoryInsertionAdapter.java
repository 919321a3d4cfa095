/*
 * Writes one HistoryEntry as a row of the history table. bind fills the four placeholders in the
 * order of the column list.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

class HistoryInsertionAdapter extends EntityInsertionAdapter<HistoryEntry> {
    final HistoryDaoImpl dao;

    HistoryInsertionAdapter(HistoryDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        // An id of 0 becomes NULL through nullif, so new entries built with id 0 are numbered by
        // the database. A nonzero id that is already taken aborts the insert.
        return "INSERT OR ABORT INTO `history`(`_id`,`appId`,`time`,`text`) VALUES (nullif(?, 0),?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, HistoryEntry value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAppId());
        // The time is stored as a long exactly as the entry holds it. The listing sorts on this
        // column, largest first.
        stmt.bindLong(3, value.getTime());
        // Null text is stored as SQL NULL.
        if (value.getText() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getText());
        }
    }
}
