package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.data.network.NetworkService;

final class NetworkServiceFactory extends d.f.b.k<NetworkService> implements d.f.a.l<g.a.c.c.a_2, NetworkService> {
   final g.a.d.a.a_2 scope;

   NetworkServiceFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final NetworkService a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // The client comes from the registry, so NetworkService shares whatever definition the scope
      // supplies.
      c.b.a.a.a.v client = (c.b.a.a.a.v)scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(c.b.a.a.a.v.class), null, parameters));
      return new NetworkService(client);
   }
}
