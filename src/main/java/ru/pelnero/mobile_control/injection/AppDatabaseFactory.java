package ru.pelnero.mobile_control.injection;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelnero.mobile_control.components.database.AppDatabase;

final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function1<g.a.c.c.a_2, AppDatabase> {
   final g.a.d.a.a_2 scope;

   AppDatabaseFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDatabase invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The database file is data2.db, opened with the application context.
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(g.a.a.a.b.a_2.a(scope).getApplicationContext(), AppDatabase.class, "data2.db");
      // This builder call runs before build, so changing the order changes how the database is
      // configured.
      builder.allowMainThreadQueries();
      return builder.build();
   }
}
