/*
 * Turns one page of the history–applications join into HistoryAppItem objects.
 * LimitOffsetDataSource runs the newest-first join with a LIMIT and OFFSET for each page and
 * passes the cursor to convertRows. Each item combines the history fields with the linked
 * application's trigger flag, package, name, words and image resource.
 */
package ru.pelnero.mobile_control.components.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import ru.pelnero.mobile_control.models.db.HistoryAppItem;

class HistorySource extends LimitOffsetDataSource<HistoryAppItem> {
    final HistoryFactory factory;

    /**
     * HistoryFactory passes both table names here, so the source is invalidated when either
     * history or applications changes.
     */
    HistorySource(HistoryFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(db, query, inTransaction, tables);
        this.factory = factory;
    }

    /**
     * Reads the whole page from start to end. An empty page returns an empty list.
     */
    protected List<HistoryAppItem> convertRows(Cursor _cursor) {
        int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
        // appId is the column the join matches against the application's _id, so it also
        // identifies the linked application.
        int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
        // Column indexes are looked up by name once per page, before the row loop.
        int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
        int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
        int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("_id");
        int _cursorIndexOfIsTrigger = _cursor.getColumnIndexOrThrow("isTrigger");
        int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
        int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("appName");
        int _cursorIndexOfWords = _cursor.getColumnIndexOrThrow("words");
        int _cursorIndexOfImgRes = _cursor.getColumnIndexOrThrow("imgRes");
        // The list is presized to the number of rows in the page.
        List<HistoryAppItem> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpApplicationId = _cursor.getLong(_cursorIndexOfAppId);
            long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            String _tmpText = _cursor.getString(_cursorIndexOfText);
            _cursor.getLong(_cursorIndexOfId_1);
            // The application's flag is stored as an integer, and any non-zero value reads as
            // true.
            boolean _el_tmpIsTrigger = _cursor.getInt(_cursorIndexOfIsTrigger) != 0;
            String _el_tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            String _el_tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            String _el_tmpWords = _cursor.getString(_cursorIndexOfWords);
            String _el_tmpImgRes = _cursor.getString(_cursorIndexOfImgRes);

            // The arguments follow the order history id, app id, time, text, then the application
            // fields: flag, package, name, words and image resource. Keep this order in step with
            // the HistoryAppItem constructor.
            HistoryAppItem _item = new HistoryAppItem(_tmpId,
                    _tmpApplicationId,
                    _tmpTime,
                    _tmpText,
                    _el_tmpIsTrigger,
                    _el_tmpPackageName,
                    _el_tmpAppName,
                    _el_tmpWords,
                    _el_tmpImgRes);

            _result.add(_item);
        }
        return _result;
    }
}
