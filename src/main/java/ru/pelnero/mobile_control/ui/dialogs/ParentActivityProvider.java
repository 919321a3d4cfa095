/*
 * Returns the fragment's host activity as a ViewModelStoreOwner when invoked, so view models
 * obtained with it live in the activity's store. It fails fast if the fragment has no activity.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentActivityProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelStoreOwner invoke() {
        // getActivity is null while the fragment is detached, which leads to the
        // IllegalStateException below.
        androidx.fragment.app.FragmentActivity parent = this.fragment.getActivity();
        if (parent != null) {
            return parent;
        }
        throw new IllegalStateException("Parent activity should not be null");
    }

    public ParentActivityProvider(androidx.fragment.app.Fragment fragment) {
        // Arity 0; invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
