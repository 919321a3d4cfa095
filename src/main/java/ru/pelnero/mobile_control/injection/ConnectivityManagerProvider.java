/*
 * Zero-argument function that resolves the unnamed ConnectivityManager definition from the Koin
 * context of the scope held by a ConnectManagerFactory. Nothing is looked up until invoke is
 * called.
 */
package ru.pelnero.mobile_control.injection;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;

final class ConnectivityManagerProvider extends Lambda<ConnectivityManager> implements Function0<ConnectivityManager> {
   /**
    * Factory whose scope field supplies the Koin context at call time; it must be set before
    * invoke runs.
    */
   final ConnectManagerFactory factory;

   ConnectivityManagerProvider(ConnectManagerFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectivityManager invoke() {
      return (ConnectivityManager)this.factory.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, ParameterListKt.emptyParameterDefinition()));
   }
}
