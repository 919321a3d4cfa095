// Stand-in for b.s.a.f_2, the obfuscated name of androidx.sqlite.db.SupportSQLiteStatement;
// wraps a real statement and hands on to it.
package b.s.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public class f_2 {
    private final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public SupportSQLiteStatement getStatement() {
        return statement;
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public int a() {
        return statement.executeUpdateDelete();
    }
}
