package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry), written
 * for what this app calls. Behaviour:
 * <ul>
 * <li>{@link Builder#build()} attaches a touch listener to the RecyclerView. A long press on an
 * item whose details carry a non-null key selects it; while anything is selected, a single tap on
 * an item toggles it. The touch that did either is taken from the item, so its click does not
 * fire.</li>
 * <li>The {@link SelectionPredicate} (default: any key, several at once) is asked before a key is
 * selected or deselected; clearSelection() ignores it.</li>
 * <li>Every changed row gets {@code adapter.notifyItemChanged(position, "Selection-Changed")}, the
 * position coming from the {@link ItemKeyProvider}; then each observer's
 * {@code onSelectionChanged()} runs once. Restoring a non-empty selection calls
 * {@code onSelectionRestored()} instead.</li>
 * <li>The keys are saved in the Bundle under "androidx.recyclerview.selection:" + the id, as the
 * {@link StorageStrategy} says.</li>
 * </ul>
 * Not provided: band/drag selection, range selection and pruning of keys when items are removed.
 */
public class SelectionTracker<K> {
    /** Payload for the row refresh that only redraws the selected state. */
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final String id;
    private final RecyclerView view;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Set<K> selected = new LinkedHashSet<>();
    private final List<SelectionObserver<? super K>> observers = new ArrayList<>();

    SelectionTracker(Builder<K> builder) {
        id = builder.id;
        view = builder.view;
        keyProvider = builder.keyProvider;
        detailsLookup = builder.detailsLookup;
        storage = builder.storage;
        predicate = builder.predicate;
    }

    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    /**
     * A snapshot here; the library returns its live selection, so later changes show through it.
     */
    public Selection<K> getSelection() {
        return new Selection<>(selected);
    }

    public boolean isSelected(K key) {
        return key != null && selected.contains(key);
    }

    public boolean select(K key) {
        if (key == null || selected.contains(key) || !allowed(key, true)) {
            return false;
        }
        List<K> changed = new ArrayList<>();
        if (!predicate.canSelectMultiple()) {
            changed.addAll(selected);
            selected.clear();
        }
        selected.add(key);
        changed.add(key);
        changed(changed, false);
        return true;
    }

    public boolean deselect(K key) {
        if (key == null || !selected.contains(key) || !allowed(key, false)) {
            return false;
        }
        selected.remove(key);
        changed(Collections.singletonList(key), false);
        return true;
    }

    public boolean clearSelection() {
        if (selected.isEmpty()) {
            return false;
        }
        List<K> changed = new ArrayList<>(selected);
        selected.clear();
        changed(changed, false);
        return true;
    }

    public void addObserver(SelectionObserver<? super K> observer) {
        if (observer == null) {
            throw new IllegalArgumentException("observer == null");
        }
        observers.add(observer);
    }

    public void onSaveInstanceState(Bundle state) {
        if (state != null) {
            storage.save(state, stateKey(), selected);
        }
    }

    public void onRestoreInstanceState(Bundle state) {
        List<K> keys = state == null ? null : storage.restore(state, stateKey());
        if (keys == null) {
            return;
        }
        List<K> changed = new ArrayList<>();
        for (K key : keys) {
            if (key != null && !selected.contains(key) && predicate.canSetStateForKey(key, true)) {
                selected.add(key);
                changed.add(key);
            }
        }
        if (!changed.isEmpty()) {
            changed(changed, true);
        }
    }

    private String stateKey() {
        return "androidx.recyclerview.selection:" + id;
    }

    private boolean allowed(K key, boolean nextState) {
        if (!predicate.canSetStateForKey(key, nextState)) {
            return false;
        }
        int position = keyProvider.getPosition(key);
        return position < 0 || predicate.canSetStateAtPosition(position, nextState);
    }

    private void changed(Collection<K> keys, boolean restored) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter != null) {
            for (K key : keys) {
                int position = keyProvider.getPosition(key);
                if (position < 0) {
                    continue;
                }
                if (view.isComputingLayout()) {
                    view.post(() -> adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER));
                } else {
                    adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
                }
            }
        }
        // A copy, because an observer may add observers or change the selection again.
        for (SelectionObserver<? super K> observer : new ArrayList<>(observers)) {
            if (restored) {
                observer.onSelectionRestored();
            } else {
                observer.onSelectionChanged();
            }
        }
    }

    private K keyUnder(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        return details == null ? null : details.getSelectionKey();
    }

    /** Long press selects; a tap toggles while there is a selection. */
    private final class TouchHandler extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final GestureDetector detector = new GestureDetector(view.getContext(), this);
        // Set when this gesture changed the selection, so its ACTION_UP is not passed to the item.
        private boolean consumed;

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                consumed = false;
            }
            detector.onTouchEvent(e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean take = consumed && action == MotionEvent.ACTION_UP;
                consumed = false;
                return take;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            K key = keyUnder(e);
            if (key == null) {
                return;
            }
            consumed = true;
            if (select(key)) {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!hasSelection()) {
                return false;
            }
            K key = keyUnder(e);
            if (key == null) {
                return false;
            }
            consumed = true;
            if (isSelected(key)) {
                deselect(key);
            } else {
                select(key);
            }
            return true;
        }
    }

    /** Builds a tracker and attaches it to the RecyclerView. */
    public static final class Builder<K> {
        final String id;
        final RecyclerView view;
        final ItemKeyProvider<K> keyProvider;
        final ItemDetailsLookup<K> detailsLookup;
        final StorageStrategy<K> storage;
        SelectionPredicate<K> predicate = new SelectionPredicate<K>() {
            @Override
            public boolean canSetStateForKey(K key, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSetStateAtPosition(int position, boolean nextState) {
                return true;
            }

            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            if (selectionId == null || selectionId.trim().isEmpty() || recyclerView == null
                    || keyProvider == null || detailsLookup == null || storage == null) {
                throw new IllegalArgumentException("SelectionTracker.Builder: missing argument");
            }
            this.id = selectionId;
            this.view = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            if (predicate == null) {
                throw new IllegalArgumentException("predicate == null");
            }
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(this);
            view.addOnItemTouchListener(tracker.new TouchHandler());
            return tracker;
        }
    }

    /** Told when the selection changes or is restored. */
    public abstract static class SelectionObserver<K> {
        public SelectionObserver() {
        }

        /**
         * The library's observer also has onItemStateChanged(key, selected), called for each key
         * that changes; this stub has no such method.
         */
        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    /** Says which keys and positions may change state, and whether several may be selected. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }
}
