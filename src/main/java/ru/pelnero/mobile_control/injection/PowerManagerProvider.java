/*
 * Zero-argument function that resolves the unnamed PowerManager definition from the Koin context
 * of a ConnectManagerFactory's scope.
 */
package ru.pelnero.mobile_control.injection;

import android.os.PowerManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

final class PowerManagerProvider extends Lambda<PowerManager> implements Function0<PowerManager> {
   /**
    * Factory whose scope is read at call time, so the lookup sees the Koin context as it is when
    * invoke runs.
    */
   final ConnectManagerFactory factory;

   PowerManagerProvider(ConnectManagerFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final PowerManager invoke() {
      return (PowerManager)factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PowerManager.class), null, ParameterListKt.emptyParameterDefinition()));
   }
}
