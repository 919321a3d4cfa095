package b.p.a;

import android.os.Bundle;

import androidx.recyclerview.selection.Selection;

/**
 * Stand-in, not the real library: {@code b.p.a.K} is the obfuscated name under which the compiled
 * app referred to the recyclerview-selection tracker. The Java helpers in the app still use that
 * name and its one-letter members, so this base class keeps them as aliases of the plain names.
 * {@link androidx.recyclerview.selection.SelectionTracker} extends it and does the work, so a
 * tracker built by its Builder can be used under either name.
 *
 * <p>Aliases: {@code e()} = hasSelection, {@code d()} = getSelection, {@code b()} = clearSelection,
 * {@code b(Bundle)} = onSaveInstanceState, {@code a(Bundle)} = onRestoreInstanceState.
 */
public abstract class K<T> {

    protected K() {
    }

    public abstract boolean hasSelection();

    /** A snapshot of the selected keys, in the order they were selected. */
    public abstract Selection<T> getSelection();

    public abstract boolean isSelected(T key);

    /** Selects {@code key} if the predicate allows it; true if the selection changed. */
    public abstract boolean select(T key);

    /** Deselects {@code key} if the predicate allows it; true if the selection changed. */
    public abstract boolean deselect(T key);

    /** Deselects everything; true if anything was selected. */
    public abstract boolean clearSelection();

    public abstract void addObserver(SelectionObserver<? super T> observer);

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    public final boolean e() {
        return hasSelection();
    }

    public final Selection<T> d() {
        return getSelection();
    }

    public final boolean b() {
        return clearSelection();
    }

    public final void b(Bundle state) {
        onSaveInstanceState(state);
    }

    public final void a(Bundle state) {
        onRestoreInstanceState(state);
    }

    /**
     * Observer under its obfuscated name: {@code a()} = onSelectionChanged, {@code c()} =
     * onSelectionRestored. Both do nothing here; the tracker calls these two.
     */
    public abstract static class SelectionObserver<T> {
        public SelectionObserver() {
        }

        public void a() {
        }

        public void c() {
        }
    }
}
