package ru.pelnero.mobile_control.ui.fragments;

import androidx.appcompat.view.ActionMode;

import ru.pelnero.mobile_control.ui.activity.MainActivity;

/**
 * Keeps the contextual action mode in step with the history selection tracker.
 */
public final class HistorySelectionObserver extends b.p.a.K.SelectionObserver<Long> {
    @Override
    public void a() {
        final b.p.a.K<Long> tracker;
        final ActionMode it;
        super.a();
        tracker = HistoryNotifFragment.getAdapter(fragment).getTracker();
        if (tracker.e() && HistoryNotifFragment.getCounterView(fragment) == null) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            // Detached fragment: the change is ignored and no mode is started.
            if (activity == null)
                return;

            HistoryNotifFragment.setCounterView(fragment, activity.startSupportActionMode((ActionMode.Callback) HistoryNotifFragment.getActionCallback(fragment)));
            HistoryNotifFragment.setCount(fragment, tracker.d().size());
        } else if (!tracker.e() && HistoryNotifFragment.getCounterView(fragment) != null) {
            it = HistoryNotifFragment.getCounterView(fragment);
            if (it != null)
                it.finish();

            HistoryNotifFragment.setCounterView(fragment, null);
        } else {
            HistoryNotifFragment.setCount(fragment, tracker.d().size());
        }
    }

    @Override
    public void c() {
        super.c();
        b.p.a.K<Long> tracker = HistoryNotifFragment.getAdapter(fragment).getTracker();
        if (tracker.e() && HistoryNotifFragment.getCounterView(fragment) == null) {
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity == null)
                return;

            HistoryNotifFragment.setCounterView(fragment, activity.startSupportActionMode((ActionMode.Callback) HistoryNotifFragment.getActionCallback(fragment)));
            HistoryNotifFragment.setCount(fragment, HistoryNotifFragment.getAdapter(fragment).getTracker().d().size());
        }

    }

    HistorySelectionObserver(HistoryNotifFragment fragment) {
        this.fragment = fragment;
    }

    final HistoryNotifFragment fragment;

}
