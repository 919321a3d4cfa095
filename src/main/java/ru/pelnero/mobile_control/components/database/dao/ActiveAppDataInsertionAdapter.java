/*
 * Writes a new ApplicationItem as one row of the applications table. The query lists six columns,
 * and bind fills the six placeholders in the same order from the item's getters; the caller wraps
 * each insert in a transaction.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

class ActiveAppDataInsertionAdapter extends EntityInsertionAdapter<ApplicationItem> {
    final ActiveAppDataDaoImpl dao;

    ActiveAppDataInsertionAdapter(ActiveAppDataDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item built with id 0 is left for the
        // database to number. Any other id is written as given, and OR ABORT makes an id already
        // in the table throw.
        return "INSERT OR ABORT INTO `applications`(`_id`,`isTrigger`,`packageName`,`appName`,`words`,`imgRes`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    public void bind(SupportSQLiteStatement stmt, ApplicationItem value) {
        stmt.bindLong(1, value.getId());
        // The flag is stored as 1 or 0, which the readers turn back into a boolean with "!= 0".
        stmt.bindLong(2, value.isTrigger() ? 1 : 0);
        // Null strings are bound explicitly with bindNull. The same check repeats for each of the
        // four text columns.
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
    }
}
