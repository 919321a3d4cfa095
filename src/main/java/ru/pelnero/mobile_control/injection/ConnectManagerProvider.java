package ru.pelnero.mobile_control.injection;

import ru.pelnero.mobile_control.network.ConnectManager;

final class ConnectManagerProvider extends d.f.b.k<ConnectManager> implements d.f.a.a_2<ConnectManager> {
   final ConnectPresenterFactory factory;

   ConnectManagerProvider(ConnectPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectManager invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves ConnectManager lazily, so ProcessorFactory runs only when the presenter first
      // uses it.
      return (ConnectManager)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(ConnectManager.class), null, parameters));
   }
}
