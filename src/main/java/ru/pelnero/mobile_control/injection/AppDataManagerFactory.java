/*
 * Builds an AppDataManager as a Koin definition function. When invoked, it resolves ApiRepository,
 * Moshi and AppDatabase from the Koin context of the captured module definition, takes the Android
 * context from the same module, and passes all four to the constructor. Each lookup resolves
 * through the registry, so the three types need definitions in that context before this runs.
 */
package ru.pelnero.mobile_control.injection;

import android.content.Context;

import com.squareup.moshi.Moshi;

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

final class AppDataManagerFactory extends Lambda<AppDataManager> implements Function1<ParameterList, AppDataManager> {
   /**
    * Module definition whose Koin context and Android context supply every dependency; it is set
    * once in the constructor.
    */
   final ModuleDefinition scope;

   AppDataManagerFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppDataManager invoke(ParameterList it) {
      // Throws if Koin passes a null parameter list; the list is not otherwise read.
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The empty name and empty parameter definition select the unnamed definition for each
      // class; the result is cast to the requested type.
      ApiRepository apiRepository = (ApiRepository)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ParameterListKt.emptyParameterDefinition()));
      Moshi parser = (Moshi)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Moshi.class), null, ParameterListKt.emptyParameterDefinition()));
      AppDatabase database = (AppDatabase)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDatabase.class), null, ParameterListKt.emptyParameterDefinition()));
      Context context = ContextExtKt.androidContext(scope);
      return new AppDataManager(apiRepository, parser, database, context);
   }
}
