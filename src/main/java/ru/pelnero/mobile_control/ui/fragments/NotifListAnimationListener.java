package ru.pelnero.mobile_control.ui.fragments;

import android.view.animation.Animation;

public final class NotifListAnimationListener implements Animation.AnimationListener {
    NotifListAnimationListener(HistoryNotifFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the list animation finishes, the whole history is deleted, so the rows go after the
     * animation has played and not during it.
     */
    @Override
    public void onAnimationEnd(Animation arg0) {
        d.f.b.j.b(arg0, "arg0");
        c.a.a.d_2.a("restart Notif List");
        HistoryNotifFragment.viewModelOf(fragment).clearObjects();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        d.f.b.j.b(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        d.f.b.j.b(animation, "animation");
    }

    final HistoryNotifFragment fragment;
}
