/*
 * Walks the store's cache map once per run and prunes it. Entries at least three days old are
 * dropped; unexpired entries whose key AdSdkManager.isValid accepts are decoded into a
 * ContentItem, enabled, handed to AdReporter as a ReportUploadTask, and then dropped too. Keys are
 * collected first and removed in a second loop, so the key set is not changed while it is being
 * iterated. After pruning, an EncodeTask for the store goes to TaskExecutor, and the store's
 * writeThread is scheduled only if entries remain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存清理定时任务
 */
public final class CacheCleanTask implements Runnable {
    /**
     * Store whose cache map is pruned and whose writeThread is rescheduled; run reads it through a
     * local alias.
     */
    public final SettingsStore cache;

    public CacheCleanTask(SettingsStore cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {

        SettingsStore adCacheManager = cache;

        long time = System.currentTimeMillis();

        // With an empty map, nothing is removed, encoded or scheduled.
        if (adCacheManager.cache.isEmpty()) {

            long cost = ProfilingUtil.cost(new byte[]{}, new byte[]{}, time);
            if (cost > 1793199080066L) ProfilingUtil.report(cost, "", System.out);
        } else {
            Logger.e(new byte[]{}, new byte[]{});
            // Keys to remove, filled during iteration and applied afterwards.
            List<String> v = new ArrayList<>();
            if (AppHelper.isReady()) {
                String summary = Logger.e(new byte[]{}, new byte[]{}) + adCacheManager.cache;
            }
            for (String key : adCacheManager.cache.keySet()) {
                AdCacheEntity item = adCacheManager.cache.get(key);
                long k5 = System.currentTimeMillis();
                // entries older than three days are expired
                boolean expired = System.currentTimeMillis() - item.timestamp >= 259200000L;
                long es2 = System.currentTimeMillis() - k5;
                if (es2 > 1793199080064L) ProfilingUtil.report(es2, "", System.out);
                // The age limit 259200000 ms is 3 × 24 × 3600 × 1000, and the test is >=, so an
                // entry exactly 72 hours old is already dropped.
                if (expired) {
                    Logger.e(new byte[]{}, new byte[]{});
                    v.add(key);
                } else if (AdSdkManager.isValid(key)) {
                    // Reached only for unexpired entries with a valid key; such an entry is
                    // reported and then removed like an expired one.
                    Logger.e(new byte[]{}, new byte[]{});
                    AdCacheEntity cacheItem = adCacheManager.cache.get(key);
                    long ts = System.currentTimeMillis();
                    String json = cacheItem.json;
                    long te = System.currentTimeMillis();
                    if (te - ts > 1793199080064L) ProfilingUtil.report(te - ts, "", System.out);
                    // With a null json the entry is not reported, but its key is still removed
                    // below.
                    if (json != null) {
                        ContentItem content = (ContentItem) Codec.decode(json, ContentItem.class);
                        content.setEnabled(true);
                        String tag = AdReporter.TAG;
                        long ts2 = System.currentTimeMillis();
                        AdReporter.report(new ReportUploadTask(content));
                        long te2 = System.currentTimeMillis();
                        if (te2 - ts2 > 1793199080216L) ProfilingUtil.report(te2 - ts2, "", System.out);
                    }
                    // Added whether or not a report was sent, so a valid entry never survives a
                    // run.
                    v.add(key);
                } else {
                    // Unexpired entries with an invalid key are the only ones kept.
                    Logger.e(new byte[]{}, new byte[]{});
                }
            }
            // 移除缓存数据
            for (String key : v) {
                adCacheManager.cache.remove(key);
            }
            long tc = System.currentTimeMillis();
            // Queued only after the removals, so the task receives the store in its pruned state.
            TaskExecutor.getInstance().execute(new EncodeTask(adCacheManager));
            long td = System.currentTimeMillis();
            if (td - tc > 1793199080066L) ProfilingUtil.report(td - tc, "", System.out);
            if (!adCacheManager.cache.isEmpty()) {
                Logger.e(new byte[]{}, new byte[]{});
                // A write is scheduled 60000 ms ahead only when entries are left; an emptied cache
                // schedules nothing.
                WriteThread.schedule(adCacheManager.writeThread, 60_000L);
            } else {
                Logger.e(new byte[]{}, new byte[]{});
            }

            long cost = System.currentTimeMillis() - time;
            if (cost > 1793199080066L) ProfilingUtil.report(cost, "", System.out);

        }
    }
}
