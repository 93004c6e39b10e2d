/*
 * Passes a web-side ad load result back to an AdLoader. The first call that flips the loader's
 * loadingFlag runs a decode step, and every call is timed.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.a1.p.x3.webbridge.WebBridge;

import java.util.Objects;

public final class AdLoaderCallback implements WebBridge.ResultCallback {
    public final AdLoader loader;

    public AdLoaderCallback(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public final void onAdLoadResult(String str) {
        AdLoader adLoader = this.loader;
        Objects.requireNonNull(adLoader);
        long start = System.currentTimeMillis();
        // compareAndSet lets only one result, across all threads, run the decode per loader. Later
        // results find the flag already set and skip it.
        if (adLoader.loadingFlag.compareAndSet(false, true)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // reports the call when it took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080109L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }
}
