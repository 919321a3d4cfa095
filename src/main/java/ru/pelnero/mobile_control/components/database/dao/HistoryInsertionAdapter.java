package ru.pelnero.mobile_control.components.database.dao;

import b.q.c_2;
import b.q.g_2;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

/**
 * Builds the insert statement for one `history` row.
 */
class HistoryInsertionAdapter extends c_2<HistoryEntry> {
    final HistoryDaoImpl dao;

    HistoryInsertionAdapter(HistoryDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        // An id of 0 becomes NULL, so SQLite assigns a new rowid.
        return "INSERT OR ABORT INTO `history`(`_id`,`appId`,`time`,`text`) VALUES (nullif(?, 0),?,?,?)";
    }

    public void a(f_2 stmt, HistoryEntry value) {
        stmt.a(1, value.getId());
        // appId should name an existing `applications` row. Otherwise the joined read in
        // getFactory skips this entry.
        stmt.a(2, value.getAppId());
        stmt.a(3, value.getTime());
        if (value.getText() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getText());
        }
    }
}
