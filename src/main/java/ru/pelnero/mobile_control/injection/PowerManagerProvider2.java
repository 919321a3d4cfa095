package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.PowerManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PowerManagerProvider2 extends Lambda<PowerManager> implements Function1<g.a.c.c.a_2, PowerManager> {
   final g.a.d.a.a_2 scope;

   PowerManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PowerManager invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (PowerManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.POWER_SERVICE);
   }
}
