package ru.pelnero.mobile_control.injection;

import android.net.ConnectivityManager;

final class ConnectivityManagerProvider extends d.f.b.k<ConnectivityManager> implements d.f.a.a_2<ConnectivityManager> {
   final ProcessorFactory factory;

   ConnectivityManagerProvider(ProcessorFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectivityManager invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Looks up the scope's ConnectivityManager under an empty name and empty parameters, so the
      // unnamed definition of that type is returned.
      return (ConnectivityManager)this.factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(ConnectivityManager.class), null, parameters));
   }
}
