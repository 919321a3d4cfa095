package ru.pelnero.mobile_control.injection;

import android.net.ConnectivityManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ConnectivityManagerProvider extends Lambda<ConnectivityManager> implements Function0<ConnectivityManager> {
   final ProcessorFactory factory;

   ConnectivityManagerProvider(ProcessorFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectivityManager invoke() {
      Function0 parameters = g.a.c.c.c_2.a();
      // Looks up the scope's ConnectivityManager under an empty name and empty parameters, so the
      // unnamed definition of that type is returned.
      return (ConnectivityManager)this.factory.scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null, parameters));
   }
}
