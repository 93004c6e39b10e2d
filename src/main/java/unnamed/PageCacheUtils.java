/*
 * Looks up a page in the catalog returned by CacheKeys.getKey(), starts a load when that page has
 * no batches, and turns a position offset into a zone and then a sample. findZone and hasPage both
 * go through findPage and then fetchPages, and findZone hands the batch it finds to createZone.
 * findSpan then searches that zone's batch samples relative to the zone's offset. The lazily
 * created cacheManager is the only state the methods share, and fetchPages guards it with the
 * class lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public class PageCacheUtils {

    /**
     * Substitute tag that findZone matches when no batch carries the requested key. It is computed
     * once, at class load.
     */
    public static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created lazily by fetchPages under the class lock and reused afterwards. It is public, so
     * other code can also set it.
     */
    public static CacheStore cacheManager;

    public static PageCatalog.Page findPage(int bannerType, PageCatalog pages, String bannerName, int ad_type) {
        // Kinds outside the supported set are mapped to -1
        if (ad_type != 1 && ad_type != 2 && ad_type != 3 && ad_type != 4 && ad_type != 5 && ad_type != 6
                && ad_type != 8) {
            // For example, a kind of 7 becomes -1, so with banner type 5 it matches only a page
            // whose kind is -1.
            ad_type = -1;
        }

        PageCatalog.Page page = null;

        // Banner type 5 selects by kind and ignores the name. Any other type selects by name, and
        // a null or empty name yields null. Both scans keep the first match in list order.
        if (bannerType == 5) {
            if (pages != null && pages.getExtras() != null && pages.getExtras().size() > 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                for (PageCatalog.Page filterPage : pages.getExtras()) {
                    if (ad_type != filterPage.getKind())
                        continue;

                    else {
                        page = filterPage;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(bannerName)) {
            if (pages != null && pages.getExtras() != null) {
                for (PageCatalog.Page filterPage : pages.getExtras()) {
                    if (!bannerName.equals(filterPage.getName()))
                        continue;

                    else {
                        page = filterPage;
                        break;
                    }
                }
            }
        }

        return page;
    }


    public static void fetchPages(PageCatalog.Page page) {

        // Only a page with no batches is fetched, and a populated page is left alone. page must be
        // non-null, since its batches are read first.
        if (page.getBatches() == null || page.getBatches().size() == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            page.getName();
            StringDecoder.decode(new byte[]{}, new byte[]{});

            CacheStore store;
            // The class lock makes lazy creation happen at most once across threads. The store is
            // copied to a local so the fetch itself runs outside the lock.
            synchronized (PageCacheUtils.class) {

                if (cacheManager == null) {
                    cacheManager = CacheStore.getInstance();
                }
                store = cacheManager;
            }

            String name = page.getName();
            String value = page.getValue();
            Objects.requireNonNull(store);
            store.loader.fetch(name, value, new PageFetchCallback(store, name, value));
        }

    }

    // True when offset lies in [min(a, b), max(a, b))
    public static boolean inRange(double offset, double a, double b) {
        double min = Math.min(a, b);
        double max = Math.max(a, b);

        // The range is half-open and its bounds may come in either order: inRange(5, 10, 0) checks
        // [0, 10) and is true, while inRange(10, 0, 10) is false.
        return (offset >= min && offset < max);
    }


    /**
     * Finds the page, then returns a zone for the first batch whose tags hold the key and whose
     * range contains offset. It returns null when the page is missing or has no batches.
     */
    public static ZoneEntry findZone(int bannerType, String bannerName, int adType, double offset, String ad_index) {
        PageCatalog.Page page = findPage(bannerType, CacheKeys.getKey(), bannerName, adType);
        if (page != null) {
            fetchPages(page);
        }

        boolean result = false;
        // The substituted key is used only for matching; createZone receives the raw ad_index and
        // does its own substitution.
        String key = (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(ad_index) ? fallbackKey : ad_index;
        if (hasItems(page)) {
            for (PageCatalog.Batch batch : page.getBatches()) {
                if (batch.getTags() != null && batch.getTags().size() > 0 && batch.getTags().contains(key)) {
                    // result is set as soon as a batch carries the key, even when the offset
                    // misses that batch's range, and then the fallback pass is skipped. For
                    // example, the key in a single batch spanning [0, 10) with offset 15 returns
                    // null.
                    result = true;
                    if (inRange(offset, batch.getOffset(), batch.getPageSize())) {
                        ZoneEntry zoneEntry = createZone(page.getName(), ad_index, batch, offset);
                        return zoneEntry;
                    }
                }
            }

            // No batch carries the requested key: fall back to the default key
            if (!result) {
                for (PageCatalog.Batch batch : page.getBatches()) {
                    if (batch.getTags() != null && batch.getTags().size() > 0 && batch.getTags().contains(fallbackKey)) {
                        if (inRange(offset, batch.getOffset(), batch.getPageSize())) {
                            ZoneEntry zoneEntry = createZone(page.getName(), ad_index, batch, offset);
                            return zoneEntry;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Returns the first sample whose bounds, getCount and getStartOffset shifted by the zone's
     * offset, contain offsetPoint. A zone without a batch or samples, or a negative point, gives
     * null. For example, offset 100, count 0 and start offset 30 match points from 100 up to, but
     * not including, 130.
     */
    public static PageCatalog.Sample findSpan(double offsetPoint, ZoneEntry zone) {

        if (zone.batch != null && zone.batch.getSamples() != null && offsetPoint >= 0) {
            double punchStartNanos = zone.offset;
            for (PageCatalog.Sample punch : zone.batch.getSamples()) {
                if (inRange(offsetPoint, punch.getCount() + punchStartNanos, punch.getStartOffset() + punchStartNanos))
                    return punch;
            }
        }
        return null;
    }


    /**
     * Same lookup and load trigger as findZone, but it only reports whether the page has batches.
     */
    public static boolean hasPage(int bannerType, String bannerName, int adType) {


        PageCatalog.Page page = findPage(bannerType, CacheKeys.getKey(), bannerName, adType);
        if (page != null) {
            fetchPages(page);
        }

        return hasItems(page);
    }



    public static boolean hasItems(PageCatalog.Page page) {
        return page != null && page.getBatches() != null && page.getBatches().size() > 0;
    }



    public static ZoneEntry createZone(String bannerName, String bannerKey, PageCatalog.Batch batch, double offset) {
        ZoneEntry banner = new ZoneEntry();
        banner.name = bannerName;
        // The key is replaced by a second decoded string only when bannerKey equals the first one;
        // otherwise it is kept.
        banner.key = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bannerKey) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : bannerKey;
        banner.batch = batch;
        banner.offset = offset;
        return banner;
    }

    /** The price zone of a position's source: the batch of the page it falls in, and the best price around. */
    public static class ZoneEntry {
        public String name;
        public String key;
        public String id;
        public PageCatalog.Batch batch;
        public double offset;
        public double threshold;
        public double maxPrice;
        public double average;
        public String maxKey;
        public String fallbackKey;
        public Source source = new Source();

        /** The zone of a source without a page: its price stands for itself. */
        public static ZoneEntry createDefault(String key, double maxPrice, double average, String maxKey) {
            ZoneEntry entry = new ZoneEntry();
            entry.key = key;
            entry.id = key;
            entry.maxPrice = maxPrice;
            entry.average = average;
            // offset takes the average and no batch is set, so findSpan returns null for such an
            // entry.
            entry.offset = average;
            entry.maxKey = maxKey;
            return entry;
        }

        /** The network and unit that a zone belongs to. */
        public static class Source {
            public String platform;
            public String unitId;

            public String getPlatform() {
                return platform;
            }

            public String getUnitId() {
                return unitId;
            }

            @Override
            public String toString() {
                // Fields that are null print as "null".
                return platform + ":" + unitId;
            }
        }
    }
}
