/*
 * Runnable that starts a Kuaishou interstitial load for an InterstitialAdLoader.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

/** Loads a Kuaishou interstitial for its loader. */
public final class AdLoadCallback2 implements Runnable {

    public final InterstitialAdLoader loader;

    public AdLoadCallback2(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The request is built from the loader's scene, and the listener is bound to the same
        // loader, so the result comes back to the loader that started the load.
        KsAdSDK.getLoadManager().loadInterstitialAd(loader.buildScene().build(), new InterstitialLoadListener(loader));
    }
}
