/*
 * Declares the operations on the applications table: single and bulk inserts, full-row updates,
 * changing only the trigger flag, deletion by id, lookups by id or by package and flag, and a full
 * or paged listing.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.paging.DataSource;

import java.util.List;

import ru.pelnero.mobile_control.models.db.ApplicationItem;

public interface ActiveAppDataDao {

    void insert(ApplicationItem application);

    void update(ApplicationItem application);

    void insertAll(List<ApplicationItem> list);

    ApplicationItem getActiveAppData(String packageName, boolean isTrigger);

    void updTriggerData(long id, boolean isTrigger);

    void delete(long id);

    ApplicationItem loadById(long id);

    DataSource.Factory<Integer, ApplicationItem> getFactory();

    List<ApplicationItem> getAll();
}
