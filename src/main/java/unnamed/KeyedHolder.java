package unnamed;

public class KeyedHolder<K,V> {

    /**
     * Size-bounded cache holding values by key.
     */
    public final LruCache<Key<K>, V> store;

    /**
     * StoreCache receives this holder along with the size bound.
     */
    public KeyedHolder(long maxSize) {
        store = new StoreCache(this, maxSize);
    }
}
