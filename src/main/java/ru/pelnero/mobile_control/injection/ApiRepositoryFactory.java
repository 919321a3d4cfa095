package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.network.ApiRepository;

/**
 * Koin definition body for ApiRepository. The parameter list is null-checked and otherwise unused.
 */
final class ApiRepositoryFactory extends Lambda<ApiRepository> implements Function1<ParameterList, ApiRepository> {
   final ModuleDefinition scope;

   ApiRepositoryFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ApiRepository invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The client comes from the registry, so ApiRepository shares whatever definition the scope
      // supplies.
      FuelManager client = (FuelManager)scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FuelManager.class), null, ParameterListKt.emptyParameterDefinition()));
      // A new ApiRepository on every call. Whether it is shared depends on how this factory is
      // registered.
      return new ApiRepository(client);
   }
}
