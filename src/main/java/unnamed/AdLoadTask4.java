/*
 * Runnable that restarts and reports on the loader held by an AdCallback: it calls startLoading,
 * then reportError with a message built from the slot id and tag, then applyPrimeRit with an empty
 * string, 0 and 4, in that order. Each loader call is timed with System.currentTimeMillis, as is
 * the whole run, and TimingLogger.log writes to System.out only when a duration exceeds its
 * threshold constant.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

public final class AdLoadTask4 implements Runnable {
    public final AdCallback holder;
    public final String slotId;
    public final String tag;

    /**
     * Stores the three values without checks; run dereferences the callback and its loader field,
     * so a null callback or loader fails there with NullPointerException.
     */
    public AdLoadTask4(AdCallback adCallback, String slotId, String str) {
        this.holder = adCallback;
        this.slotId = slotId;
        this.tag = str;
    }

    @Override
    public final void run() {
        AdCallback adCallback = this.holder;
        String slot = this.slotId;
        String tagValue = this.tag;
        // Start of the whole-run interval, taken before any loader call and compared at the end
        // against a threshold one lower than the per-call ones.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader startLoader = adCallback.loader;
        long currentTimeMillis1 = System.currentTimeMillis();
        startLoader.startLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis1;
        if (elapsed > 1793199078815L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        AdLoader adLoader = adCallback.loader;
        // The slot id seeds the builder and the tag goes into buildMessage with it, so the
        // reported text depends on both constructor arguments.
        StringBuilder sb = TimingLogger.startBuilder(slot);
        String packed = TimingLogger.buildMessage(new byte[]{}, new byte[]{}, sb, tagValue);
        long currentTimeMillis4 = System.currentTimeMillis();
        adLoader.reportError(packed);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
        if (currentTimeMillis5 > 1793199078815L) {
            TimingLogger.log(currentTimeMillis5, "", System.out);
        }
        adCallback.loader.applyPrimeRit("", 0, 4);
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1793199078813L) {
            TimingLogger.log(currentTimeMillis6, "", System.out);
        }
    }
}
