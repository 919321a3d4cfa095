package ru.pelnero.mobile_control.ui.dialogs;

import androidx.lifecycle.Observer;

/**
 * Adapts a one-argument callback to a LiveData observer, dropping its result.
 */
final class CallbackObserver implements Observer {
    private final d.f.a.l callback;

    CallbackObserver(d.f.a.l callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        d.f.b.j.a(this.callback.a(obj), "invoke(...)");
    }
}
