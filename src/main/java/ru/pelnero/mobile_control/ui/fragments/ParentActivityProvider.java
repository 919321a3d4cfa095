/*
 * Provides the host activity of the given fragment as a ViewModelStoreOwner whenever the function
 * is invoked. Because getActivity is called inside invoke, the result reflects the fragment's
 * state at that moment. A missing activity raises IllegalStateException rather than returning
 * null.
 */
package ru.pelnero.mobile_control.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentActivityProvider extends Lambda<androidx.lifecycle.ViewModelStoreOwner> implements Function0<androidx.lifecycle.ViewModelStoreOwner> {
    @Override
    public final androidx.lifecycle.ViewModelStoreOwner invoke() {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null)
            return activity;
        else
            throw new IllegalStateException("Parent activity should not be null");
    }

    public ParentActivityProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final androidx.fragment.app.Fragment fragment;
}
