/*
 * Forwards click, show and close of the interstitial to the adHelper of the owner's loader, with
 * no null check; the show reaches it as onAdExposed.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;

/** What a shown Kuaishou interstitial tells, to its loader's listener. */
public class InterstitialAdInteractionListener implements KsInterstitialAd.AdInteractionListener {

    public final InterstitialLoadListener owner;

    public InterstitialAdInteractionListener(InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.loader.adHelper.onAdClicked();
    }

    @Override
    public void onAdShow() {
        owner.loader.adHelper.onAdExposed();
    }

    @Override
    public void onAdClosed() {
        owner.loader.adHelper.onAdClosed();
    }

    /**
     * Page dismissal is ignored; only onAdClosed reports the close.
     */
    @Override
    public void onPageDismiss() {
    }
}
