package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

final class DatabaseManagerProvider extends Lambda<LegacyDatabaseMigrator> implements Function0<LegacyDatabaseMigrator> {
   final ControlPresenterFactory factory;

   DatabaseManagerProvider(ControlPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final LegacyDatabaseMigrator invoke() {
      Function0 parameters = g.a.c.c.c_2.a();
      // Resolves DatabaseManager lazily, on first use, from the enclosing factory's scope.
      return (LegacyDatabaseMigrator)factory.scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(LegacyDatabaseMigrator.class), null, parameters));
   }
}
