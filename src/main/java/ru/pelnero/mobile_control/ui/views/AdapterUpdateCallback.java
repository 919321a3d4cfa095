/*
 * Relays each list-change event, such as a diff result, to the wrapped HeaderAdapter by converting
 * list positions with toAdapterPosition and calling the matching notify method.
 */
package ru.pelnero.mobile_control.ui.views;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelnero.mobile_control.adapters.HeaderAdapter;

// Forwards list updates to the adapter, shifting positions to the adapter's own positions.
public final class AdapterUpdateCallback<T, VH extends RecyclerView.ViewHolder> implements ListUpdateCallback {
   private final HeaderAdapter<T, VH> adapter;

   public AdapterUpdateCallback(HeaderAdapter<T, VH> adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onMoved(int fromPosition, int toPosition) {
      // Both ends of the move are converted, so the adapter gets source and target in the same
      // coordinates.
      fromPosition = this.adapter.toAdapterPosition(fromPosition);
      toPosition = this.adapter.toAdapterPosition(toPosition);
      this.adapter.notifyItemMoved(fromPosition, toPosition);
   }

   @Override
   public void onInserted(int position, int count) {
      // Only the start position is converted; the count is a length, so it passes through
      // unchanged.
      this.adapter.notifyItemRangeInserted(this.adapter.toAdapterPosition(position), count);
   }

   @Override
   public void onRemoved(int position, int count) {
      this.adapter.notifyItemRangeRemoved(this.adapter.toAdapterPosition(position), count);
   }

   @Override
   public void onChanged(int position, int count, Object payload) {
      // The payload passes through untouched for partial rebinds.
      this.adapter.notifyItemRangeChanged(this.adapter.toAdapterPosition(position), count, payload);
   }
}
