/*
 * Starts a draw-ad load for a loader: it builds the loader's scene and hands it to the SDK load
 * manager with a listener wrapping the same loader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class DrawAdLoadRunnable implements Runnable {
    public final DrawAdLoader adSource;

    public DrawAdLoadRunnable(DrawAdLoader drawAdLoader) {
        adSource = drawAdLoader;
    }

    @Override
    public final void run() {
        DrawAdLoader adSource = this.adSource;
        Objects.requireNonNull(adSource);
        long currentTimeMillis = System.currentTimeMillis();
        // The loader must really be a KsBidLoader, or the cast throws ClassCastException. Load
        // results arrive through the DrawAdLoadListener.
        KsAdSDK.getLoadManager().loadDrawAd(((KsBidLoader) adSource).buildScene().build(), new DrawAdLoadListener(adSource));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1793199079262L) {
            TimingLogger.print(elapsed, "", System.out);
        }
    }
}
