/*
 * Koin definition function that returns a new FuelManager HTTP client with default settings.
 */
package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParameterList;

final class NetworkClientFactory extends Lambda<FuelManager> implements Function1<ParameterList, FuelManager> {
   /**
    * One shared stateless instance serves every registration that refers to it.
    */
   public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

   NetworkClientFactory() {
      super(1);
   }

   @Override
   public final FuelManager invoke(ParameterList it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // A new client is built on each call, and the parameter list is only null-checked.
      return new FuelManager();
   }
}
