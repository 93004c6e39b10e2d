/*
 * Starts an ad load for a content item under the slot key of its AdLoadManager, and writes the
 * loader description onto the item before and after the load starts. load fetches the shared
 * BaseAdManager2 instance, uses it as an AdLoaderManager, reports the request through AdReporter,
 * then hands the loader to startLoad. Both the whole call and the startLoad step are timed.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * Hands an {@link AdLoader} to the ad manager under the slot key of an {@link AdLoadManager}.
 */
public final class AdRequestHandler2 implements AdHolder2 {

    public final AdLoadManager adSlot;

    /**
     * Holds the slotGroupId given to the constructor.
     */
    public final String slotId;


    public AdRequestHandler2(AdLoadManager adSlot, String slotGroupId) {
        this.adSlot = adSlot;
        this.slotId = slotGroupId;
    }


    @Override
    public void load(ContentItem item, AdLoader loader) {
        long start = System.currentTimeMillis();
        final String slotKey = adSlot.getSlotKey();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getLabel();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // The shared manager instance must also be an AdLoaderManager, or this cast throws
        // ClassCastException.
        final AdLoaderManager adManager = (AdLoaderManager) BaseAdManager2.getInstance();
        String desc = adManager.describeLoaders(slotKey);
        item.setSummary(desc);

        // The report is sent before the load starts. It carries both the manager's slot key and
        // the loader's own slot id.
        AdReporter.report(item, slotKey, 3, loader.getSlotId());


        // Only startLoad is timed here. Its key is the decoded prefix joined to the slot key.
        long loadStart = System.currentTimeMillis();
        ((BaseAdManager2) adManager).startLoad(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + slotKey, loader);
        long loadElapsed = System.currentTimeMillis() - loadStart;
        if (loadElapsed > 1793199080168L) {
            PerfLogger.log(loadElapsed, "", System.out);
        }
        // The description is read again so the item's summary shows the manager's state after
        // startLoad ran.
        desc = adManager.describeLoaders(slotKey);
        item.setSummary(desc);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080201L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
