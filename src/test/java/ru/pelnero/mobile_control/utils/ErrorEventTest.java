package ru.pelnero.mobile_control.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorEventTest {
    /**
     * A bare lifecycle owner whose state the test sets directly, with no activity.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachErrorIsShownOnce() throws Exception {
        Owner owner = new Owner();
        // Resumed before observing, as a shown screen would be.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        ErrorEvent<Throwable> errors = new ErrorEvent<>();
        List<Throwable> shown = new ArrayList<>();
        errors.observe(owner, shown::add);

        Throwable error = new Exception("no PC");
        // Posted from another thread; join and then idle deliver it on the main thread.
        Thread worker = new Thread(() -> errors.post(error));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        // a screen rebuilt later does not show it again
        List<Throwable> late = new ArrayList<>();
        // A second observer after delivery must get nothing.
        errors.observe(owner, late::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(error), shown);
        assertEquals(Collections.emptyList(), late);
    }
}
