/*
 * Wraps the inherited SessionTracker steps with timing, and adds its own logic for matching ad
 * containers to cached zone entries. buildEntries takes each container from the config, looks up
 * its ZoneEntry through lookupEntry, picks a Sample with PageCacheUtils.findSpan, and collects a
 * PendingLoader for each match. bindEntry later hands that zone and sample to an AdLoader.
 * updateSize writes the pending count into the session controller's ViewState. The field cache
 * holds the same AdSourceManager given to the superclass, and lookupEntry reads its entryMap.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdEntryCache extends SessionTracker {

    /**
     * Same object as the sourceManager passed to super, kept here so lookupEntry can reach
     * entryMap directly.
     */
    public AdSourceManager cache;
    public AdEntryCache(AdSourceManager sourceManager, AdConfig4 config, CacheConfig ads, boolean enabled) {
        super(sourceManager, config, ads, enabled);
        cache = sourceManager;
    }

    @Override
    public List filterEntries(List entries) {
        // Every method here uses this timing pattern: take a start timestamp, do the work,
        // subtract, and call PerfLogger.report to System.out only when the elapsed milliseconds
        // exceed the fixed constant.
        long start = System.currentTimeMillis();
        List result = super.filterEntries(entries);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        return result;
    }

    @Override
    public void prepare(ResultCallback10 callback) {
        long start = System.currentTimeMillis();
        super.prepare(callback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public List sort(List list, Comparator comparator) {
        long start = System.currentTimeMillis();
        super.sort(list, comparator);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        return list;
    }

    @Override
    public List<PendingLoader> buildEntries() {
        long start = System.currentTimeMillis();
        ArrayList<PendingLoader> pendingLoaders = new ArrayList<>();
        ArrayList<AdConfig4.AdContainerView> items = super.adConfig.getItems();
        if (items != null && items.size() > 0) {
            for (AdConfig4.AdContainerView container : items) {
                double weight = container.getWeight();
                // Null when neither the key nor lookupEntry's fallback key is present in entryMap.
                PageCacheUtils.ZoneEntry zone = lookupEntry(container.getKey());
                SampleSet.Sample sample;
                if (zone != null) {
                    // findSpan runs only with a non-null zone, so sample is null whenever zone is
                    // null.
                    sample = PageCacheUtils.findSpan(weight, zone);
                } else {
                    sample = null;
                }
                if (sample != null) {
                    // A threshold of zero or below disables the skip; with threshold 0.5, weight
                    // 0.3 is skipped and weight 0.7 is kept.
                    double threshold = zone.threshold;
                    // 权重低于阈值时跳过
                    if (threshold > 0.0 && weight < threshold) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.start();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        continue;
                    }
                    // bindEntry later reads zone and sample from this record, and both are
                    // non-null on this path.
                    PendingLoader cacheInfo = new PendingLoader();
                    cacheInfo.zone = zone;
                    cacheInfo.container = container;
                    cacheInfo.sample = sample;

                    pendingLoaders.add(cacheInfo);
                    // The record is added before this check, so the flag never changes which
                    // loaders are returned; the calls inside discard their results.
                    if (ActionTimer.getFlag()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.start();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.getKey();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        sample.getCount();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        sample.getStartOffset();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    continue;
                }
                // A missing zone means no loader is created for this container.
                if (zone == null) {
                    if (ActionTimer.getFlag()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.start();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.getKey();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        container.getKey();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    continue;
                }
                // Reached only when a zone exists but findSpan returned no sample; the container
                // is dropped.
                if (ActionTimer.getFlag()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    container.start();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    container.getKey();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        return pendingLoaders;
    }

    /**
     * Falls back to a key from StringDecoder.decode when adKey is absent, and returns null if that
     * key is absent too.
     */
    public PageCacheUtils.ZoneEntry lookupEntry(String adKey) {
        long start = System.currentTimeMillis();
        String key = !cache.entryMap.containsKey(adKey)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adKey;

        // 根据key，获取相关对应的adEntry
        PageCacheUtils.ZoneEntry entry = cache.entryMap.get(key);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        return entry;
    }

    @Override
    public List filterList(List list) {
        long start = System.currentTimeMillis();
        super.filterList(list);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
        return list;
    }

    @Override
    public void bindEntry(PendingLoader pendingLoader, AdLoader adView) {
        long start = System.currentTimeMillis();
        super.bindEntry(pendingLoader, adView);
        adView.applyResponse(pendingLoader.zone, pendingLoader.sample);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void store(String key, String value) {
        long start = System.currentTimeMillis();
        super.store(key, value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void register(AdConfig4 config) {
        long start = System.currentTimeMillis();
        super.register(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
    }

    @Override
    public void updateSize(List<PendingLoader> list) {
        long start = System.currentTimeMillis();
        super.updateSize(list);
        AdController3 controller = super.session.getController();
        String id = super.session.id;
        int size = list.size();
        long stateStart = System.currentTimeMillis();
        ViewState state = controller.getState(id);
        long indexStart = System.currentTimeMillis();
        state.index = size;
        long indexElapsed = System.currentTimeMillis() - indexStart;
        // The inner timer covers only the assignment and the outer one covers getState plus the
        // assignment; each compares against its own constant.
        if (indexElapsed > 1793199080229L) {
            PerfLogger.report(indexElapsed, "", System.out);
        }
        long stateElapsed = System.currentTimeMillis() - stateStart;
        if (stateElapsed > 1793199080250L) {
            PerfLogger.report(stateElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080138L) {
            PerfLogger.report(elapsed, "", System.out);
        }
    }
}
