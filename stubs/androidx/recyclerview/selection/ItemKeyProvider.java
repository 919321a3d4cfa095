package androidx.recyclerview.selection;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): maps
 * adapter positions to selection keys and back. The scope is recorded but not otherwise used.
 */
public abstract class ItemKeyProvider<K> {
    /** Keys can be looked up for every item, bound or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys can be looked up only for items that are (or recently were) bound. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        if (scope != SCOPE_MAPPED && scope != SCOPE_CACHED) {
            throw new IllegalArgumentException("Unknown scope: " + scope);
        }
        this.scope = scope;
    }

    public final int getScope() {
        return scope;
    }

    /** The key of the item at {@code position}, or null if it has none (e.g. a header). */
    public abstract K getKey(int position);

    /** The adapter position of {@code key}, or RecyclerView.NO_POSITION (-1) if unknown. */
    public abstract int getPosition(K key);
}
