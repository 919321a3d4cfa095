package androidx.recyclerview.selection;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): how the
 * tracker writes its keys into a Bundle and reads them back. Long keys go in a long[], Parcelable
 * keys in a Parcelable ArrayList.
 */
public final class StorageStrategy<K> {
    private final Class<K> type;

    private StorageStrategy(Class<K> type) {
        this.type = type;
    }

    /**
     * Unlike the library, this stub has no String storage. It offers only Long and Parcelable
     * keys.
     */
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<>(Long.class);
    }

    public static <K extends Parcelable> StorageStrategy<K> createParcelableStorage(Class<K> type) {
        if (type == null) {
            throw new IllegalArgumentException("type == null");
        }
        return new StorageStrategy<>(type);
    }

    public Class<K> getType() {
        return type;
    }

    void save(Bundle out, String bundleKey, Collection<K> keys) {
        if (type == Long.class) {
            long[] ids = new long[keys.size()];
            int i = 0;
            for (K key : keys) {
                ids[i++] = (Long) key;
            }
            out.putLongArray(bundleKey, ids);
        } else {
            ArrayList<Parcelable> list = new ArrayList<>(keys.size());
            for (K key : keys) {
                list.add((Parcelable) key);
            }
            out.putParcelableArrayList(bundleKey, list);
        }
    }

    /** The keys saved under {@code bundleKey}, or null if nothing was saved there. */
    @SuppressWarnings("deprecation") // the typed overload needs API 33
    List<K> restore(Bundle in, String bundleKey) {
        List<K> keys = new ArrayList<>();
        if (type == Long.class) {
            long[] ids = in.getLongArray(bundleKey);
            if (ids == null) {
                return null;
            }
            for (long id : ids) {
                keys.add(type.cast(id));
            }
        } else {
            if (type.getClassLoader() != null) {
                in.setClassLoader(type.getClassLoader());
            }
            ArrayList<Parcelable> list = in.getParcelableArrayList(bundleKey);
            if (list == null) {
                return null;
            }
            for (Parcelable key : list) {
                if (type.isInstance(key)) {
                    keys.add(type.cast(key));
                }
            }
        }
        return keys;
    }
}
