package ru.pelnero.mobile_control.components.database.dao;

import b.q.b.b_2;
import b.q.j;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

/**
 * Builds paged sources over the joined history query.
 */
class HistoryFactory extends b.o.j.Factory<Integer, HistoryAppItem> {
    final HistoryDaoImpl dao;
    final j query;

    HistoryFactory(HistoryDaoImpl dao, j query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    public b_2<HistoryAppItem> a() {
        // Lists both tables, since rows come from both.
        return new HistorySource(this, dao.__db, query, true, "history", "applications");
    }
}
