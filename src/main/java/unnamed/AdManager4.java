/*
 * Keeps pools of filled but unshown ad loaders, each pool mapping a key to a sorted set of
 * PrioritizedAdEntry. putLoader adds a loader at most once per key. findLoaders reads a key and
 * evicts expired or consumed entries as it goes. requestLoaders merges the entries of a unit id
 * and a keyword, sorts them and returns up to two loaders, skipping the caller's current loader
 * and any loader not priced above it. The other lookups build an AdConfig2 and end in
 * requestLoaders.
 */
package unnamed;

import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * A cache of filled ads that no position showed yet, by key, best price first. The normal cache
 * ({@link #getLoaderManager()}) keeps what a chain did not show; the other pools keep the ads that preloads and
 * bids left. A chain that takes an ad takes it out of every pool.
 */
public class AdManager4 implements AdSourceC {

    /**
     * AdLoaderManager must be an AdManager4, since removeEverywhere lists it among the pools.
     * getLoaderManager, getInstance and get all return it.
     */
    private static final AdLoaderManager loaderManager = new AdLoaderManager();
    private static final AdManager4 bannerSource = new AdManager4();
    /**
     * Returned by both getRequestSink and getSink; in the same way, registry is returned by both
     * getRegistry and getSlotListProvider.
     */
    private static final AdManager4 requestSink = new AdManager4();
    private static final AdManager4 rewardSource = new AdManager4();
    private static final AdManager4 provider = new AdManager4();
    private static final AdManager4 sourceE = new AdManager4();
    private static final AdManager4 registry = new AdManager4();

    /**
     * Prepended by hasCachedAd, resolve, findLoader and the key-taking requestLoader, and to the
     * keyword in requestLoaders. It is not added to the unit id in requestLoaders, nor in
     * getCachedLoader or isCached, which use the key as given.
     */
    public String keyPrefix = "";
    /**
     * A skip-list set orders its entries by PrioritizedAdEntry's comparison and keeps only one of
     * any entries that compare as equal.
     */
    public final Map<String, ConcurrentSkipListSet<PrioritizedAdEntry>> cache = new ConcurrentHashMap<>();

    public static AdLoaderManager getLoaderManager() {
        return loaderManager;
    }

    public static AdLoaderManager getInstance() {
        return loaderManager;
    }

    public static AdLoaderManager get() {
        return loaderManager;
    }

    public static AdManager4 getBannerSource() {
        return bannerSource;
    }

    public static AdManager4 getRequestSink() {
        return requestSink;
    }

    public static AdManager4 getSink() {
        return requestSink;
    }

    public static AdManager4 getRewardSource() {
        return rewardSource;
    }

    public static AdManager4 getProvider() {
        return provider;
    }

    public static AdManager4 getSourceE() {
        return sourceE;
    }

    public static AdManager4 getRegistry() {
        return registry;
    }

    public static AdManager4 getSlotListProvider() {
        return registry;
    }

    /** Takes {@code loader} out of every pool: a chain holds it now. */
    public static void removeEverywhere(AdLoader loader) {
        for (AdManager4 pool : new AdManager4[]{loaderManager, bannerSource, requestSink, rewardSource, provider,
                sourceE, registry}) {
            pool.remove(loader);
        }
    }

    public void putLoader(String key, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        ConcurrentSkipListSet<PrioritizedAdEntry> set = cache.get(key);
        if (set == null) {
            set = new ConcurrentSkipListSet<>();
            cache.put(key, set);
        }
        // Duplicates are judged by identity, so one loader never sits twice under a key, whatever
        // its entry compares to.
        for (PrioritizedAdEntry entry : set) {
            if (entry.loader == loader) {
                return;
            }
        }
        set.add(PrioritizedAdEntry.create(loader));
    }

    public void preload(String key, AdLoader loader) {
        putLoader(key, loader);
    }

    public void remove(AdLoader loader) {
        for (ConcurrentSkipListSet<PrioritizedAdEntry> set : cache.values()) {
            // Every key is scanned, because one loader can be stored under several keys.
            set.removeIf(entry -> entry.loader == loader);
        }
    }

    /** The entries of a key that can still be shown; expired ones leave the pool. */
    public Set<PrioritizedAdEntry> findLoaders(String key) {
        // The new HashSet loses the sorted order, which is why requestLoaders sorts again.
        Set<PrioritizedAdEntry> result = new HashSet<>();
        ConcurrentSkipListSet<PrioritizedAdEntry> set = key != null ? cache.get(key) : null;
        if (set == null) {
            return result;
        }
        Iterator<PrioritizedAdEntry> it = set.iterator();
        while (it.hasNext()) {
            PrioritizedAdEntry entry = it.next();
            // Eviction happens during the read; the skip-list iterator allows remove while other
            // threads add.
            if (entry.isExpired() || entry.loader.isConsumed()) {
                it.remove();
            } else {
                result.add(entry);
            }
        }
        return result;
    }

    public Set<PrioritizedAdEntry> collectLoaders(String key, boolean withFallback) {
        return findLoaders(key);
    }

    public ConcurrentSkipListSet<PrioritizedAdEntry> filterLoaders(ConcurrentSkipListSet<PrioritizedAdEntry> set) {
        // Leaves the input untouched and returns a fresh sorted copy without the stale entries.
        ConcurrentSkipListSet<PrioritizedAdEntry> result = new ConcurrentSkipListSet<>();
        for (PrioritizedAdEntry entry : set) {
            if (!entry.isExpired() && !entry.loader.isConsumed()) {
                result.add(entry);
            }
        }
        return result;
    }

    public boolean shouldSkip(AdLoader loader) {
        return loader == null || loader.isConsumed() || loader.isExpired();
    }

    /** The best ads of the request's keys, better than the request's loader if it names one. */
    public AdLoader[] requestLoaders(AdConfig2 request) {
        List<PrioritizedAdEntry> entries = new ArrayList<>(findLoaders(request.getAdUnitId()));
        if (!TextUtils.isEmpty(request.getKeyword())) {
            entries.addAll(findLoaders(keyPrefix + request.getKeyword()));
        }
        java.util.Collections.sort(entries);
        // Always has two slots; any slot left unfilled stays null.
        AdLoader[] result = new AdLoader[2];
        AdLoader current = request.getLoader();
        int i = 0;
        for (PrioritizedAdEntry entry : entries) {
            // Once i reaches 2, every later entry is skipped, and the current loader is never
            // offered back.
            if (entry.loader == current || i > 1) {
                continue;
            }
            // With a current loader, only strictly higher floor prices pass. For example, against
            // a current price of 10, entries at 15, 10 and 12 yield 15 and 12.
            if (current != null && entry.loader.getFloorPrice() <= current.getFloorPrice()) {
                continue;
            }
            result[i++] = entry.loader;
        }
        return result;
    }

    public AdLoader requestLoader(AdConfig2 request) {
        return requestLoaders(request)[0];
    }

    /** The best ad of {@code key}, better than {@code current} if given. */
    public AdLoader requestLoader(String key, AdLoader current, boolean withFallback, boolean anyTier) {
        // withFallback and anyTier play no part.
        return requestLoader(AdConfig2.AdConfigBuilder.forAdUnit(keyPrefix + key).setLoader(current).build());
    }

    /** The best ad of a position's configuration. */
    public AdLoader findLoader(AdConfig4 config, AdLoader current, boolean withFallback, boolean anyTier) {
        if (config == null) {
            return null;
        }
        return requestLoader(AdConfig2.AdConfigBuilder.forAdUnit(keyPrefix + config.getPriority())
                .setKeyword(config.getFallbackId()).setLoader(current).build());
    }

    public AdLoader getCachedLoader(String key, String fallbackId, int priority) {
        // priority is unused, and no current loader is set, so any price qualifies.
        return requestLoader(AdConfig2.AdConfigBuilder.forAdUnit(key).setKeyword(fallbackId).build());
    }

    public boolean hasCachedAd(String key) {
        return !findLoaders(keyPrefix + key).isEmpty();
    }

    public boolean isCached(String key, String placementId) {
        return !findLoaders(key).isEmpty();
    }

    public boolean tryLoad(String key, String placementId, String fallbackId, boolean fromCache) {
        // When fromCache is false, this returns false without touching the cache.
        return fromCache && getCachedLoader(key, fallbackId, 0) != null;
    }

    public Collection<ConcurrentSkipListSet<PrioritizedAdEntry>> getGroups() {
        return cache.values();
    }

    public String resolve(String key) {
        // The text starts with the key. For example, key a with slots s1 and s2 gives "a s1 s2",
        // with the slots in HashSet order.
        StringBuilder builder = new StringBuilder(key == null ? "" : key);
        for (PrioritizedAdEntry entry : findLoaders(keyPrefix + key)) {
            builder.append(' ').append(entry.loader.getSlotId());
        }
        return builder.toString();
    }
}
