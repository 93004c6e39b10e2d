/*
 * Forwards a KsDrawAd's click and show callbacks, as a click and an exposure, to the helper of the
 * loader held by its DrawAdLoadListener.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;

/** What a shown Kuaishou draw ad tells, to its loader's listener. */
public class DrawAdInteractionListener implements KsDrawAd.AdInteractionListener {

    public final DrawAdLoadListener owner;

    public DrawAdInteractionListener(DrawAdLoadListener owner) {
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
}
