package ru.pelnero.mobile_control.injection;

import d.i_2;

import ru.pelnero.mobile_control.network.ConnectManager;

/**
 * Builds a ConnectManager from the scope passed in at construction.
 */
final class ProcessorFactory extends d.f.b.k<ConnectManager> implements d.f.a.l<g.a.c.c.a_2, ConnectManager> {
   final g.a.d.a.a_2 scope;

   ProcessorFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectManager a(g.a.c.c.a_2 it) {
     d.f.b.j.b(it, "it");
     // Each system service is wrapped lazily, so none is resolved until ConnectManager first uses
     // it.
     return new ConnectManager(
             i_2.a((d.f.a.a_2) new ConnectivityManagerProvider(this)),
             i_2.a((d.f.a.a_2) new WifiManagerProvider(this)),
             i_2.a((d.f.a.a_2) new PowerManagerProvider(this))
     );
   }
}
