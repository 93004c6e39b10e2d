/*
 * Adapts a com.kwad SDK full-screen video ad to the app's loader base class. KsBidLoader supplies
 * inherited state such as adListener, adTag and maxRetries, and this subclass holds the SDK ad
 * object in fullScreenVideoAd. Once that field is set, onActivityAttached registers an interaction
 * listener that maps SDK playback events onto AdListener2 callbacks, then shows the ad with a
 * portrait play configuration. getAdData uses reflection to pull the first AdInfo out of the SDK
 * object's internal template. Each method times its own body and passes the elapsed milliseconds
 * to TimingLog.report only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullScreenVideoLoader2 extends KsBidLoader {
    /**
     * Public and never assigned in this class, so it stays null until outside code sets it;
     * onActivityAttached shows nothing while it is null.
     */
    public KsFullScreenVideoAd fullScreenVideoAd;

    /**
     * Passes every argument unchanged to KsBidLoader and sets no state of its own, so a new loader
     * starts with fullScreenVideoAd null.
     */
    public FullScreenVideoLoader2(Context context, AdSlot2 AdSlotConfig, AdConfig4.AdContainerView AdStateTracker, AdListener2 AdListenerRef, AdViewState AdContainer4, String name) {
        super(context, AdSlotConfig, AdStateTracker, AdListenerRef, AdContainer4, name);
    }

    /**
     * Static accessor that returns the field as it stands, which is null if no ad has been stored
     * yet.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoLoader2 loader) {
        long start = System.currentTimeMillis();
        KsFullScreenVideoAd ad = loader.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079257L) TimingLog.report(elapsed, "", System.out);
        return ad;
    }

    /**
     * Returns AdType.REWARD_VIDEO on every call, whatever state this loader is in.
     */
    @Override
    public AdType getLoadCallback() {
        long start = System.currentTimeMillis();
        AdType adType = AdType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
        return adType;
    }

    /**
     * Returns true unconditionally, even before fullScreenVideoAd is set or when the SDK ad is no
     * longer enabled.
     */
    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
        return true;
    }

    /**
     * Hands runIfSdkReady a SdkReadyRunnable bound to this loader; the inherited runIfSdkReady
     * decides what runs and when.
     */
    @Override
    public void onAdLoaded2() {
        long start = System.currentTimeMillis();
        runIfSdkReady(new SdkReadyRunnable(this));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
    }

    /**
     * Reads a field of the SDK ad object by reflection, with the field name produced by
     * StringDecoder. Any reflection failure propagates to the caller as the declared Throwable.
     * The result is the first AdInfo of the template, or null.
     */
    @Override
    public Object getAdData() throws Throwable {
        long start = System.currentTimeMillis();
        AdInfo info = null;
        // Reads the ad template held inside the SDK's ad object
        AdTemplate template = (AdTemplate) ReflectUtil.wrap(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
        // The null check covers a template field that holds nothing, and the size check keeps
        // get(0) from throwing on an empty adInfoList; in either case the method returns null.
        if (template != null && template.adInfoList.size() > 0) {
            info = template.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
        return info;
    }

    /**
     * Shows the ad only when all three hold: an ad is stored, the SDK reports it enabled, and an
     * activity was given. If any one fails, the method only runs its timing check, showing nothing
     * and firing no listener callback.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is registered before showFullScreenVideoAd at the end of this method,
            // so events from this playback reach it. Each callback reaches the outer loader
            // through FullScreenVideoLoader2.this.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                // Playback start is forwarded to the app listener as onAdRequested.
                @Override
                public void onVideoPlayStart() {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader1 = FullScreenVideoLoader2.this;
                    long start2 = System.currentTimeMillis();
                    AdListener2 listener = loader1.adListener;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199079257L) TimingLog.report(elapsed2, "", System.out);
                    // adListener may be null, for example when no listener was supplied; the
                    // callback is then skipped and only the timing check runs.
                    if (listener != null) {
                        AdLoader loader2 = FullScreenVideoLoader2.this;
                        long start3 = System.currentTimeMillis();
                        AdListener2 listener2 = loader2.adListener;
                        long elapsed3 = System.currentTimeMillis() - start3;
                        if (elapsed3 > 1793199079257L) TimingLog.report(elapsed3, "", System.out);
                        listener2.onAdRequested();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }

                // Page dismissal sends two callbacks in a fixed order, onAdShown and then
                // onAdClosed, both under a single null check. The listener therefore sees the
                // shown event before the close even when no other event preceded it.
                @Override
                public void onPageDismiss() {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader1 = FullScreenVideoLoader2.this;
                    long start2 = System.currentTimeMillis();
                    AdListener2 listener = loader1.adListener;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199079257L) TimingLog.report(elapsed2, "", System.out);
                    if (listener != null) {
                        AdLoader loader2 = FullScreenVideoLoader2.this;
                        long start3 = System.currentTimeMillis();
                        AdListener2 listener2 = loader2.adListener;
                        long elapsed3 = System.currentTimeMillis() - start3;
                        if (elapsed3 > 1793199079257L) TimingLog.report(elapsed3, "", System.out);
                        listener2.onAdShown();
                        AdLoader loader3 = FullScreenVideoLoader2.this;
                        long start4 = System.currentTimeMillis();
                        AdListener2 listener3 = loader3.adListener;
                        long elapsed4 = System.currentTimeMillis() - start4;
                        if (elapsed4 > 1793199079257L) TimingLog.report(elapsed4, "", System.out);
                        listener3.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }

                // A skip is forwarded to the listener's method of the same name, guarded by the
                // same null check as the other callbacks.
                @Override
                public void onSkippedVideo() {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader1 = FullScreenVideoLoader2.this;
                    long start2 = System.currentTimeMillis();
                    AdListener2 listener = loader1.adListener;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199079257L) TimingLog.report(elapsed2, "", System.out);
                    if (listener != null) {
                        AdLoader loader2 = FullScreenVideoLoader2.this;
                        long start3 = System.currentTimeMillis();
                        AdListener2 listener2 = loader2.adListener;
                        long elapsed3 = System.currentTimeMillis() - start3;
                        if (elapsed3 > 1793199079257L) TimingLog.report(elapsed3, "", System.out);
                        listener2.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }

                // The end of playback is forwarded as onAdRewarded, so the reward is tied to this
                // SDK event.
                @Override
                public void onVideoPlayEnd() {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader1 = FullScreenVideoLoader2.this;
                    long start2 = System.currentTimeMillis();
                    AdListener2 listener = loader1.adListener;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199079257L) TimingLog.report(elapsed2, "", System.out);
                    if (listener != null) {
                        AdLoader loader2 = FullScreenVideoLoader2.this;
                        long start3 = System.currentTimeMillis();
                        AdListener2 listener2 = loader2.adListener;
                        long elapsed3 = System.currentTimeMillis() - start3;
                        if (elapsed3 > 1793199079257L) TimingLog.report(elapsed3, "", System.out);
                        listener2.onAdRewarded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }

                // A playback error reaches no AdListener2 method, and neither the code nor msg
                // argument is passed on. Unlike the other callbacks, the elapsed time here comes
                // from TimingLog.elapsedSince rather than a direct subtraction.
                @Override
                public void onVideoPlayError(int code, int msg) {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, start);
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }

                // A click is forwarded to the listener's onAdClicked under the usual null check.
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    AdLoader loader = FullScreenVideoLoader2.this;
                    long start1 = System.currentTimeMillis();
                    String tag = loader.adTag;
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1793199079257L) TimingLog.report(elapsed1, "", System.out);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader loader1 = FullScreenVideoLoader2.this;
                    long start2 = System.currentTimeMillis();
                    AdListener2 listener = loader1.adListener;
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199079257L) TimingLog.report(elapsed2, "", System.out);
                    if (listener != null) {
                        AdLoader loader2 = FullScreenVideoLoader2.this;
                        long start3 = System.currentTimeMillis();
                        AdListener2 listener2 = loader2.adListener;
                        long elapsed3 = System.currentTimeMillis() - start3;
                        if (elapsed3 > 1793199079257L) TimingLog.report(elapsed3, "", System.out);
                        listener2.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
                }
            });

            // showLandscape(false) requests portrait playback; no other option is set at build
            // time.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // 0 leaves the SDK default, 1 mutes the video, anything else enables sound
            int restart = maxRetries;
            if (restart != 0) {
                config.setVideoSoundEnable(restart != 1);
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Called last, after the listener and the optional sound setting are in place, so the
            // SDK receives a complete configuration for this show.
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
        // This timing spans the whole method, including the show call, and is measured whether or
        // not the guard let the ad be shown.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079256L) TimingLog.report(elapsed, "", System.out);
    }
}
