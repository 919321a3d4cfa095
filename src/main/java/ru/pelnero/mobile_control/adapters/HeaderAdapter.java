/*
 * Runs a paged RecyclerView list with one header row above the data: an AsyncPagedListDiffer holds
 * the pages and computes updates off the main thread, and headCount shifts every position between
 * adapter space and data space. The differ reports its changes through AdapterUpdateCallback,
 * while a HeaderPagedListListener forwards each new list to onCurrentListChanged, which hides the
 * header for a null or empty list and shows it otherwise. Subclasses bind header and data rows
 * separately, and positions passed to getItem must be data positions, not adapter positions.
 */
package ru.pelnero.mobile_control.adapters;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.pelnero.mobile_control.ui.views.AdapterUpdateCallback;

public abstract class HeaderAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final Companion Companion = new Companion();
    /**
     * Created in the field initializer so it exists before the constructor registers it with the
     * differ.
     */
    private final AsyncPagedListDiffer.PagedListListener<T> pagedListListener = new HeaderPagedListListener(this);
    private final AsyncDifferConfig<T> diffConfig;
    private final AsyncPagedListDiffer<T> differ;
    // 1 while the header row is shown above the data, 0 otherwise
    private int headCount;

    public abstract void onBindHeaderViewHolder(VH holder, int position, List<? extends Object> payloads);

    public abstract void onBindItemViewHolder(VH holder, int position, List<? extends Object> payloads);

    public HeaderAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffConfig = new AsyncDifferConfig.Builder<>(diffCallback).build();
        this.differ = new AsyncPagedListDiffer<>(createHeaderListUpdateCallback(), this.diffConfig);
        // The header counts before any list arrives, so a fresh adapter reports one row: zero data
        // items plus the header.
        this.headCount = 1;
        this.differ.addPagedListListener(this.pagedListListener);
    }

    private final AdapterUpdateCallback<T, VH> createHeaderListUpdateCallback() {
        return new AdapterUpdateCallback<>(this);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == 1) {
            // With the header shown, headCount - 1 is 0, the header's own index.
            onBindHeaderViewHolder(holder, this.headCount - 1, payloads);
        } else {
            onBindItemViewHolder(holder, adapterToDataPosition(position), payloads);
        }
    }

    // 1 is the header row, 2 a data row
    @Override
    public int getItemViewType(int position) {
        // Position 0 with the header shown gives 1; with headCount 0 every position, including 0,
        // is a data row.
        return (position != 0 || this.headCount != 1) ? 2 : 1;
    }

    public final T getItem(int position) {
        return this.differ.getItem(position);
    }

    public final int dataToAdapterPosition(int position) {
        // With the header shown, data item 0 sits at adapter position 1; without it the two
        // positions match.
        return this.headCount + position;
    }

    /** dataToAdapterPosition under the name AdapterUpdateCallback calls it by. */
    public final int toAdapterPosition(int position) {
        return dataToAdapterPosition(position);
    }

    public final int getHeadCount() {
        return this.headCount;
    }

    public final PagedList<T> getCurrentList() {
        return this.differ.getCurrentList();
    }

    public final int adapterToDataPosition(int position) {
        return position - this.headCount;
    }

    @Override
    public int getItemCount() {
        // Example: 10 loaded data items plus the header give 11 rows.
        return this.differ.getItemCount() + this.headCount;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position - this.headCount);
    }

    public final void onCurrentListChanged(PagedList<T> previousList, PagedList<T> currentList) {
        int before = this.headCount;
        if (currentList == null || currentList.isEmpty()) {
            this.headCount = 0;
        } else {
            this.headCount = 1;
        }
        // The differ reported its changes with the old header count; redraw when the header came
        // or went, so the list and its empty state follow.
        if (before != this.headCount) {
            notifyDataSetChanged();
        }
    }

    public final void submitList(PagedList<T> pagedList) {
        this.differ.submitList(pagedList);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
