/*
 * Binds one AdLoader to another as its source, but only when the target loader reports isFinished.
 * attachAd binds through bindLoader. displayAd links through linkLoader, then calls
 * getAdSpec().apply(), getLabel() and getSlotId() on the target on both branches and drops the
 * getter results. Each method measures its own wall-clock time and passes it to
 * TimingLogger.report only when it exceeds a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

public class AdDisplayUtil {

    public static final String KEY = StringDecoder.mark(new byte[]{}, new byte[]{});

    static {
        StringDecoder.mark(new byte[]{}, new byte[]{});
    }

    /**
     * popup must be non-null because isFinished is called on it directly. When popup is not
     * finished, nothing is bound.
     */
    public static void attachAd(AdLoader popup, AdLoader fs) {
        long start = System.currentTimeMillis();
        StringDecoder.mark(new byte[]{}, new byte[]{});
        {
            // Without a separate loader the popup loader is bound to itself
            AdLoader source = fs != null ? fs : popup;
            if (popup.isFinished()) {
                popup.bindLoader(source);
                StringDecoder.mark(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.mark(new byte[]{}, new byte[]{});
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080142L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

    /**
     * explicit takes priority over cloner. If both are null, linkLoader receives null. target must
     * be non-null, and so must its getAdSpec() result, because apply is called on it.
     */
    public static void displayAd(AdLoader target, AdLoader cloner, AdLoader explicit) {
        long start = System.currentTimeMillis();
        StringDecoder.mark(new byte[]{}, new byte[]{});
        AdLoader source = explicit != null ? explicit : cloner;
        if (target.isFinished()) {
            target.linkLoader(source);
            StringDecoder.mark(new byte[]{}, new byte[]{});
            {
                target.getAdSpec().apply();
                StringDecoder.mark(new byte[]{}, new byte[]{});
                target.getLabel();
                StringDecoder.mark(new byte[]{}, new byte[]{});
                target.getSlotId();
                StringDecoder.mark(new byte[]{}, new byte[]{});
            }
        } else {
            // Only the linking depends on isFinished. The apply call and the two getters run in
            // either branch, in the same order.
            StringDecoder.mark(new byte[]{}, new byte[]{});
            target.getAdSpec().apply();
            StringDecoder.mark(new byte[]{}, new byte[]{});
            target.getLabel();
            StringDecoder.mark(new byte[]{}, new byte[]{});
            target.getSlotId();
            StringDecoder.mark(new byte[]{}, new byte[]{});
        }
        // elapsed is wall-clock milliseconds from method entry. TimingLogger.report is reached
        // only when elapsed exceeds the constant.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080142L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }

}
