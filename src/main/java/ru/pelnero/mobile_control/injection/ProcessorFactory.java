package ru.pelnero.mobile_control.injection;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelnero.mobile_control.network.ConnectManager;

/**
 * Builds a ConnectManager from the scope passed in at construction.
 */
final class ProcessorFactory extends Lambda<ConnectManager> implements Function1<g.a.c.c.a_2, ConnectManager> {
   final g.a.d.a.a_2 scope;

   ProcessorFactory(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final ConnectManager invoke(g.a.c.c.a_2 it) {
     Intrinsics.checkParameterIsNotNull(it, "it");
     // Each system service is wrapped lazily, so none is resolved until ConnectManager first uses
     // it.
     return new ConnectManager(
             LazyKt.lazy((Function0) new ConnectivityManagerProvider(this)),
             LazyKt.lazy((Function0) new WifiManagerProvider(this)),
             LazyKt.lazy((Function0) new PowerManagerProvider(this))
     );
   }
}
