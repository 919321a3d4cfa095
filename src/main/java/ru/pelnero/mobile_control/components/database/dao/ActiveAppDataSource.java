/*
 * Turns one page of applications rows into ApplicationItem objects for paging.
 * LimitOffsetDataSource runs the query with a LIMIT and OFFSET for each page and passes the
 * resulting cursor to convertRows, so this class only maps columns to fields.
 */
package ru.pelnero.mobile_control.components.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import ru.pelnero.mobile_control.models.db.ApplicationItem;

class ActiveAppDataSource extends LimitOffsetDataSource<ApplicationItem> {
    final ActiveAppDataFactory factory;

    /**
     * The tables named here are the ones whose changes invalidate this source.
     * ActiveAppDataFactory passes only "applications".
     */
    ActiveAppDataSource(ActiveAppDataFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(db, query, inTransaction, tables);
        this.factory = factory;
    }

    /**
     * Starts before the first row and walks the cursor to its end. The cursor's lifetime is left
     * to the caller.
     */
    protected List<ApplicationItem> convertRows(Cursor _cursor) {
        // Columns are found by name, so any column order in the page query works. A missing column
        // throws before any row is mapped.
        int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
        int _cursorIndexOfIsTrigger = _cursor.getColumnIndexOrThrow("isTrigger");
        int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
        int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
        int _cursorIndexOfWords = _cursor.getColumnIndexOrThrow("words");
        int _cursorIndexOfImgRes = _cursor.getColumnIndexOrThrow("imgRes");
        // The list is presized to the number of rows in the page. An empty page yields an empty
        // list.
        List<ApplicationItem> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Any non-zero stored value counts as true.
            boolean _tmpIsTrigger = _cursor.getInt(_cursorIndexOfIsTrigger) != 0;
            String _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            String _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            String _tmpWords = _cursor.getString(_cursorIndexOfWords);
            String _tmpImgRes = _cursor.getString(_cursorIndexOfImgRes);

            // The constructor arguments follow the order id, trigger flag, package name, app name,
            // words, image resource. This matches how ActiveAppDataDaoImpl builds items.
            ApplicationItem _item = new ApplicationItem(_tmpId,
                    _tmpIsTrigger,
                    _tmpPackageName,
                    _tmpAppName,
                    _tmpWords,
                    _tmpImgRes);

            _result.add(_item);
        }
        return _result;
    }
}
