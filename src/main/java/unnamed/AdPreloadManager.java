/*
 * Runs one shared manager that preloads ads in the background and keeps the same ad key from being
 * loaded twice at once. loadItem and loadNext walk a request list from its head. Each item is
 * keyed by its session key, or by its placement id when the session key is empty. Cached or
 * already-loading items are dropped, and any other item is moved into pendingRequests and handed
 * to an AdController3 with a callback. loadAd does the same key check for a single AdLoaderChain.
 * The loading-key set is guarded by a read-write lock, and a new fetch round is posted only when a
 * finished signal arrives while pendingRequests is empty.
 */
package unnamed;

import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and the JVM's
     * class-initialization rules make that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }
    public static AdPreloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Keys with a load in flight. HashSet is not thread-safe, so every access here goes through
     * lock, via addLoadingKey, isLoading and removeLoadingKey.
     */
    public final Set<String> loadingKeys = new HashSet<>();
    /**
     * Items handed to a controller. While this list is non-empty, maybeStartFetch will not post a
     * fetch. CopyOnWriteArrayList lets other threads read or change it without extra locking.
     */
    public final List<AdRequest2.AdRequestItem> pendingRequests = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Claimed by compareAndSet in maybeStartFetch, so while it is true no second FetchTask is
     * posted.
     */
    public final AtomicBoolean fetching = new AtomicBoolean(false);
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Makes start() do its work at most once.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public AdRequest2 config;
    /**
     * Handed to each FetchTask when it is posted.
     */
    public int retryCount = 3;

    /**
     * Static entry points that take the manager as an argument. This one uses the write lock so
     * removal cannot interleave with isLoading reads.
     */
    public static void removeLoadingKey(AdPreloadManager manager, String key) {
        manager.lock.writeLock().lock();
        try {
            manager.loadingKeys.remove(key);
        } finally {
            manager.lock.writeLock().unlock();
        }
    }

    public static void startFetchIfReady(AdPreloadManager manager, boolean finished) {
        manager.maybeStartFetch(finished);
    }

    /**
     * Returns the live field, so changes made by the caller change the manager's state.
     */
    public static List getPendingRequests(AdPreloadManager manager) {
        return manager.pendingRequests;
    }

    public static void continueLoading(AdPreloadManager manager, List list, boolean fetchWhenDone) {
        manager.loadNext(list, fetchWhenDone);
    }

    /**
     * Only the first call to win the compareAndSet asks AdManager for pending requests; later
     * calls do nothing.
     */
    public void start() {
        if (started.compareAndSet(false, true)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdManager.get().pendingRequests();
        }
    }

    /**
     * Processes the list's head item. Every branch removes the item from list. Skipped items
     * recurse into loadNext, but after starting a real load the method returns and passes list and
     * fetchWhenDone to the callback. Example: [A cached, B loading, C] drops A, drops B, then
     * starts C, leaving list empty and pendingRequests holding C.
     */
    public final void loadItem(List<AdRequest2.AdRequestItem> list, AdRequest2.AdRequestItem item, boolean fetchWhenDone) {
        final String placementId = item.placementId;
        final String sessionKey = item.sessionKey;
        // the session key takes precedence over the placement id
        final String key;
        if (TextUtils.isEmpty(sessionKey)) {
            key = placementId;
        } else {
            key = sessionKey;
        }
        // Already cached: nothing to load, so the next item is tried. Recursion depth grows by one
        // per skipped item.
        if (AdManager4.get().hasCachedAd(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            list.remove(item);
            loadNext(list, fetchWhenDone);
            return;
        }
        if (isLoading(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            list.remove(item);
            loadNext(list, fetchWhenDone);
        } else {
            // The key is registered before the controller exists, so a loadAd or loadItem for the
            // same key sees it as loading.
            addLoadingKey(key);
            AdEventListener placement = new AdEventListener(placementId);
            AdController3 controller = new AdController3(AppHelper.getApplication(), placement, new AdViewState(),
                    new ItemLoadCallback(this, key, item, placementId, sessionKey, list, fetchWhenDone));
            // The item moves into pendingRequests before the load starts, which holds back
            // maybeStartFetch until something removes it.
            list.remove(item);
            pendingRequests.add(item);
            // Both paths set FLAG_BACKGROUND. Session-keyed items add FLAG_SESSION, while
            // placement-only items add FLAG_PRELOAD.
            if (!TextUtils.isEmpty(sessionKey)) {
                controller.init();
                controller.addFlags(AdController3.FLAG_BACKGROUND);
                controller.addFlags(AdController3.FLAG_SESSION);
                controller.load();
            } else {
                controller.init();
                controller.addFlags(AdController3.FLAG_BACKGROUND);
                controller.addFlags(AdController3.FLAG_PRELOAD);
                controller.load();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequests.size();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequests.toString();
        }
    }

    /**
     * Same as loadAd with cache set to true.
     */
    public void preload(AdLoaderChain loaderChain) {
        loadAd(loaderChain, true);
    }

    /**
     * With cache true, a stored AdConfig4 for the top key must be valid and the chain acyclic, or
     * the call stops. A missing config lets it go on, and cache false skips these checks.
     * Deduplication then uses the chain's session key, not the placement id.
     */
    public void loadAd(AdLoaderChain chain, boolean cache) {
        if (chain == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        final String placementId = chain.getTopKey();
        final String requestKey = chain.sessionKey;
        if (cache) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final AdConfig4 cachedParams = CacheKeys.lookup(placementId);
            if (cachedParams != null) {
                if (!cachedParams.isValid()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
                if (!chain.isAcyclic()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return;
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (isLoading(requestKey)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        addLoadingKey(requestKey);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Four outcomes: loaded with cache calls preloadAd, loaded without calls cancelPreload,
        // not loaded with cache calls startPreload, and otherwise stopPreload. The ready listener
        // is given requestKey.
        final AdController3 adController = chain.getConfig();
        AdController3 controller = AdController3.of(adController);
        controller.setReadyListener(new ReadyCallback(this, requestKey));
        if (adController.isLoaded()) {
            if (cache) {
                controller.preloadAd();
            } else {
                controller.cancelPreload();
            }
        } else {
            if (cache) {
                controller.startPreload();
            } else {
                controller.stopPreload();
            }
        }
    }

    /**
     * Since loadItem always removes the item it is given, each call shrinks the list by one, so
     * the walk ends. An empty list does nothing.
     */
    public final void loadNext(List<AdRequest2.AdRequestItem> list, boolean fetchWhenDone) {
        if (!list.isEmpty()) {
            loadItem(list, list.get(0), fetchWhenDone);
        }
    }

    /** The server's list held nothing to load: the next round of it is fetched. */
    public void notifyEmpty() {
        maybeStartFetch(true);
    }

    /**
     * The read lock lets many threads check membership at once, while writers wait.
     */
    public final boolean isLoading(String requestKey) {
        try {
            lock.readLock().lock();
            return loadingKeys.contains(requestKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A fetch is posted only when finished is true, pendingRequests is empty and this caller wins
     * the fetching flag. Example: finished=true with one pending item falls to the last branch and
     * posts nothing.
     */
    public final void maybeStartFetch(boolean finished) {
        if (finished && pendingRequests.isEmpty()) {
            if (fetching.compareAndSet(false, true)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                FetchScheduler scheduler = FetchScheduler.getInstance();
                int retries = retryCount;
                // Marks the scheduler as scheduled before the task is posted.
                scheduler.scheduled.compareAndSet(false, true);
                scheduler.post(new FetchTask(scheduler, retries));
            }
        } else if (!finished) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Re-requests an ad for the controller's placement. With a usable config it picks a loader,
     * trying the loader manager first and AdManager4 second. It copies that loader's slot id, spec
     * label, floor price, user agent and start time into a snapshot. The snapshot goes to a fresh
     * controller flagged FLAG_REFILL, which is then loaded. A null config or a missing loader does
     * nothing.
     */
    public void fillFromLoader(AdController3 adController) {
        AdConfig4 config = CacheKeys.lookup(adController.getPlacementId());
        if (config != null) {
            if (config.isUsable()) {
                AdLoaderManager loaderManager = (AdLoaderManager) AdManager4.getLoaderManager();
                AdLoader lowestLoader = loaderManager.selectLoaderFor(config, null, false, false);
                if (lowestLoader == null) {
                    lowestLoader = AdManager4.get().findLoader(config, null, false, false);
                }
                if (lowestLoader == null) return;
                if (lowestLoader.isCachingEnabled()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                lowestLoader.getAdSpec().getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                lowestLoader.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                lowestLoader.getFloorPrice();
                AdController3 controller = AdController3.of(adController);
                LoaderSnapshot snapshot = new LoaderSnapshot();
                snapshot.slotId = lowestLoader.getSlotId();
                snapshot.spec = lowestLoader.getAdSpec().getLabel();
                snapshot.floorPrice = lowestLoader.getFloorPrice();
                snapshot.userAgent = lowestLoader.getSession().getUserAgent();
                snapshot.startTime = lowestLoader.getStartTime();
                controller.init();
                controller.addFlags(AdController3.FLAG_REFILL);
                controller.snapshot = snapshot;
                controller.load();
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    }

    /**
     * A key that is already present is left as is, since Set ignores duplicates.
     */
    public final void addLoadingKey(String requestKey) {
        lock.writeLock().lock();
        try {
            loadingKeys.add(requestKey);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
