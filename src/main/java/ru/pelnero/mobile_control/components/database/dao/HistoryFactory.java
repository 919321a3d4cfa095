/*
 * Creates paging data sources for the joined history listing. Every source reuses the query built
 * in HistoryDaoImpl.getFactory().
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

class HistoryFactory extends DataSource.Factory<Integer, HistoryAppItem> {
    final HistoryDaoImpl dao;
    final RoomSQLiteQuery query;

    HistoryFactory(HistoryDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    public LimitOffsetDataSource<HistoryAppItem> create() {
        // With true, the count and each page load run in one transaction, so they see the same
        // state of both tables. Both table names are registered, so a change to either one
        // invalidates the source.
        return new HistorySource(this, dao.__db, query, true, "history", "applications");
    }
}
