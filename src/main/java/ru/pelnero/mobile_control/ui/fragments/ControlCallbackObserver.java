package ru.pelnero.mobile_control.ui.fragments;

// Forwards observed values to the wrapped function
final class ControlCallbackObserver implements androidx.lifecycle.v {
   ControlCallbackObserver(d.f.a.l callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Object p1) {
      // Calls the wrapped function and rejects a null result; the wrapped references above always
      // return a non-null unit value.
      d.f.b.j.a(this.callback.a(p1), "invoke(...)");
   }

   private final d.f.a.l callback;
}
