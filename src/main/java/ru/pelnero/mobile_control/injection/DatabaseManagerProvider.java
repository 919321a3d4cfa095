package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.components.database.DatabaseManager;

final class DatabaseManagerProvider extends d.f.b.k<DatabaseManager> implements d.f.a.a_2<DatabaseManager> {
   final ControlPresenterFactory factory;

   DatabaseManagerProvider(ControlPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final DatabaseManager invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves DatabaseManager lazily, on first use, from the enclosing factory's scope.
      return (DatabaseManager)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(DatabaseManager.class), null, parameters));
   }
}
