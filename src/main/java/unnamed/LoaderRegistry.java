/*
 * Keeps one static list of entries, guarded by the class lock, each pairing a loader with its tag
 * and request id, with at most one entry per loader instance. add registers a loader, replace
 * swaps a loader in place while keeping its tag and id, remove drops it, and the two queries scan
 * the list. The nested exception only builds a message that names a model class and a data class.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaders that took part in the bid of the ad that a position just got, with the request they answered
 * (the bid's notices go to them; a loader that leaves the bid leaves the registry); and, for the image loaders,
 * what the registry of model loaders answers when no loader takes a model.
 */
public class LoaderRegistry {

    public static class NoModelLoaderException extends RuntimeException {
        public NoModelLoaderException(Class<?> modelClass, Class<?> dataClass) {
            super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        }
    }

    public static final String normalCacheKey = "";

    private static final List<Entry> entries = new ArrayList<>();

    private LoaderRegistry() {
    }

    public static synchronized void add(String tag, AdLoader loader, String requestId) {
        if (loader == null) {
            return;
        }
        // Loaders are compared by identity: a loader already listed keeps its first tag and
        // request id, and the second add is ignored.
        for (Entry entry : entries) {
            if (entry.loader == loader) {
                return;
            }
        }
        entries.add(new Entry(tag, loader, requestId));
    }

    public static synchronized void replace(String tag, AdLoader loader, AdLoader replacement) {
        for (Entry entry : entries) {
            if (entry.loader == loader) {
                // Every entry holding the old loader is switched, and the tag argument plays no
                // part in the match.
                entry.loader = replacement;
            }
        }
    }

    public static synchronized void remove(AdLoader loader, int code) {
        entries.removeIf(entry -> entry.loader == loader);
    }

    /** A bid still waits for its notices. */
    public static synchronized boolean hasPending() {
        for (Entry entry : entries) {
            // Only entries added with a non-null, non-empty request id count, since Entry stores a
            // null id as an empty one.
            if (!entry.requestId.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A loader of the bid went back to the cache. */
    public static synchronized boolean hasCache() {
        for (Entry entry : entries) {
            if (entry.loader.hasFlags(AdLoader.FLAG_SHARED)) {
                return true;
            }
        }
        return false;
    }

    static final class Entry {
        final String tag;
        AdLoader loader;
        final String requestId;

        Entry(String tag, AdLoader loader, String requestId) {
            this.tag = tag;
            this.loader = loader;
            this.requestId = requestId == null ? "" : requestId;
        }
    }
}
