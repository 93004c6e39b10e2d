/*
 * Handles an ad load request by checking the loader's error code and, when it equals 5, posting
 * the loader's floor price to the shared AdRevenueTracker together with a DecimalWriter built from
 * the slot id and the callback. Every method times its own body and logs the elapsed milliseconds
 * through TimingLogger only when they exceed a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

public class AdLoadHandler implements AdRequestHandler {
    public static final String LOOKUP_KEY = StringDecoder.decode(new byte[0], new byte[0]);

    @Override
    public void setCallback(AdRequestHandler.ResultCallback callback) {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199080288L) {
            TimingLogger.log(cost, "", System.out);
        }
    }

    @Override
    public int getStatus() {
        long startMs = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199080288L) {
            TimingLogger.log(cost, "", System.out);
        }
        // Always reports status 6, whatever calls were made before.
        return 6;
    }

    @Override
    public void loadAd(AdLoader loader, AdRequestHandler.ResultCallback callback) {
        long startMs = System.currentTimeMillis();
        // A null loader ends the call before any loader method is read, so nothing is posted.
        if (loader == null) {
            long cost = System.currentTimeMillis() - startMs;
            if (cost > 1793199080288L) {
                TimingLogger.log(cost, "", System.out);
                return;
            }
            return;
        }
        if (loader.getErrorCode() == 5) {
            String slotId = loader.getSlotId();
            AdRevenueTracker tracker = AdRevenueTracker.getInstance();
            DecimalWriter writer = new DecimalWriter(slotId, callback);
            tracker.postValue(loader.getFloorPrice(), writer);
        }
        long cost2 = System.currentTimeMillis() - startMs;
        if (cost2 > 1793199080288L) {
            TimingLogger.log(cost2, "", System.out);
        }
    }
}
