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
import ru.pelnero.mobile_control.apps.ConnectViewModel;

/**
 * Koin definition body for ConnectViewModel. The parameter list is null-checked and otherwise
 * unused.
 */
final class ConnectViewModelFactory extends Lambda<ConnectViewModel> implements Function1<ParameterList, ConnectViewModel> {
   final ModuleDefinition scope;

   ConnectViewModelFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Looked up by type only, with an empty name and no parameters, each time a view model is
      // built.
      AppDataManager dataManager = (AppDataManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, ParameterListKt.emptyParameterDefinition()));
      // ConnectManager is deferred, while the data manager is resolved right away.
      Lazy connectManager = LazyKt.lazy(new ConnectManagerProvider(this));
      // The view model gets the Lazy rather than a ConnectManager, so the manager is created on
      // first read.
      return new ConnectViewModel(dataManager, connectManager);
   }
}
