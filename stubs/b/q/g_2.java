// Stand-in for b.q.g_2, the obfuscated name of androidx.room.RoomDatabase; hands on to it.
package b.q;

import android.database.Cursor;

import androidx.room.RoomDatabase;

public abstract class g_2 extends RoomDatabase {

    public void b() {
        beginTransaction();
    }

    public void k() {
        setTransactionSuccessful();
    }

    public void d() {
        endTransaction();
    }

    public Cursor a(j q) {
        return query(q.getQuery());
    }

    // Stand-in for RoomDatabase.Builder.
    public static class Builder<T extends g_2> {
        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> a() {
            builder.allowMainThreadQueries();
            return this;
        }

        public T b() {
            return builder.build();
        }
    }
}
