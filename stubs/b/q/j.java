// Stand-in for b.q.j, the obfuscated name of androidx.room.RoomSQLiteQuery; wraps a real one
// (its constructor is private) and hands on to it.
package b.q;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class j implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private j(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static j a(String sql, int argCount) {
        return new j(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public RoomSQLiteQuery getQuery() {
        return query;
    }

    public void a(int index, long value) {
        query.bindLong(index, value);
    }

    public void a(int index, String value) {
        query.bindString(index, value);
    }

    public void a(int index) {
        query.bindNull(index);
    }

    public void e() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        query.bindTo(program);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
