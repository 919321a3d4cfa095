package ru.pelnero.mobile_control.ui.fragments;

// Forwards observed values to the wrapped function
final class PlayerCallbackObserver implements androidx.lifecycle.v {
   PlayerCallbackObserver(d.f.a.l callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Object p1) {
      // Invokes the wrapped function per emission and rejects a null result.
      d.f.b.j.a(this.callback.a(p1), "invoke(...)");
   }

   private final d.f.a.l callback;
}
