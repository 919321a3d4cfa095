package ru.pelnero.mobile_control.ui.views;

import androidx.recyclerview.widget.RecyclerView;

// Re-evaluates the empty state when the adapter's data is reset, grows or shrinks.
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
   final EmptyRecyclerView recyclerView;

   EmptyStateObserver(EmptyRecyclerView recyclerView) {
      super();
      this.recyclerView = recyclerView;
   }

   @Override
   public void onChanged() {
      super.onChanged();
      // A full reset can leave the adapter empty or non-empty, so the empty state is rechecked.
      EmptyRecyclerView.checkIfEmpty(this.recyclerView);
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      // Insertions can only end an empty state, so the list is rechecked here.
      EmptyRecyclerView.checkIfEmpty(this.recyclerView);
   }

   /**
    * Removals can end or start an empty state, so the list is rechecked; moves and in-place
    * changes leave the count as it is.
    */
   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      EmptyRecyclerView.checkIfEmpty(this.recyclerView);
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      super.onItemRangeChanged(positionStart, itemCount, payload);
   }
}
