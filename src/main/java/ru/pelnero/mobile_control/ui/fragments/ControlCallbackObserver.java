/*
 * Each value LiveData delivers is handed to the wrapped function; a null result makes
 * checkExpressionValueIsNotNull throw, so the function must return something non-null, such as
 * Unit.
 */
package ru.pelnero.mobile_control.ui.fragments;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Forwards observed values to the wrapped function
final class ControlCallbackObserver implements Observer {
   ControlCallbackObserver(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object value) {
      Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(value), "invoke(...)");
   }

   private final Function1 callback;
}
