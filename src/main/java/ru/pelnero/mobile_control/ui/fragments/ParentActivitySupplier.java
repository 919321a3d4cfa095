package ru.pelnero.mobile_control.ui.fragments;

public final class ParentActivitySupplier extends d.f.b.k<androidx.lifecycle.F> implements d.f.a.a_2<androidx.lifecycle.F> {
    /**
     * Supplies the parent activity as the lifecycle store.
     */
    @Override
    public final androidx.lifecycle.F invoke() {
        androidx.fragment.app.i activity = fragment.d();
        if (activity != null)
            return (androidx.lifecycle.F) activity;
        else
            throw new IllegalStateException("Parent activity should not be null".toString());
    }

    public ParentActivitySupplier(androidx.fragment.app.g_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    final androidx.fragment.app.g_2 fragment;
}
