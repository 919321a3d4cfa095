package ru.pelnero.mobile_control.ui.dialogs;

import androidx.lifecycle.F;

/**
 * Supplies the fragment's host activity.
 */
public final class ParentActivityProvider extends d.f.b.k<F> implements d.f.a.a_2<F> {
    final androidx.fragment.app.g_2 fragment;

    @Override
    public final F invoke() {
        androidx.fragment.app.i parent = this.fragment.d();
        if (parent != null) {
            return (F) parent;
        }
        // Fails fast when the fragment is not attached, so callers never receive null.
        throw new IllegalStateException("Parent activity should not be null".toString());
    }

    public ParentActivityProvider(androidx.fragment.app.g_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
