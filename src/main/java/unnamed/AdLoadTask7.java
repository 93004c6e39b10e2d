/*
 * Runnable that hands its stored AdLoader to an AdRequestHandler, with an AdLoadAction built from
 * the listener and handler as the second argument. It times the loadAd call and passes the elapsed
 * milliseconds to PerfLogger when they exceed a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadTask7 implements Runnable {

    public final AdListener listener;
    public final AdRequestHandler adManager;
    public final AdLoader loader;

    public AdLoadTask7(AdListener listener, AdRequestHandler adManager, AdLoader loader) {
        this.listener = listener;
        this.adManager = adManager;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdListener adListener = listener;
        AdRequestHandler handler = adManager;
        AdLoader adLoader = loader;
        // Throws NullPointerException before loadAd is called when no listener was supplied.
        Objects.requireNonNull(adListener);
        long startMs = System.currentTimeMillis();
        handler.loadAd(adLoader, new AdLoadAction(adListener, handler));
        // Covers only the wall-clock time spent inside the loadAd call itself.
        long elapsed = System.currentTimeMillis() - startMs;
        if (elapsed > 1793199080286L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }
}
