/*
 * Declares writes on the history table, deletion by id or of all rows, and a paged listing that
 * joins history with application data.
 */
package ru.pelnero.mobile_control.components.database.dao;

import androidx.paging.DataSource;

import ru.pelnero.mobile_control.models.db.HistoryAppItem;
import ru.pelnero.mobile_control.models.db.HistoryEntry;

public interface HistoryDao {

    void insert(HistoryEntry entry);

    void deleteById(long id);

    void deleteAll();

    DataSource.Factory<Integer, HistoryAppItem> getFactory();
}
