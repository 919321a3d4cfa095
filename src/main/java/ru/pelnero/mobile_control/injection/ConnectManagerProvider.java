package ru.pelnero.mobile_control.injection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ru.pelnero.mobile_control.network.ConnectManager;

final class ConnectManagerProvider extends Lambda<ConnectManager> implements Function0<ConnectManager> {
   final ConnectPresenterFactory factory;

   ConnectManagerProvider(ConnectPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final ConnectManager invoke() {
      Function0 parameters = g.a.c.c.c_2.a();
      // Resolves ConnectManager lazily, so ProcessorFactory runs only when the presenter first
      // uses it.
      return (ConnectManager)factory.scope.c().a().a(new g.a.c.b.k("", Reflection.getOrCreateKotlinClass(ConnectManager.class), null, parameters));
   }
}
