package ru.pelnero.mobile_control.injection;

import android.os.Vibrator;

final class VibratorProvider extends d.f.b.k<Vibrator> implements d.f.a.a_2<Vibrator> {
   final ControlPresenterFactory factory;

   VibratorProvider(ControlPresenterFactory factory) {
      super(0);
      this.factory = factory;
   }

   @Override
   public final Vibrator invoke() {
      d.f.a.a_2 parameters = g.a.c.c.c_2.a();
      // Resolves Vibrator from the scope only when ControlPresenter first asks for it.
      return (Vibrator)factory.scope.c().a().a(new g.a.c.b.k("", d.f.b.w.a(Vibrator.class), null, parameters));
   }
}
