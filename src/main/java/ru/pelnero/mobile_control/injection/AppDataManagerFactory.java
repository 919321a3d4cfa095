package ru.pelnero.mobile_control.injection;

import android.content.Context;

import c.d.a.E;

import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ApiRepository;

/**
 * Builds an AppDataManager from its network, parser, database and context dependencies.
 */
final class AppDataManagerFactory extends d.f.b.k<AppDataManager> implements d.f.a.l<g.a.c.c.a_2, AppDataManager> {
   final g.a.d.a.a_2 scope;

   AppDataManagerFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDataManager a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Each dependency is resolved eagerly under an empty name with fresh empty parameters, so a
      // missing definition fails here and not later.
      ApiRepository networkService = (ApiRepository)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(ApiRepository.class), null, parameters));
      d.f.a.a_2 parserParameters = g.a.c.c.c_2.a();
      E parser = (E)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(E.class), null, parserParameters));
      d.f.a.a_2 databaseParameters = g.a.c.c.c_2.a();
      AppDatabase database = (AppDatabase)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(AppDatabase.class), null, databaseParameters));
      // The Android context is taken from the scope itself, not from the registry.
      Context context = (Context)g.a.a.a.b.a_2.a(scope);
      return new AppDataManager(networkService, parser, database, context);
   }
}
