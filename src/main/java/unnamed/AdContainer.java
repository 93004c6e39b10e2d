/*
 * Loads a Kuaishou feed ad once the SDK is ready and places its view in the position's container
 * when an activity attaches. onAdLoaded2 passes the built scene to the load manager with a
 * FeedAdController. feedAd and interactionListener are read only in onActivityAttached, which does
 * nothing until feedAd is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;

/** A Kuaishou feed: loaded through {@link FeedAdController}, its view drawn into the position's container. */
public class AdContainer extends KsBidLoader {

    public KsFeedAd feedAd;
    public KsFeedAd.AdInteractionListener interactionListener;

    public AdContainer(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.FEED;
    }

    @Override
    public boolean checkAvailable() {
        // Always reports available, so no extra condition gates this loader.
        return true;
    }

    @Override
    public void onAdLoaded2() {
        // runIfSdkReady wraps the request, so the load manager is only reached through that check.
        runIfSdkReady(() -> KsAdSDK.getLoadManager().loadConfigFeedAd(buildScene().build(), new FeedAdController(this)));
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        if (feedAd != null && activity != null && container != null) {
            // The interaction listener is attached again on every attach, before the view is
            // fetched.
            feedAd.setAdInteractionListener(interactionListener);
            View view = feedAd.getFeedView(activity);
            // A view that already has a parent is not added again, because addView throws on a
            // child that still has a parent; repeated attaches are therefore harmless.
            if (view.getParent() == null) {
                container.addView(view);
            }
        }
    }
}
