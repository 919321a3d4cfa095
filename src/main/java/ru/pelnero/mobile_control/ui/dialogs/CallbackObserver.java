/*
 * Adapts a Kotlin one-argument callback to a LiveData Observer, calling it for every emitted
 * value.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class CallbackObserver implements Observer {
    private final Function1 callback;

    CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // A null return raises IllegalStateException; non-null results are ignored.
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(value), "invoke(...)");
    }
}
