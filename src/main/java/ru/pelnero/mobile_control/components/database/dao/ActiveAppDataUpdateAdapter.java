/*
 * Rewrites every column of an existing applications row from an ApplicationItem. The row is chosen
 * by the item's id. bind fills seven placeholders: six SET values followed by the id again for the
 * WHERE clause.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

class ActiveAppDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataUpdateAdapter(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        // _id is set to the same id it is matched on, so the key never changes. With OR ABORT, a
        // failing constraint throws instead of being skipped.
        return "UPDATE OR ABORT `applications` SET `_id` = ?,`isTrigger` = ?,`packageName` = ?,`appName` = ?,`words` = ?,`imgRes` = ? WHERE `_id` = ?";
    }

    public void bind(SupportSQLiteStatement stmt, ApplicationItem value) {
        // Parameters 1 to 6 follow the SET list in order, and null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.isTrigger() ? 1 : 0);
        if (value.getPackageName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPackageName());
        }
        if (value.getAppName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getAppName());
        }
        if (value.getWords() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getWords());
        }
        if (value.getImgRes() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getImgRes());
        }
        // Parameter 7 is the WHERE id. For example, an item with id 12 binds 12 at both position 1
        // and position 7.
        stmt.bindLong(7, value.getId());
    }
}
