package ru.pelnero.mobile_control.utils;

import androidx.lifecycle.Observer;

/**
 * Wraps an observer so that each pending event reaches it at most once.
 */
final class OneTimeObserver<T> implements Observer<T> {
    final ErrorEvent $owner;
    final Observer $this_receiveAsEvent;

    OneTimeObserver(ErrorEvent errorEvent, Observer observer) {
        this.$owner = errorEvent;
        this.$this_receiveAsEvent = observer;
    }

    @Override
    public final void onChanged(T value) {
        // Deliver the value only once per pending event
        if (ErrorEvent.getPending(this.$owner).compareAndSet(true, false)) {
            this.$this_receiveAsEvent.onChanged(value);
        }
    }
}
