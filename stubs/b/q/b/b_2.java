// Stand-in for b.q.b.b_2, the obfuscated name of androidx.room.paging.LimitOffsetDataSource;
// hands on to it.
package b.q.b;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import java.util.List;

import b.q.g_2;
import b.q.j;

public abstract class b_2<T> extends LimitOffsetDataSource<T> {

    protected b_2(g_2 database, j query, boolean inTransaction, String... tables) {
        super(database, query.getQuery(), inTransaction, tables);
    }

    protected abstract List<T> a(Cursor cursor);

    @Override
    protected List<T> convertRows(Cursor cursor) {
        return a(cursor);
    }
}
