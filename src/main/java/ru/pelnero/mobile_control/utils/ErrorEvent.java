package ru.pelnero.mobile_control.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set reaches one observer once, and an observer added
 * later does not get it again.
 */
public class ErrorEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    static AtomicBoolean getPending(ErrorEvent event) {
        return event.pending;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new OneTimeObserver<T>(this, observer));
    }

    @Override
    public void setValue(T value) {
        // Marked before super.setValue, which notifies observers synchronously on the main thread.
        pending.set(true);
        super.setValue(value);
    }

    /** Posts the value from any thread (postValue). */
    public void post(T value) {
        // postValue later calls the overridden setValue on the main thread, which marks the value
        // pending.
        postValue(value);
    }
}
