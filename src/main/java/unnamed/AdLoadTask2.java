/*
 * Reports a successful ad load for its host. It reads the loader's slot id, then calls
 * host.listener.onAdLoaded when a listener is set. The host and loader are fixed at construction
 * and used on every run.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

// Helper task object for ad load callbacks from AdLoaderChain
public final class AdLoadTask2 implements Runnable {
    public final AdLoaderQueue adHost;
    public final AdLoader adLoader;

    public AdLoadTask2(AdLoaderQueue host, AdLoader loader) {
        this.adHost = host;
        this.adLoader = loader;
    }

    @Override
    public final void run() {
        AdLoaderChain host = adHost;
        AdLoader loader = this.adLoader;
        // Only the host is null-checked; a null loader throws NullPointerException at getSlotId.
        Objects.requireNonNull(host);
        long __start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // With no listener, run has no effect beyond timing.
        if (host.listener != null) {
            host.listener.onAdLoaded();
        }
        long __duration = System.currentTimeMillis() - __start;
        if(__duration > 1793199080086L){
            PerfLogger.report(__duration, "", System.out);
        }
    }
}
