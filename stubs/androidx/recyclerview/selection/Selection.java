package androidx.recyclerview.selection;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): a
 * read-only set of selected keys, in selection order. Deliberately not a java.util.Collection, so
 * that Kotlin callers keep calling {@code size()} as a method.
 */
public class Selection<K> implements Iterable<K> {
    private final Set<K> keys;

    Selection(Collection<K> keys) {
        this.keys = Collections.unmodifiableSet(new LinkedHashSet<>(keys));
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Selection && keys.equals(((Selection<?>) other).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return "Selection" + keys;
    }
}
