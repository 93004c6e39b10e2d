/*
 * Runnable that detaches the video play listener from a holder's native ad and clears the holder's
 * reference; with no ad held it does nothing.
 */
package unnamed;

import com.kwad.sdk.api.KsNativeAd;

public class NativeAdReleaser implements Runnable {
    public final ResourceProvider.AdHolder holder;

    public NativeAdReleaser(ResourceProvider.AdHolder holder) { this.holder = holder; }

    @Override
    public void run() {
        ResourceProvider.AdHolder h = holder;
        KsNativeAd ad = h.ad;
        if (ad != null) {
            ad.setVideoPlayListener(null);
            h.ad = null;
        }
    }
}
