/*
 * Loads and shows an interstitial ad through the Kuaishou ad SDK on top of KsBidLoader. Loading
 * hands an AdLoadCallback2 to runIfSdkReady, and the loaded ad is stored through the static
 * accessors. Attaching an Activity shows the ad with the interaction listener and sound setting.
 * getAdData reads the ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;

public class InterstitialAdLoader extends KsBidLoader {
    private KsInterstitialAd mInsertAd;

    public KsInterstitialAd.AdInteractionListener interactionListener;

    public String key = StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});

    public InterstitialAdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adContainerView, AdListener2 listener, AdViewState adContainer, String supplier) {
        super(context, adSlot, adContainerView, listener, adContainer, supplier);
    }

    /**
     * Returns the ad just assigned, so a caller can store it and use it in one expression.
     */
    public static KsInterstitialAd setInsertAd(InterstitialAdLoader loader, KsInterstitialAd ad) {
        return loader.mInsertAd = ad;
    }

    public static KsInterstitialAd getInsertAd(InterstitialAdLoader loader) {
        return loader.mInsertAd;
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.INTERACTION;
    }

    @Override
    public boolean checkAvailable() {
        return true;
    }

    @Override
    public void onAdLoaded2() {
        runIfSdkReady(new AdLoadCallback2(this));
    }

    @Override
    public Object getAdData() throws Throwable {
        // The template is read from a field of the SDK ad by reflection, because KsInterstitialAd
        // does not expose it here.
        AdTemplate adTemplate = (AdTemplate) ReflectUtil.wrap(mInsertAd)
                .field(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{})).value;
        // Returns null when the template is missing or its ad list is empty; otherwise only the
        // first entry is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        // Showing needs both a loaded ad and an activity; otherwise the call does nothing.
        if (mInsertAd != null && activity != null) {
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            mInsertAd.setAdInteractionListener(interactionListener);
            // 0 keeps the SDK default, 1 turns the sound off, anything else turns it on
            if (maxRetries != 0) {
                videoPlayConfig.setVideoSoundEnable(maxRetries != 1);
            }
            mInsertAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }
}
