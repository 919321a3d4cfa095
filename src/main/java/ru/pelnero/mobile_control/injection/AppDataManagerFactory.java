package ru.pelnero.mobile_control.injection;

import android.content.Context;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.components.database.AppDatabase;
import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.network.ApiRepository;

/**
 * Builds an AppDataManager from its network, parser, database and context dependencies.
 */
final class AppDataManagerFactory extends Lambda<AppDataManager> implements Function1<ParameterList, AppDataManager> {
   final ModuleDefinition scope;

   AppDataManagerFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDataManager invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      Function0 parameters = ParameterListKt.emptyParameterDefinition();
      // Each dependency is resolved eagerly under an empty name with fresh empty parameters, so a
      // missing definition fails here and not later.
      ApiRepository networkService = (ApiRepository)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiRepository.class), null, parameters));
      Function0 parserParameters = ParameterListKt.emptyParameterDefinition();
      Moshi parser = (Moshi)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Moshi.class), null, parserParameters));
      Function0 databaseParameters = ParameterListKt.emptyParameterDefinition();
      AppDatabase database = (AppDatabase)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseParameters));
      // The Android context is taken from the scope itself, not from the registry.
      Context context = (Context)ContextExtKt.androidContext(scope);
      return new AppDataManager(networkService, parser, database, context);
   }
}
