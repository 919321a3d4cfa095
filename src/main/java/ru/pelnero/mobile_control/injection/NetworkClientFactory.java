package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NetworkClientFactory extends Lambda<FuelManager> implements Function1<g.a.c.c.a_2, FuelManager> {
   public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

   NetworkClientFactory() {
      super(1);
   }

   @Override
   public final FuelManager invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // Each call creates a new client with no settings.
      return new FuelManager();
   }
}
