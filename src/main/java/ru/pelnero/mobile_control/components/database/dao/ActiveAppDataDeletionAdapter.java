/*
 * Deletes the row of a given ApplicationItem. Only the item's id is bound, so the item's other
 * fields play no part in which row is removed.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

class ActiveAppDataDeletionAdapter extends EntityDeletionOrUpdateAdapter<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataDeletionAdapter(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM `applications` WHERE `_id` = ?";
    }

    /**
     * Parameter 1 is the single _id placeholder in the query. An id that matches no row deletes
     * nothing.
     */
    public void bind(SupportSQLiteStatement stmt, ApplicationItem value) {
        stmt.bindLong(1, value.getId());
    }
}
