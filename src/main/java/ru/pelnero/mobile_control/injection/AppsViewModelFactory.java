package ru.pelnero.mobile_control.injection;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ContextExtKt;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.continuations.AppDataManager;
import ru.pelnero.mobile_control.apps.AppsViewModel;

/**
 * Koin definition body for AppsViewModel. The parameter list is null-checked and otherwise unused.
 */
final class AppsViewModelFactory extends Lambda<AppsViewModel> implements Function1<ParameterList, AppsViewModel> {
   final ModuleDefinition scope;

   AppsViewModelFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final AppsViewModel invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Looked up by type only, with an empty name and no parameters.
      AppDataManager dataManager = (AppDataManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppDataManager.class), null, ParameterListKt.emptyParameterDefinition()));
      // The context comes from the scope directly, next to the AppDataManager resolved from the
      // registry.
      Context context = ContextExtKt.androidContext(scope);
      // A new view model on every call, built from the resolved AppDataManager and the scope's
      // context.
      return new AppsViewModel(dataManager, context);
   }
}
