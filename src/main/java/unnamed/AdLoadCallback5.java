/*
 * Turns an ad load's outcome into state on the chain it was built with. On failure or success it
 * cancels the chain's timeout and stores a new AdLoadQueue on the chain. Unless the chain is
 * cancelled, it then reports the outcome to the chain's manager. The queue is built with 2 for
 * failure and 1 for success, and holds either the error message or the loader taken from the
 * chain's config.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdLoadCallback5 extends AdWrappedSource {

    public final AbstractAdChain listener;

    public AdLoadCallback5(AbstractAdChain listener, AdListener2 config, List networkInfos) {
        super(config, networkInfos);
        this.listener = listener;
    }

    @Override
    public void onAdFailed(String reason) {
        long t0 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        listener.cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadQueue result = new AdLoadQueue(2);
        // The queue is stored before the cancelled check, so a cancelled chain still gets the
        // outcome recorded on it.
        listener.loadQueue = result;
        long t1 = System.currentTimeMillis();
        result.errorMessage = reason;
        long elapsed1 = System.currentTimeMillis() - t1;
        if (elapsed1 > 1793199080303L) {
            PerfLogger.logIfSlow(elapsed1, "", System.out);
        }
        // A cancelled chain keeps the recorded error, but its manager gets no onFailed call.
        if (!listener.cancelled) {
            listener.manager.onFailed(listener);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080301L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdLoaded() {
        long t0 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        listener.cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadQueue result = new AdLoadQueue(1);
        listener.loadQueue = result;
        if (!listener.cancelled) {
            AdController3 source = listener.config;
            // With no config the manager is still told onLoaded, but the queue's loader stays
            // unset.
            if (source != null) {
                AdLoader loader = source.getLoader();
                long t1 = System.currentTimeMillis();
                result.loader = loader;
                long elapsed1 = System.currentTimeMillis() - t1;
                if (elapsed1 > 1793199080303L) {
                    PerfLogger.logIfSlow(elapsed1, "", System.out);
                }
            }
            listener.manager.onLoaded(listener);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080301L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
