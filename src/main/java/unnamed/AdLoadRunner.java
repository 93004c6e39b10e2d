/*
 * Binds an ad loader to a content item. The slot name from the AdController3 keys a lookup in the
 * shared AdManager4 sink, and the result becomes the item's summary. The sink then preloads the
 * loader under a prefixed key, and a report is sent along the way.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

public final class AdLoadRunner implements AdHolder2 {
    public final String adUnitId;
    public final AdController3 adManager;

    public AdLoadRunner(AdController3 adManager, String adUnitId) {
        this.adUnitId = adUnitId;
        this.adManager = adManager;
    }

    @Override
    public void bind(ContentItem contentItem, AdLoader adLoader) {
        long methodStart = System.currentTimeMillis();
        final String slotName = adManager.getSlotName();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        adLoader.getLabel();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        adLoader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        AdManager4 sink = AdManager4.getSink();
        // The summary is set from the sink's resolution before the preload and again after it, so
        // the item ends with the post-preload value.
        contentItem.setSummary(sink.resolve(slotName));
        AdReporter.report(contentItem, slotName, 3, adLoader.getSlotId());
        long methodStart1 = System.currentTimeMillis();

        final String logLocation10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The preload key is the decoded prefix joined with the slot name, while resolve uses the
        // bare slot name.
        sink.preload(logLocation10 + slotName, adLoader);
        long methodDuration1 = System.currentTimeMillis() - methodStart1;
        if (methodDuration1 > 1793199080179L) {
            PerfLogger.log(methodDuration1, "", System.out);
        }
        contentItem.setSummary(sink.resolve(slotName));
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199080200L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
    }
}
