/*
 * Runnable that asks the KsAdSDK load manager for a splash-screen ad. It uses the scene built by
 * the held loader, hands the result to a SplashScreenAdHandler wrapping that loader, and times the
 * request.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class SplashAdLoadTask implements Runnable {
    public final SplashAdHolder loader;

    public SplashAdLoadTask(SplashAdHolder loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        SplashAdHolder loader = this.loader;
        Objects.requireNonNull(loader);
        long time = System.currentTimeMillis();
        // The loader must also be a KsBidLoader, or this cast throws ClassCastException.
        KsAdSDK.getLoadManager().loadSplashScreenAd(((KsBidLoader) loader).buildScene().build(), new SplashScreenAdHandler(loader));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199079264L) {
            PerfLogger.report(time2, "", System.out);
        }
    }
}
