package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectivityManagerProvider2 extends Lambda<ConnectivityManager> implements Function1<g.a.c.c.a_2, ConnectivityManager> {
   final g.a.d.a.a_2 scope;

   ConnectivityManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectivityManager invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (ConnectivityManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.CONNECTIVITY_SERVICE);
   }
}
