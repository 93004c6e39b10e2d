/*
 * Runs one ad load on a handler as a Runnable, first marking the handler as loading and then
 * calling its load method with the stored loader.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class LoaderTask implements Runnable {
    public final AdLoader loader;
    public final AdBaseHandler target;

    public LoaderTask(AdBaseHandler handler, AdLoader loader) {
        this.target = handler;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdBaseHandler handler = target;
        AdLoader adLoader = loader;
        // A null handler throws here, before the loading flag is set or the load starts.
        Objects.requireNonNull(handler);
        long start = System.currentTimeMillis();
        handler.loading = true;
        final byte[] data = {};
        final byte[] key = {};
        StringDecoder.decode(data, key);
        handler.load(adLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080077L) {
            PerfLogger.logTiming(elapsed, "", System.out);
        }
    }
}
