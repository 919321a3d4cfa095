package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelnero.mobile_control.components.database.LegacyDatabaseMigrator;

final class DatabaseManagerFactory extends Lambda<LegacyDatabaseMigrator> implements Function1<g.a.c.c.a_2, LegacyDatabaseMigrator> {
   final g.a.d.a.a_2 scope;

   DatabaseManagerFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final LegacyDatabaseMigrator invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Built from the scope's context.
      return new LegacyDatabaseMigrator(g.a.a.a.b.a_2.b(scope));
   }
}
