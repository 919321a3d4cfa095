package ru.pelnero.mobile_control.injection;

import android.os.PowerManager;

final class PowerManagerProvider extends d.f.b.k<PowerManager> implements d.f.a.a_2<PowerManager> {
   final ProcessorFactory factory;

   PowerManagerProvider(ProcessorFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final PowerManager invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves the unnamed PowerManager definition from the factory's scope, with no parameters.
      return (PowerManager)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(PowerManager.class), null, parameters));
   }
}
