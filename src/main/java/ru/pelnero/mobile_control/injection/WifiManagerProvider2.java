package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WifiManagerProvider2 extends Lambda<WifiManager> implements Function1<g.a.c.c.a_2, WifiManager> {
   final g.a.d.a.a_2 scope;

   WifiManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final WifiManager invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (WifiManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.WIFI_SERVICE);
   }
}
