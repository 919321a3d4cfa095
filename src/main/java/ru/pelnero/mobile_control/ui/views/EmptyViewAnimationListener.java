package ru.pelnero.mobile_control.ui.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

// Once the list has animated out, hides it and animates the empty view in.
public final class EmptyViewAnimationListener implements Animation.AnimationListener {
   final EmptyRecyclerView recyclerView;
   final AnimationSet animationSet;

   EmptyViewAnimationListener(EmptyRecyclerView recyclerView, AnimationSet animationSet) {
      this.recyclerView = recyclerView;
      this.animationSet = animationSet;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // Hidden with GONE, so the list stops taking layout space while the empty view is
      // shown.
      this.recyclerView.setVisibility(View.GONE);
       // The empty view is optional; with none set the list is only hidden.
       if (EmptyRecyclerView.getEmptyView(this.recyclerView) != null) {
           View emptyView = EmptyRecyclerView.getEmptyView(this.recyclerView);
           emptyView.startAnimation(this.animationSet);
           // The animation is started first and the view is made
           // visible right after.
           emptyView.setVisibility(View.VISIBLE);
       }

   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
