/*
 * Persists a PageCatalog into the MMKV store. It removes the legacy key, then joins the JSON of
 * all pages followed by all extras, with a separator between entries. It writes that string under
 * KEY_PAGES and the current time under KEY_UPDATED_AT, then passes the old and new strings to
 * PageCache.onCacheChanged. The do-while(false) lets a null catalog break out early, and elapsed
 * time is reported only past a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于缓存的任务
 */
public final class CacheWriteTask implements Runnable {
    public final PageCatalog mPage;

    public CacheWriteTask(PageCatalog page) {
        super();
        mPage = page;
    }

    @Override
    public final void run() {

        final PageCatalog page = mPage;
        long startTime = System.currentTimeMillis();
        long timeLimit = System.currentTimeMillis();

        do {
            if (page == null) {
                timeLimit = System.currentTimeMillis() - timeLimit;
                if (timeLimit > 1793199080185L) {
                    TimingLog.report(timeLimit, "", System.out);
                }
                break;
            }
            final MMKV cache = MmkvStore.open(PageCache.MMKV_ID);
            cache.remove(PageCache.LEGACY_KEY);
            // 拼接持久化的内容
            StringBuilder stringBuilder = new StringBuilder();
            // Pages come before extras. A null list is skipped, so a catalog with neither list
            // stores an empty joined string.
            List<PageCatalog.Page> totalItems = new ArrayList<>();
            if (page.getPages() != null) {
                totalItems.addAll(page.getPages());
            }
            if (page.getExtras() != null) {
                totalItems.addAll(page.getExtras());
            }
            try {
                for (int i = 0; i < totalItems.size(); i++) {
                    PageCatalog.Page item = totalItems.get(i);
                    String json = item.toJson();
                    stringBuilder.append(json);
                    // No separator follows the last item, so three items get two separators.
                    if (i != totalItems.size() - 1) {
                        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                total:
                {
                    String value = stringBuilder.toString();
                    // Read before the write so that onCacheChanged receives the previous value
                    // alongside the new one.
                    String temp = cache.decodeString(PageCache.KEY_PAGES);
                    // 实际存储
                    cache.encode(PageCache.KEY_PAGES, value);
                    // 记录修改时间
                    cache.encode(PageCache.KEY_UPDATED_AT, System.currentTimeMillis());
                    PageCache.onCacheChanged(cache, temp, value);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } catch (Exception e) {
                // A failure in toJson or in a write skips the rest of the block, but LEGACY_KEY
                // has already been removed by then, and the timing below still runs.
                e.printStackTrace();
                TimingLog.newBuilder(new byte[]{}, new byte[]{})
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(e).toString();
            }
            // 记录耗时
            timeLimit = System.currentTimeMillis() - timeLimit;
            if (timeLimit > 1793199080185L) {
                TimingLog.report(timeLimit, "", System.out);
            }
        } while (false);
        // Measures the whole run independently of timeLimit, so the inner and outer reports can
        // both fire for one run.
        startTime = System.currentTimeMillis() - startTime;
        if (startTime > 1793199080185L) {
            TimingLog.report(startTime, "", System.out);
        }
    }

}
