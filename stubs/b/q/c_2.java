// Stand-in for b.q.c_2, the obfuscated name of androidx.room.EntityInsertionAdapter; hands on to it.
package b.q;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import b.s.a.f_2;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {

    public c_2(g_2 database) {
        super(database);
    }

    protected abstract String c();

    protected abstract void a(f_2 statement, T value);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T value) {
        a(new f_2(statement), value);
    }

    public void a(T value) {
        insert(value);
    }

    public void a(Iterable<T> values) {
        insert(values);
    }
}
