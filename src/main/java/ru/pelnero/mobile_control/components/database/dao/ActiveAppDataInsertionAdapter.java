package ru.pelnero.mobile_control.components.database.dao;

import b.q.c_2;
import b.q.g_2;
import b.s.a.f_2;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

/**
 * Builds the insert statement for one `applications` row from an ApplicationItem.
 */
class ActiveAppDataInsertionAdapter extends c_2<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataInsertionAdapter(ActiveAppDataDaoImpl dao, g_2 db) {
        super(db);
        this.dao = dao;
    }

    public String c() {
        // In SQLite, nullif turns an id of 0 into NULL, so a new item gets a fresh rowid. A
        // constraint violation aborts the statement.
        return "INSERT OR ABORT INTO `applications`(`_id`,`isTrigger`,`packageName`,`appName`,`words`,`imgRes`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public void a(f_2 stmt, ApplicationItem value) {
        // The parameter order must match the column list in the SQL above.
        stmt.a(1, value.getId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.a(2, (long) (value.isTrigger() ? 1 : 0));
        // Null strings are bound as SQL NULL rather than passed to the string binder.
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
    }
}
