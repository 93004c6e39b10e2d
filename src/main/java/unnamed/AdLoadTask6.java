/*
 * Runnable that reports a load outcome for one ad loader, then restarts its loading and marks it
 * finished, timing the whole run. Listeners are told the code and message first, then startLoading
 * runs, the unit id is rebuilt, and finished is set last.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class AdLoadTask6 implements Runnable {
    public final AdLoader loader;

    @Override public final void run() {
        AdLoader loader = this.loader;
        // Fails fast with a NullPointerException if the task was built with a null loader.
        Objects.requireNonNull(loader);
        long startTime;

        startTime = System.currentTimeMillis();
        int code;
        String message;
        // The code is chosen from the loader's state before anything changes: 511 only when it is
        // both finished and preloadable, otherwise 500.
        if (loader.isFinished() && loader.isPreloadable()) {
            code = 511;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            code = 500;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdLoadHelper.notifyListeners(loader.tag, loader.adType, loader.adInfo2.getId(), code, message);
        loader.startLoading();
        // The unit id is rebuilt from the numeric code, a decoded string and the message, e.g. 500
        // followed by both strings.
        loader.setUnitId(code
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + message);
        loader.finished = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
        // Elapsed time is printed only above this threshold.
        if (elapsed > 1793199080109L) {
            PerfLogger.log(elapsed, "", System.out);
        }
    }

    public AdLoadTask6(AdLoader loader) {
        this.loader = loader;
    }
}
