// Stand-in for b.q.f_2, the obfuscated name of androidx.room.Room; hands on to it.
package b.q;

import android.content.Context;

import androidx.room.Room;

public class f_2 {

    public static <T extends g_2> g_2.Builder<T> a(Context context, Class<T> klass, String name) {
        return new g_2.Builder<>(Room.databaseBuilder(context, klass, name));
    }
}
