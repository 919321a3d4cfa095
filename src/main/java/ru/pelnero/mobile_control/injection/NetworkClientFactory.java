package ru.pelnero.mobile_control.injection;

final class NetworkClientFactory extends d.f.b.k<c.b.a.a.a.v> implements d.f.a.l<g.a.c.c.a_2, c.b.a.a.a.v> {
   public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

   NetworkClientFactory() {
      super(1);
   }

   @Override
   public final c.b.a.a.a.v a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // Each call creates a new client with no settings.
      return new c.b.a.a.a.v();
   }
}
