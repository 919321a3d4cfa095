package ru.pelnero.mobile_control.ui.fragments;

public final class ParentActivityProvider extends d.f.b.k<androidx.lifecycle.ViewModelStoreOwner> implements d.f.a.a_2<androidx.lifecycle.ViewModelStoreOwner> {
    /**
     * Returns the hosting activity as a lifecycle store, so the view model is scoped to the
     * activity rather than this fragment.
     */
    @Override
    public final androidx.lifecycle.ViewModelStoreOwner invoke() {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null)
            return (androidx.lifecycle.ViewModelStoreOwner) activity;
        else
            throw new IllegalStateException("Parent activity should not be null".toString());
    }

    public ParentActivityProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    final androidx.fragment.app.Fragment fragment;
}
