/*
 * Process-wide registry of reward-video shows that are in progress, keyed by string, each holding
 * the screen names it may open. The ConcurrentHashMap lets any thread register, remove and query
 * without locking. put must come before remove for remove to return true.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reward videos that are being shown: each registers under its key, with the names of the screens that it
 * opens, before its show, and leaves when its video starts.
 */
public final class AdCacheManager2 {

    private static final AdCacheManager2 instance = new AdCacheManager2();

    private final Map<String, List<String>> shows = new ConcurrentHashMap<>();

    public static AdCacheManager2 getInstance() {
        return instance;
    }

    /**
     * A second put under the same key replaces the earlier screen list.
     */
    public void put(String key, List<String> screens) {
        shows.put(key, screens);
    }

    /** The show of that key started; false when it was not registered. */
    public boolean remove(String key) {
        return shows.remove(key) != null;
    }

    /** Whether a registered show opens the screen of that name. */
    public boolean isCached(String name, String screen) {
        // A list matches if it contains either argument, so a hit on name alone is enough; an
        // empty registry always gives false.
        for (List<String> screens : shows.values()) {
            if (screens.contains(name) || screens.contains(screen)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a show is on its way. */
    public boolean isHighlighted() {
        return !shows.isEmpty();
    }
}
