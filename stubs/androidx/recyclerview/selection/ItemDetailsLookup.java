package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): tells the
 * tracker which item, if any, lies under a touch event.
 */
public abstract class ItemDetailsLookup<K> {

    /** Details of the item under {@code e}, or null when the event is not over a selectable item. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        /**
         * The library's ItemDetails also has inSelectionHotspot and inDragRegion; this stub has
         * neither.
         */
        public abstract int getPosition();

        /** The item's key, or null if the item cannot be selected. */
        public abstract K getSelectionKey();
    }
}
