package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

final class DatabaseManagerFactory extends d.f.b.k<LegacyDatabaseMigrator> implements d.f.a.l<g.a.c.c.a_2, LegacyDatabaseMigrator> {
   final g.a.d.a.a_2 scope;

   DatabaseManagerFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final LegacyDatabaseMigrator a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Built from the scope's context.
      return new LegacyDatabaseMigrator(g.a.a.a.b.a_2.b(scope));
   }
}
