package ru.pelnero.mobile_control.injection;

import android.content.Context;
import android.os.PowerManager;

final class PowerManagerProvider2 extends d.f.b.k<PowerManager> implements d.f.a.l<g.a.c.c.a_2, PowerManager> {
   final g.a.d.a.a_2 scope;

   PowerManagerProvider2(g.a.d.a.a_2 scope) {
      super(1);
      this.scope = scope;
   }

   @Override
   public final PowerManager a(g.a.c.c.a_2 it) {
      d.f.b.j.b(it, "it");
      // The system service of the context the scope holds.
      return (PowerManager) g.a.a.a.b.a_2.a(scope).getSystemService(Context.POWER_SERVICE);
   }
}
