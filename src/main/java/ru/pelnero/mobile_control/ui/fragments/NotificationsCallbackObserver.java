package ru.pelnero.mobile_control.ui.fragments;

// Forwards observed values to the wrapped function
final class NotificationsCallbackObserver implements androidx.lifecycle.v {
   NotificationsCallbackObserver(d.f.a.l callback) {
      this.callback = callback;
   }

   @Override
   public final void a(Object p1) {
      // Forwards emissions to the function and asserts a non-null result.
      d.f.b.j.a(this.callback.a(p1), "invoke(...)");
   }

   private final d.f.a.l callback;
}
