// Stand-in for b.q.b_2, the obfuscated name of androidx.room.EntityDeletionOrUpdateAdapter;
// hands on to it.
package b.q;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import b.s.a.f_2;

public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public b_2(g_2 database) {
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

    public int a(T value) {
        return handle(value);
    }
}
