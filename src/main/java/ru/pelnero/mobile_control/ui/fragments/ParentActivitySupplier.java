/*
 * Returns the fragment's host activity as a ViewModelStoreOwner from a zero-argument Kotlin
 * function, looking it up anew on each invoke. When the fragment has no activity at that time,
 * invoke throws IllegalStateException instead of returning null.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentActivitySupplier extends Lambda<androidx.lifecycle.ViewModelStoreOwner> implements Function0<androidx.lifecycle.ViewModelStoreOwner> {
    @Override
    public final androidx.lifecycle.ViewModelStoreOwner invoke() {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null)
            return activity;
        else
            throw new IllegalStateException("Parent activity should not be null");
    }

    public ParentActivitySupplier(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final androidx.fragment.app.Fragment fragment;
}
