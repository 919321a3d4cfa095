package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.Vibrator;

final class VibratorProvider2 extends d.f.b.k<Vibrator> implements d.f.a.l<g.a.c.c.a_2, Vibrator> {
   final g.a.d.a.a_2 scope;

   VibratorProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final Vibrator a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // The system service of the context the scope holds.
      return (Vibrator) g.a.a.a.b.a_2.a(scope).getSystemService(Context.VIBRATOR_SERVICE);
   }
}
