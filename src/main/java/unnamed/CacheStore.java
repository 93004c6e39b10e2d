/*
 * Keeps one process-wide store of price-zone pages by name in a concurrent map, with a Loader that
 * answers only from that map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The pages of price zones that the app holds, by name; a page's batches come with its fetch. */
public class CacheStore {

    private static final CacheStore instance = new CacheStore();

    public final Map<String, PageCatalog.Page> memoryCache = new ConcurrentHashMap<>();
    public final Loader loader = new Loader(this);

    public static CacheStore getInstance() {
        return instance;
    }

    /** Fetches the batches of a page: the ones held already. */
    public static class Loader {
        private final CacheStore store;

        Loader(CacheStore store) {
            this.store = store;
        }

        public void fetch(String name, String value, ResultCallback10<PageCatalog.Page> callback) {
            PageCatalog.Page page = store.memoryCache.get(name);
            // The callback hears only about a page already in memoryCache. With no such page, or a
            // null callback, nothing is called, so a caller waiting on it gets no answer.
            if (page != null && callback != null) {
                callback.onResult(page);
            }
        }
    }
}
