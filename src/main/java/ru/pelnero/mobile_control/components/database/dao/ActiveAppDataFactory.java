package ru.pelnero.mobile_control.components.database.dao;

import b.q.b.b_2;
import b.q.j;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

/**
 * Builds paged sources over one fixed query, which is ordered by appName.
 */
class ActiveAppDataFactory extends b.o.j.Factory<Integer, ApplicationItem> {
    final ActiveAppDataDaoImpl dao;
    final j query;

    ActiveAppDataFactory(ActiveAppDataDaoImpl dao, j query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    public b_2<ApplicationItem> a() {
        // Passes "applications" as the table this source is tied to.
        return new ActiveAppDataSource(this, dao.database, query, false, "applications");
    }
}
