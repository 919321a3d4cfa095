package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.ConnectivityManager;

final class ConnectivityManagerProvider2 extends d.f.b.k<ConnectivityManager> implements d.f.a.l<g.a.c.c.a_2, ConnectivityManager> {
   final g.a.d.a.a_2 scope;

   ConnectivityManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectivityManager a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // The system service of the context the scope holds.
      return (ConnectivityManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.CONNECTIVITY_SERVICE);
   }
}
