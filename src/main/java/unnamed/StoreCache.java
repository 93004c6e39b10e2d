/*
 * An LruCache keyed by Key<K> with the given maxSize, which keeps a reference to its KeyedHolder.
 */
package unnamed;

/** The size-bounded store of a {@link KeyedHolder}. */
public class StoreCache<K, V> extends LruCache<Key<K>, V> {

    public final KeyedHolder<K, V> holder;

    public StoreCache(KeyedHolder<K, V> holder, long maxSize) {
        super(maxSize);
        this.holder = holder;
    }
}
