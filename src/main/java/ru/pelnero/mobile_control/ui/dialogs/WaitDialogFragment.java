/*
 * Shows a wait dialog inflated from the fragment_waite layout. The user cannot cancel it, so it
 * stays until code dismisses it.
 */
package ru.pelnero.mobile_control.ui.dialogs;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import ru.pelnero.mobile_control.R;

public final class WaitDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * May stay null; clearFindViewCache checks for that before clearing.
     */
    private SparseArray findViewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Set before the view is returned, so back presses and outside taps do not close the
        // dialog.
        setCancelable(false);
        return inflater.inflate(R.layout.fragment_waite, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone, so none outlive it.
        clearFindViewCache();
    }

    public void clearFindViewCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }
}
