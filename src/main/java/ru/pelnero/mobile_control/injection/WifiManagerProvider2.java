package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiManagerProvider2 extends d.f.b.k<WifiManager> implements d.f.a.l<g.a.c.c.a_2, WifiManager> {
   final g.a.d.a.a_2 scope;

   WifiManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final WifiManager a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // The system service of the context the scope holds.
      return (WifiManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.WIFI_SERVICE);
   }
}
