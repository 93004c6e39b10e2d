/*
 * Loads one native ad through the ad SDK once runIfSdkReady lets it, keeps the first ad of the
 * answer in holder, and when an activity attaches, registers the container for clicks and shows,
 * then adds the ad's video view to it. Load errors and empty answers both call startLoading and
 * pass a text to setUnitId. release empties the holder before the base release runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.Collections;
import java.util.List;

/** A Kuaishou native video ad, held in a {@link ResourceProvider.AdHolder} that {@link NativeAdReleaser} empties. */
public class BidAdLoader extends KsBidLoader {

    public final ResourceProvider.AdHolder holder = new ResourceProvider.AdHolder();

    public BidAdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.FEED;
    }

    @Override
    public boolean checkAvailable() {
        return true;
    }

    @Override
    public void onAdLoaded2() {
        runIfSdkReady(() -> KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                startLoading();
                // The text passed on is built from the SDK's error code and message.
                setUnitId(TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, TimingLogger.newBuilder(code), msg));
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                // An empty list or a null first ad counts as a failure; only the first ad is ever
                // used.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    startLoading();
                    setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                holder.ad = ads.get(0);
                // The ad's media extra is handed on before adHelper hears of the load.
                handleRewardExtra(holder.ad.getMediaExtraInfo());
                if (adHelper != null) {
                    adHelper.onAdLoaded();
                }
            }
        }));
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        KsNativeAd ad = holder.ad;
        // Without a loaded ad, an activity or a container there is nothing to show, so it returns
        // quietly.
        if (ad == null || activity == null || container == null) {
            return;
        }
        ad.registerViewForInteraction(container, Collections.singletonList(container), new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd nativeAd) {
                if (adHelper != null) {
                    adHelper.onAdClicked();
                }
            }

            @Override
            public void onAdShow(KsNativeAd nativeAd) {
                if (adHelper != null) {
                    adHelper.onAdRequested();
                }
            }
        });
        container.addView(ad.getVideoView(activity, true));
    }

    @Override
    public void release() {
        // The holder is emptied first, while the base's state is still in place.
        new NativeAdReleaser(holder).run();
        super.release();
    }
}
