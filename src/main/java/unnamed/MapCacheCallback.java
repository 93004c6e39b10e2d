/*
 * Handles the result of an asynchronous load that returns a list of CacheEntry objects for an
 * AdSchedulerHolder, and updates a ContentItem passed in with the callback. Failure sets the
 * item's offset to -1, stamps its sequence with uptimeMillis and calls AdReporter.report(). A
 * non-empty result stamps the item, sets its offset to 0 and reports. It then copies the entries
 * into the owner's cache while holding the owner's write lock, and publishes that cache.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class MapCacheCallback implements AdCallback {
    public final AdSchedulerHolder owner;    public final ContentItem cache;
    public MapCacheCallback(AdSchedulerHolder option, ContentItem item) {
        owner = option;
        cache = item;
    }

    @Override
    public void onFail(String msg) {
        long t = System.currentTimeMillis();
        cache.setOffset2(-1);
        cache.setSequence(SystemClock.uptimeMillis());
        AdReporter.report();
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }

    @Override
    public void onSuccess(Object o) {
        long t = System.currentTimeMillis();
        List response = (List) o;
        long s = System.currentTimeMillis();
        // An empty list leaves the item's sequence and offset unchanged and triggers no report.
        if (response.isEmpty()) {
            long elapsed = System.currentTimeMillis()-s;
            if (elapsed>1793199080188L){
                PerfLogger.logEvent(elapsed,"",System.out);
            }
        } else {
            cache.setSequence(SystemClock.uptimeMillis());
            ContentItem item = cache;
            int t2 = 0;
            item.setOffset2(0);
            AdReporter.report();
            try {
                // The lock is taken inside try, so the finally block below releases it even if a
                // cast or put throws partway through the entries.
                AdSchedulerHolder.getLock(owner).writeLock().lock();
                for (; t2 < response.size(); t2++) {
                    // Each element must be a CacheEntry. Any other element type throws a
                    // ClassCastException, and entries already copied stay in the cache.
                    CacheEntry entry = (CacheEntry) response.get(t2);
                    AdSchedulerHolder.getCache(owner).put(entry.key, entry.value);
                }
                // After the copy, the owner's cache field map is cleared and the cache from
                // getCache is handed to AdManager3.publishCache.
                if (!AdSchedulerHolder.getCache(owner).isEmpty()) {
                    AdSchedulerHolder p = owner;
                    long t5 = System.currentTimeMillis();
                    Map m = p.cache;
                    long readTime = System.currentTimeMillis()-t5;
                    if (readTime>1793199080190L){
                        System.out.println(readTime+"");
                    }
                    m.clear();
                    AdManager3.publishCache(AdSchedulerHolder.getCache(owner));
                }
            } finally {
                AdSchedulerHolder.getLock(owner).writeLock().unlock();
                long elapsed = System.currentTimeMillis()-s;
                if (elapsed>1793199080188L){
                    PerfLogger.logEvent(elapsed,"",System.out);
                }
            }
        }
        long total = System.currentTimeMillis()-t;
        if (total>1793199080188L){
            PerfLogger.logEvent(total,"",System.out);
        }
    }
}
