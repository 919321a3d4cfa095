/*
 * Keeps the add-app screen's title in step with the selection: after every selection change it
 * passes the tracker's current selected count to the activity.
 */
package ru.pelnero.mobile_control.ui.activity;

import androidx.recyclerview.selection.SelectionTracker;

public final class SelectionCountObserver extends SelectionTracker.SelectionObserver<Object> {
    final AddAppActivity activity;
    final SelectionTracker tracker;

    SelectionCountObserver(AddAppActivity activity, SelectionTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public void onSelectionChanged() {
        super.onSelectionChanged();
        // The count is read live, so picking a third item passes 3 and clearing all passes 0.
        AddAppActivity.updateTitle(this.activity, this.tracker.getSelection().size());
    }
}
