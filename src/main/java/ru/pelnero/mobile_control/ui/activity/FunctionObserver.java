package ru.pelnero.mobile_control.ui.activity;

import androidx.lifecycle.Observer;

import d.f.a.l;
import d.f.b.j;

/**
 * Adapts a one-argument function to a LiveData observer.
 */
final class FunctionObserver implements Observer {
    private final l function;

    FunctionObserver(l function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The result is only null-checked and then dropped.
        j.a(this.function.a(obj), "invoke(...)");
    }
}
