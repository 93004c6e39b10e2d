/*
 * Builds a size-bounded cache on an access-ordered LinkedHashMap. Each value is stored with the
 * size sizeOf gave it, currentSize sums those sizes, and trimToSize evicts from the map's head,
 * the least recently accessed entry, until the total fits. Subclasses override sizeOf and
 * entryRemoved, and entryRemoved is always called outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache bounded by the summed size of its values: the least recently used go first.
 */
public class LruCache<K, V> {

    public final Map<K, Entry<V>> cache = new LinkedHashMap<>(100, 0.75f, true);
    public long maxSize;
    public long currentSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int sizeOf(V item) {
        return 1;
    }

    public void entryRemoved(K key, V item) {
    }

    public synchronized V get(K key) {
        Entry<V> entry = cache.get(key);
        return entry == null ? null : entry.value;
    }

    public V put(K key, V item) {
        int size = sizeOf(item);
        // Example: with the default size of 1 and a maxSize of 1 nothing is ever stored; an item
        // at least as large as the whole cache is only passed to entryRemoved.
        if (size >= maxSize) {
            entryRemoved(key, item);
            return null;
        }
        Entry<V> old;
        synchronized (this) {
            old = cache.put(key, new Entry<>(item, size));
            currentSize += size;
            if (old != null) {
                currentSize -= old.size;
            }
        }
        // Replacing a key with an equal value does not report the old value.
        if (old != null && !old.value.equals(item)) {
            entryRemoved(key, old.value);
        }
        trimToSize(maxSize);
        return old == null ? null : old.value;
    }

    public void trimToSize(long size) {
        while (true) {
            Map.Entry<K, Entry<V>> last;
            synchronized (this) {
                if (currentSize <= size || cache.isEmpty()) {
                    return;
                }
                last = new ArrayList<>(cache.entrySet()).get(0);
                cache.remove(last.getKey());
                currentSize -= last.getValue().size;
            }
            entryRemoved(last.getKey(), last.getValue().value);
        }
    }

    public static final class Entry<V> {
        public final V value;
        public final int size;

        public Entry(V value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
