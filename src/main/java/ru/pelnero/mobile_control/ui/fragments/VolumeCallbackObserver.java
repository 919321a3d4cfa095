package ru.pelnero.mobile_control.ui.fragments;

// Forwards observed values to the wrapped function
final class VolumeCallbackObserver implements androidx.lifecycle.v {
   VolumeCallbackObserver(d.f.a.l callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Object p1) {
      // Forwards each emitted value and asserts the callback's result is not null.
      d.f.b.j.a(this.callback.a(p1), "invoke(...)");
   }

   private final d.f.a.l callback;
}
