package ru.pelnero.mobile_control.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows another view (the "empty view") in its place while its adapter holds
 * no more than headerCount rows.
 */
public class EmptyRecyclerView extends RecyclerView {
    /**
     * Length of each fade, the list's out and the empty view's in.
     */
    private static final long ANIMATION_MS = 300;

    // Rechecks on resets, insertions and removals, so a list that runAnimation hid comes back
    // when rows are left after a delete.
    private final EmptyStateObserver emptyStateObserver = new EmptyStateObserver(this);
    private View emptyView;
    private int headerCount;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistered so a replaced adapter no longer toggles this view's visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyStateObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyStateObserver);
        }
        // Checked at once: the observer reacts only to later changes, and a new adapter may
        // already be empty.
        checkIfEmpty(this);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty(this);
    }

    public int getHeaderCount() {
        return headerCount;
    }

    /** Rows (such as a header) that still count as empty. */
    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        checkIfEmpty(this);
    }

    /**
     * Fades the list out, then (EmptyViewAnimationListener) hides it and fades the empty view in;
     * the listener gets the end of that second animation. Without an empty view it gets the end of
     * the first.
     */
    public void runAnimation(Animation.AnimationListener listener) {
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(ANIMATION_MS);
        // With nothing to fade in, the caller's listener ends with the list's fade-out.
        if (emptyView == null) {
            out.setAnimationListener(listener);
        } else {
            // true: the set shares its interpolator with the alpha animation it holds.
            AnimationSet in = new AnimationSet(true);
            in.addAnimation(new AlphaAnimation(0f, 1f));
            in.setDuration(ANIMATION_MS);
            in.setAnimationListener(listener);
            out.setAnimationListener(new EmptyViewAnimationListener(this, in));
        }
        startAnimation(out);
    }

    /** Shows the empty view instead of the list while the adapter has no more than headerCount rows. */
    static void checkIfEmpty(EmptyRecyclerView view) {
        Adapter adapter = view.getAdapter();
        // Visibility is left alone until both an empty view and an adapter are set.
        if (view.emptyView == null || adapter == null) {
            return;
        }
        // With headerCount 1, an adapter of 1 row counts as empty; with 2 rows the list shows.
        boolean empty = adapter.getItemCount() <= view.headerCount;
        view.emptyView.setVisibility(empty ? VISIBLE : GONE);
        view.setVisibility(empty ? GONE : VISIBLE);
    }

    static View getEmptyView(EmptyRecyclerView view) {
        return view.emptyView;
    }
}
