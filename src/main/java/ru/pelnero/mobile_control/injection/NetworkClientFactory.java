package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

final class NetworkClientFactory extends d.f.b.k<FuelManager> implements d.f.a.l<g.a.c.c.a_2, FuelManager> {
   public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

   NetworkClientFactory() {
      super(1);
   }

   @Override
   public final FuelManager a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Each call creates a new client with no settings.
      return new FuelManager();
   }
}
