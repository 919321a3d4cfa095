/*
 * Every value the LiveData emits goes to the wrapped function. checkExpressionValueIsNotNull
 * throws if that function returns null, so the function must return a non-null result such as
 * Unit.
 */
package ru.pelnero.mobile_control.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards observed values to the wrapped function
final class NotificationsCallbackObserver implements Observer {
   NotificationsCallbackObserver(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object value) {
      Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(value), "invoke(...)");
   }

   private final Function1 callback;
}
