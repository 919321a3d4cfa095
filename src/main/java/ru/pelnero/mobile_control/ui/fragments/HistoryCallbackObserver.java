package ru.pelnero.mobile_control.ui.fragments;

// Forwards observed values to the wrapped function
final class HistoryCallbackObserver implements androidx.lifecycle.v {
   HistoryCallbackObserver(d.f.a.l callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Object p1) {
      // Invokes the wrapped function per emission; a null result throws.
      d.f.b.j.a(this.callback.a(p1), "invoke(...)");
   }

   private final d.f.a.l callback;
}
