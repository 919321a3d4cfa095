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
import ru.pelnero.mobile_control.apps.NotificationsFrViewModel;

/**
 * Koin definition body for NotificationsFrViewModel. Each call builds a new view model, while the
 * AppDataManager comes from the registry's definition.
 */
final class NotificationsFrViewModelFactory extends Lambda<NotificationsFrViewModel> implements Function1<ParameterList, NotificationsFrViewModel> {
   final ModuleDefinition scope;

   NotificationsFrViewModelFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final NotificationsFrViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // NotificationsFrViewModel needs only the AppDataManager, resolved from the scope under an empty
      // name with no parameters.
      AppDataManager dataManager = (AppDataManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, ParameterListKt.emptyParameterDefinition()));
      return new NotificationsFrViewModel(dataManager);
   }
}
