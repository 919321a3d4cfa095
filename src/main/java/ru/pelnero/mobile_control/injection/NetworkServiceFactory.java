package ru.pelnero.mobile_control.injection;

import com.github.kittinunf.fuel.core.FuelManager;

import ru.pelnero.mobile_control.network.ApiRepository;

final class NetworkServiceFactory extends d.f.b.k<ApiRepository> implements d.f.a.l<g.a.c.c.a_2, ApiRepository> {
   final g.a.d.a.a_2 scope;

   NetworkServiceFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ApiRepository a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // The client comes from the registry, so NetworkService shares whatever definition the scope
      // supplies.
      FuelManager client = (FuelManager)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(FuelManager.class), null, parameters));
      return new ApiRepository(client);
   }
}
