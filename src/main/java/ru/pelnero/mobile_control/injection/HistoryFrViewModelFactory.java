package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.HistoryFrViewModel;

/**
 * Koin definition body for HistoryFrViewModel. Each call builds a new view model around the
 * AppDataManager that the scope's Koin context resolves.
 */
final class HistoryFrViewModelFactory extends Lambda<HistoryFrViewModel> implements Function1<ParameterList, HistoryFrViewModel> {
   final ModuleDefinition scope;

   HistoryFrViewModelFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final HistoryFrViewModel invoke(ParameterList it) {
      // A null parameter list throws here, before anything is resolved. Otherwise the list is not
      // read.
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Resolves the shared AppDataManager definition under an empty name with empty parameters,
      // the one dependency HistoryFrViewModel takes.
      AppDataManager dataManager = (AppDataManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, ParameterListKt.emptyParameterDefinition()));
      return new HistoryFrViewModel(dataManager);
   }
}
