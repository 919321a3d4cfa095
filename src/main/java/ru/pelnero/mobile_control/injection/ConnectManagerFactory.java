package ru.pelnero.mobile_control.injection;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;
import org.koin.dsl.context.ModuleDefinition;

import ru.pelnero.mobile_control.network.ConnectManager;

/**
 * Builds a ConnectManager from the scope passed in at construction.
 */
final class ConnectManagerFactory extends Lambda<ConnectManager> implements Function1<ParameterList, ConnectManager> {
   final ModuleDefinition scope;

   /**
    * The scope is kept so that the system-service providers can reach it through this factory.
    */
   ConnectManagerFactory(ModuleDefinition scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectManager invoke(ParameterList it) {
     // The parameter list is not used beyond this null check.
     Intrinsics.checkParameterIsNotNull(it, "it");
     // Each system service is wrapped lazily, so none is resolved until ConnectManager first uses
     // it.
     return new ConnectManager(
             LazyKt.lazy(new ConnectivityManagerProvider(this)),
             LazyKt.lazy(new WifiManagerProvider(this)),
             LazyKt.lazy(new PowerManagerProvider(this))
     );
   }
}
