package ru.pelnero.mobile_control.ui.fragments;

import android.view.animation.Animation;

import com.elvishew.xlog.XLog;

import kotlin.jvm.internal.Intrinsics;

public final class NotifListAnimationListener implements Animation.AnimationListener {
    NotifListAnimationListener(HistoryNotifFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the list animation finishes, the whole history is deleted, so the rows go after the
     * animation has played and not during it.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        XLog.d("restart Notif List");
        HistoryNotifFragment.viewModelOf(fragment).clearHistory();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
    }

    final HistoryNotifFragment fragment;
}
