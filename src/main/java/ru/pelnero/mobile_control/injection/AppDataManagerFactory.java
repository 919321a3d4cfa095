package ru.pelnero.mobile_control.injection;

import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ApiRepository;

/**
 * Builds an AppDataManager from its network, parser, database and context dependencies.
 */
final class AppDataManagerFactory extends Lambda<AppDataManager> implements Function1<g.a.c.c.a_2, AppDataManager> {
   final g.a.d.a.a_2 scope;

   AppDataManagerFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDataManager invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = g.a.c.c.c_2.a();
      // Each dependency is resolved eagerly under an empty name with fresh empty parameters, so a
      // missing definition fails here and not later.
      ApiRepository networkService = (ApiRepository)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(ApiRepository.class), null, parameters));
      Function0 parserParameters = g.a.c.c.c_2.a();
      Moshi parser = (Moshi)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(Moshi.class), null, parserParameters));
      Function0 databaseParameters = g.a.c.c.c_2.a();
      AppDatabase database = (AppDatabase)scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseParameters));
      // The Android context is taken from the scope itself, not from the registry.
      Context context = (Context)g.a.a.a.b.a_2.a(scope);
      return new AppDataManager(networkService, parser, database, context);
   }
}
