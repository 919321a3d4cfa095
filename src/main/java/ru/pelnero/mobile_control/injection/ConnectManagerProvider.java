/*
 * Zero-argument function that returns the unnamed ConnectManager definition from the Koin context
 * of the module held by a ConnectViewModelFactory.
 */
package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

import ru.pelnero.mobile_control.network.ConnectManager;

final class ConnectManagerProvider extends Lambda<ConnectManager> implements Function0<ConnectManager> {
   /**
    * The enclosing factory is read only when invoke runs, so its scope field must be set by then.
    */
   final ConnectViewModelFactory factory;

   ConnectManagerProvider(ConnectViewModelFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectManager invoke() {
      // Resolves ConnectManager lazily, so ConnectManagerFactory runs only when the ConnectViewModel first
      // uses it.
      return (ConnectManager)factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ConnectManager.class), null, ParameterListKt.emptyParameterDefinition()));
   }
}
