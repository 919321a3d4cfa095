package ru.pelnero.mobile_control.injection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.MainViewModel;

/**
 * Koin definition body for MainViewModel. Each call yields a new view model with its own pair of
 * Lazy holders.
 */
final class MainViewModelFactory extends Lambda<MainViewModel> implements Function1<ParameterList, MainViewModel> {
   final ModuleDefinition scope;

   MainViewModelFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final MainViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The data manager is resolved now, while the vibrator and database migrator are wrapped
      // lazily and resolved only when first used.
      AppDataManager dataManager = (AppDataManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, ParameterListKt.emptyParameterDefinition()));
      // LazyKt.lazy defaults to the synchronized mode, so each provider runs at most once per view
      // model, even when read from several threads.
      Lazy vibrator = LazyKt.lazy(new VibratorProvider(this));
      Lazy databaseMigrator = LazyKt.lazy(new LegacyDatabaseMigratorProvider(this));
      return new MainViewModel(dataManager, vibrator, databaseMigrator);
   }
}
