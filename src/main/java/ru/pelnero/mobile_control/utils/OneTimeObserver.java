/*
 * Wraps an observer so it receives a value only while the event's pending flag is set. The atomic
 * compare-and-set clears the flag, so each pending emission reaches at most one wrapped observer.
 */
package ru.pelnero.mobile_control.utils;

import androidx.lifecycle.Observer;

final class OneTimeObserver<T> implements Observer<T> {
    final ErrorEvent event;
    final Observer observer;

    OneTimeObserver(ErrorEvent errorEvent, Observer observer) {
        this.event = errorEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T value) {
        // Deliver the value only once per pending event
        if (ErrorEvent.getPending(this.event).compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
    }
}
