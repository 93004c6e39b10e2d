/*
 * Singleton for the preloads the server requests. items holds the list the server sent.
 * pendingRequests and loadItem record each position id in requested and hand the work to
 * AdPreloadManager, and isMatch later answers from requested. Static helpers store the request and
 * response times, read a reply's items and replace a position's saved configuration in CacheKeys.
 */
package unnamed;

import android.text.TextUtils;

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
    public List<AdRequest2.AdRequestItem> items = new CopyOnWriteArrayList<>();
    /**
     * A concurrent set, so loading threads can add ids while isMatch reads; nothing in this class
     * removes an id.
     */
    public final Set<String> requested = ConcurrentHashMap.newKeySet();
    /** When the last request of position configurations went out, and when its answer came. */
    public volatile long requestTime;
    public volatile long responseTime;
    public LimitChecker limitChecker;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Returns the same eager instance as getInstance.
     */
    public static AdManager get() {
        return instance;
    }

    public LimitChecker getLimitChecker() {
        return limitChecker;
    }

    /** Whether the server's preloads name the position. */
    public boolean isMatch(String position, AdConfig4 config) {
        // A null config always answers false, whatever the position.
        return config != null && requested.contains(position);
    }

    /** Preloads the positions that the server asked for and that are not loading yet. */
    public List<AdRequest2.AdRequestItem> pendingRequests() {
        // Works on a copy, so changes made to items in the meantime affect neither the marking nor
        // the preload.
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

    /** A position of the server's list loads ahead, unless it has no id. */
    public boolean shouldSkip(AdRequest2.AdRequestItem item) {
        // True means skip, which happens for a null item or for a null or empty placementId.
        return item == null || TextUtils.isEmpty(item.placementId);
    }

    public void loadItem(AdRequest2.AdRequestItem item) {
        // Marks the id before loading starts, so isMatch sees it at once.
        requested.add(item.placementId);
        AdPreloadManager.getInstance().loadItem(items, item, true);
    }

    public static void setRequestTime(AdManager manager, long time) {
        manager.requestTime = time;
    }

    public static void setResponseTime(AdManager manager, long time) {
        manager.responseTime = time;
    }

    /** The position configurations of a reply. */
    public static List<AdResponse.AdResponseItem> toResult(AdManager manager, AdResponse response) {
        // A reply without items gives a fresh empty list instead of null.
        return response.items != null ? response.items : new ArrayList<>();
    }

    /** Whether the kept configuration of the reply's position is the one of the same request. */
    public static boolean isSameTag(AdManager manager, AdResponse.AdResponseItem item) {
        AdConfig4 kept = CacheKeys.lookup(item.getId());
        // False when nothing is kept for the id; TextUtils.equals treats two null request keys as
        // equal.
        return kept != null && TextUtils.equals(kept.getRequestKey(), item.getRequestKey());
    }

    /** The reply's configuration takes the place of the one kept for its position. */
    public static void replaceAd(AdManager manager, AdResponse.AdResponseItem item) {
        CacheKeys.save(item.getId(), item);
    }

    /** Tells whether a code of a network may load in a scene. */
    public interface LimitChecker {
        boolean isAllowed(String codeId, AdType adType, String adSource, String scene);
    }
}
