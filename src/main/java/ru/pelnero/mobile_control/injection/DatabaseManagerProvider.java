package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

final class DatabaseManagerProvider extends d.f.b.k<LegacyDatabaseMigrator> implements d.f.a.a_2<LegacyDatabaseMigrator> {
   final ControlPresenterFactory factory;

   DatabaseManagerProvider(ControlPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final LegacyDatabaseMigrator invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves DatabaseManager lazily, on first use, from the enclosing factory's scope.
      return (LegacyDatabaseMigrator)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(LegacyDatabaseMigrator.class), null, parameters));
   }
}
