/*
 * Passes interaction events from a KsFeedAd to the wrapped native ad. Each handled event casts the
 * wrapper to MediationNativeAd, so a wrapper of any other type throws ClassCastException.
 */
package unnamed;

import com.bytedance.msdk.adapter.ks.base.ad.MediationNativeAd;
import com.kwad.sdk.api.KsFeedAd;

import java.util.HashMap;

public class FeedAdListener implements KsFeedAd.AdInteractionListener {
    public final NativeAdWrapper nativeAd;

    public FeedAdListener(NativeAdWrapper nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void onAdClicked() {
        ((MediationNativeAd) nativeAd).notifyOnClickAd();
    }

    public void onAdShow() {
        ((MediationNativeAd) nativeAd).notifyOnShowAd();
    }

    /**
     * A dislike sends two notifications in order: a click with no reason and an empty map, then a
     * selection with index -1.
     */
    public void onDislikeClicked() {
        ((MediationNativeAd) nativeAd).notifyDislikeClick("", new HashMap<>());
        ((MediationNativeAd) nativeAd).notifyDislikeSelect(-1, "");
    }

    public void onDownloadTipsDialogDismiss() {
        //没有逻辑
    }

    public void onDownloadTipsDialogShow() {
        //没有逻辑
    }
}
