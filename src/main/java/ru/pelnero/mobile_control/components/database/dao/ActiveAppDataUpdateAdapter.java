package ru.pelnero.mobile_control.components.database.dao;

import b.q.b_2;
import b.q.g_2;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

/**
 * Overwrites every column of the row that has the item's id.
 */
class ActiveAppDataUpdateAdapter extends b_2<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataUpdateAdapter(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        // `_id` appears twice: once in SET and once in WHERE. If no row has that id, nothing is
        // updated.
        return "UPDATE OR ABORT `applications` SET `_id` = ?,`isTrigger` = ?,`packageName` = ?,`appName` = ?,`words` = ?,`imgRes` = ? WHERE `_id` = ?";
    }

    public void a(f_2 stmt, ApplicationItem value) {
        stmt.a(1, value.getId());
        stmt.a(2, (long) (value.isTrigger() ? 1 : 0));
        if (value.getPackageName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getPackageName());
        }
        if (value.getAppName() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getAppName());
        }
        if (value.getWords() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getWords());
        }
        if (value.getImgRes() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, value.getImgRes());
        }
        // Parameter 7 is the WHERE id. It equals parameter 1, so the row keeps its id.
        stmt.a(7, value.getId());
    }
}
