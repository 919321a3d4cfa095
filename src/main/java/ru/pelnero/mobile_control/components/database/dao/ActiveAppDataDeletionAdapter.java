package ru.pelnero.mobile_control.components.database.dao;

import b.q.b_2;
import b.q.g_2;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

/**
 * Deletes one row, matched only by the item's `_id`. The other fields are ignored.
 */
class ActiveAppDataDeletionAdapter extends b_2<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeletionAdapter(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        return "DELETE FROM `applications` WHERE `_id` = ?";
    }

    public void a(f_2 stmt, ApplicationItem value) {
        stmt.a(1, value.getId());
    }
}
