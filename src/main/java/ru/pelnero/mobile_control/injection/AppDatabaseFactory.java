/*
 * Koin definition function that opens the Room database named data2.db through the module's
 * Android context and returns the built AppDatabase.
 */
package ru.pelnero.mobile_control.injection;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.components.database.AppDatabase;

final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function1<ParameterList, AppDatabase> {
   final ModuleDefinition scope;

   AppDatabaseFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDatabase invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Passes the application context from the module's Android context, so the builder does not
      // hold whatever narrower context the module exposes.
      RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(ContextExtKt.androidContext(scope).getApplicationContext(), AppDatabase.class, "data2.db");
      // Without this, Room throws when a query runs on the main thread.
      builder.allowMainThreadQueries();
      return builder.build();
   }
}
