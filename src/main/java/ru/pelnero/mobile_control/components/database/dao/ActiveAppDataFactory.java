/*
 * Creates paging data sources for the applications listing sorted by appName. Each source reuses
 * the query that ActiveAppDataDaoImpl.getFactory() built and passed in.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

class ActiveAppDataFactory extends DataSource.Factory<Integer, ApplicationItem> {
    final ActiveAppDataDaoImpl dao;
    final RoomSQLiteQuery query;

    ActiveAppDataFactory(ActiveAppDataDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    public LimitOffsetDataSource<ApplicationItem> create() {
        // With false, the count and each page are loaded outside a transaction. Naming the
        // applications table lets the source be invalidated when that table changes.
        return new ActiveAppDataSource(this, dao.database, query, false, "applications");
    }
}
