/*
 * Keeps the history fragment's contextual action mode in step with its selection tracker. When a
 * change brings the first selection and no mode is open, it starts one with the fragment's action
 * callback; when the selection empties, it finishes and forgets the open mode; otherwise it only
 * stores the selected count. After a restore it starts the mode again if items are still selected.
 */
package ru.pelnero.mobile_control.ui.fragments;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.selection.SelectionTracker;

import ru.pelnero.mobile_control.ui.activity.MainActivity;

public final class HistorySelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    @Override
    public void onSelectionChanged() {
        final SelectionTracker<Long> tracker;
        final ActionMode mode;
        super.onSelectionChanged();
        tracker = HistoryNotifFragment.getAdapter(fragment).getTracker();
        // Any other combination, say 4 selected dropping to 3, or an empty selection with no mode,
        // falls through to storing the size, which is 0 in the empty case.
        if (tracker.hasSelection() && HistoryNotifFragment.getActionMode(fragment) == null) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity == null)
                return;

            HistoryNotifFragment.setActionMode(fragment, activity.startSupportActionMode(HistoryNotifFragment.getActionCallback(fragment)));
            HistoryNotifFragment.setCount(fragment, tracker.getSelection().size());
        } else if (!tracker.hasSelection() && HistoryNotifFragment.getActionMode(fragment) != null) {
            mode = HistoryNotifFragment.getActionMode(fragment);
            if (mode != null)
                mode.finish();

            HistoryNotifFragment.setActionMode(fragment, null);
        } else {
            HistoryNotifFragment.setCount(fragment, tracker.getSelection().size());
        }
    }

    @Override
    public void onSelectionRestored() {
        super.onSelectionRestored();
        SelectionTracker<Long> tracker = HistoryNotifFragment.getAdapter(fragment).getTracker();
        if (tracker.hasSelection() && HistoryNotifFragment.getActionMode(fragment) == null) {
            // A detached fragment has no activity, so restoration leaves both the mode and the
            // count unset.
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity == null)
                return;

            HistoryNotifFragment.setActionMode(fragment, activity.startSupportActionMode(HistoryNotifFragment.getActionCallback(fragment)));
            HistoryNotifFragment.setCount(fragment, HistoryNotifFragment.getAdapter(fragment).getTracker().getSelection().size());
        }

    }

    HistorySelectionObserver(HistoryNotifFragment fragment) {
        this.fragment = fragment;
    }

    final HistoryNotifFragment fragment;

}
