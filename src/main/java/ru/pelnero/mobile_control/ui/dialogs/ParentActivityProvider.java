package ru.pelnero.mobile_control.ui.dialogs;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the fragment's host activity.
 */
public final class ParentActivityProvider extends d.f.b.k<ViewModelStoreOwner> implements d.f.a.a_2<ViewModelStoreOwner> {
    final androidx.fragment.app.Fragment fragment;

    @Override
    public final ViewModelStoreOwner invoke() {
        androidx.fragment.app.FragmentActivity parent = this.fragment.getActivity();
        if (parent != null) {
            return parent;
        }
        // Fails fast when the fragment is not attached, so callers never receive null.
        throw new IllegalStateException("Parent activity should not be null".toString());
    }

    public ParentActivityProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
