package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.Vibrator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VibratorProvider2 extends Lambda<Vibrator> implements Function1<g.a.c.c.a_2, Vibrator> {
   final g.a.d.a.a_2 scope;

   VibratorProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final Vibrator invoke(g.a.c.c.a_2 it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      // The system service of the context the scope holds.
      return (Vibrator) g.a.a.a.b.a_2.a(scope).getSystemService(Context.VIBRATOR_SERVICE);
   }
}
