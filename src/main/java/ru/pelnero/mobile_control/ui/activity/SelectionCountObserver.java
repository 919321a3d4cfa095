package ru.pelnero.mobile_control.ui.activity;

/**
 * Shows the selection count in the activity title.
 */
public final class SelectionCountObserver extends b.p.a.K.SelectionObserver<Object> {
    final AddAppActivity activity;
    final b.p.a.K tracker;

    SelectionCountObserver(AddAppActivity activity, b.p.a.K tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    public void a() {
        super.a();
        // The count is taken from the tracker after the base handler has run.
        AddAppActivity.updateTitle(this.activity, this.tracker.d().size());
    }
}
