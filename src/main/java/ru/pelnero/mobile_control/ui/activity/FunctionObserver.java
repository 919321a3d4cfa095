/*
 * Lets a Kotlin one-argument function act as a LiveData Observer by calling it with each new
 * value.
 */
package ru.pelnero.mobile_control.ui.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // The function's result is discarded, but a null result throws IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(value), "invoke(...)");
    }
}
