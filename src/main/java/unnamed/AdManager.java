package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The preloads that the server asks for: the positions it names are loaded ahead into the request pool
 * ({@link AdManager4#getRequestSink()}), and a chain of such a position looks there first.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    public final AtomicBoolean loading = new AtomicBoolean(false);
    /** The positions that the server asked to preload. */
    public final List<AdRequest2.AdRequestItem> items = new CopyOnWriteArrayList<>();
    public final Set<String> requested = ConcurrentHashMap.newKeySet();

    public static AdManager getInstance() {
        return instance;
    }

    public static AdManager get() {
        return instance;
    }

    /** Whether the server's preloads name the position. */
    public boolean isMatch(String position, AdConfig4 config) {
        return config != null && requested.contains(position);
    }

    /** Preloads the positions that the server asked for and that are not loading yet. */
    public List<AdRequest2.AdRequestItem> pendingRequests() {
        List<AdRequest2.AdRequestItem> pending = new ArrayList<>(items);
        for (AdRequest2.AdRequestItem item : pending) {
            requested.add(item.placementId);
        }
        AdPreloadManager.continueLoading(AdPreloadManager.getInstance(), pending, true);
        return pending;
    }

    public static void markRequested(AdManager manager, String position) {
        manager.requested.add(position);
    }
}
