/*
 * Keeps the notifications fragment's contextual action mode in step with its selection tracker. On
 * each change it starts the mode when items become selected and none is open, finishes and forgets
 * the mode when the selection empties, and otherwise only updates the selected count. After a
 * restore it starts the mode again if a selection survived. The mode and the count live on the
 * fragment and are read and written through its static accessors.
 */
package ru.pelnero.mobile_control.ui.fragments;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.selection.SelectionTracker;

import ru.pelnero.mobile_control.ui.activity.MainActivity;

public final class AppSelectionObserver extends SelectionTracker.SelectionObserver<Long> {
    @Override
    public void onSelectionChanged() {
        final SelectionTracker<Long> tracker;
        final ActionMode mode;
        super.onSelectionChanged();
        tracker = FragmentNotifications.getAdapter(this.fragment).getTracker();
        // Three cases: a first selection starts the mode, an emptied selection ends it, and any
        // other change (say 2 to 3 selected, or empty with no mode open) only stores the new size.
        if (tracker.hasSelection() && FragmentNotifications.getActionMode(this.fragment) == null) {
            MainActivity activity = (MainActivity) this.fragment.getActivity();
            if (activity == null)
                return;

            // If the activity is gone the method returns early, so neither the mode nor the count
            // is set.
            FragmentNotifications.setActionMode(this.fragment, activity.startSupportActionMode(FragmentNotifications.newActionModeCallback(this.fragment)));
            FragmentNotifications.setCount(fragment, tracker.getSelection().size());
        } else if (!tracker.hasSelection() && FragmentNotifications.getActionMode(this.fragment) != null) {
            mode = FragmentNotifications.getActionMode(this.fragment);
            if (mode != null)
                mode.finish();

            FragmentNotifications.setActionMode(fragment, null);
        } else {
            FragmentNotifications.setCount(fragment, tracker.getSelection().size());
        }
    }

    @Override
    public void onSelectionRestored() {
        super.onSelectionRestored();
        SelectionTracker<Long> tracker = FragmentNotifications.getAdapter(this.fragment).getTracker();
        if (tracker.hasSelection() && FragmentNotifications.getActionMode(this.fragment) == null) {
            MainActivity activity = (MainActivity) this.fragment.getActivity();
            if (activity == null)
                return;

            FragmentNotifications.setActionMode(fragment, activity.startSupportActionMode(FragmentNotifications.newActionModeCallback(this.fragment)));
            FragmentNotifications.setCount(this.fragment, FragmentNotifications.getAdapter(this.fragment).getTracker().getSelection().size());
        }

    }

    AppSelectionObserver(FragmentNotifications fragment) {
        this.fragment = fragment;
    }

    final FragmentNotifications fragment;
}
