// Stand-in for b.q.k, the obfuscated name of androidx.room.SharedSQLiteStatement; hands on to it.
package b.q;

import androidx.room.SharedSQLiteStatement;

import b.s.a.f_2;

public abstract class k extends SharedSQLiteStatement {

    public k(g_2 database) {
        super(database);
    }

    protected abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    public void a(f_2 statement) {
        release(statement.getStatement());
    }
}
