/*
 * Adapts the SDK's UnifiedInterstitialAD to the AbstractInterstitialAd lifecycle. onAdLoaded2
 * builds the ad with an anonymous listener, applies the video option and starts loadAD. The
 * listener's callbacks then report price and extras, set filled, and forward load, exposure, click
 * and close events to adHelper. Showing waits for onActivityAttached, and bidding outcomes go back
 * to the SDK through sendBidResult (loss) and showAd2 (win). These paths share the single
 * interstitialAd field, which stays null until onAdLoaded2 finds an activity, so refresh,
 * applyVideoOption, onActivityAttached, sendBidResult and showAd2 check it before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 * Holds one SDK interstitial at a time; the base class supplies context, slot, listener, bid
 * token, price and the other inherited state read here.
 */
public class InterstitialAdLoader2 extends AbstractInterstitialAd {

    /**
     * Null until onAdLoaded2 passes its activity check; refresh destroys the current instance but
     * leaves the reference in place, and the next load replaces it.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdLoader2(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView container, AdListener2 adListener2, AdViewState adViewState, String placementId) {
        super(context, adSlot, container, adListener2, adViewState, placementId);
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        // The base refresh runs first, then the previous SDK ad is destroyed so its resources are
        // released before a new load replaces it.
        super.refresh();
        if(interstitialAd != null){
            interstitialAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are compared with a fixed threshold, and TimingLogger.log receives
        // the duration only when it is exceeded; the same timing pattern wraps nearly every method
        // and callback below.
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }


    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an activity, so without one the load fails at once and no
        // listener or ad is created.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // startLoading runs before setUnitId receives the decoded failure text, the same
            // two-step order the onNoAD callback uses for SDK errors.
            startLoading();
            setUnitId(errorMsg);
            // Debug builds show the failure as a toast
            if (AppHelper.getConfig().isEnabled()) {
                Toast.makeText(context, TimingLogger.buildString(new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})), adSlot, " ", errorMsg), Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            if(endTime-startTime > 1793199078829L){
                TimingLogger.log(endTime-startTime, "", System.out);
            }
            return;
        }
        // Callbacks arrive from the SDK after loadAD; the ones with bodies forward to adHelper,
        // and the rest only time themselves.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                long startTime2 = System.currentTimeMillis();
                String tag = logTag;
                long endTime2 = System.currentTimeMillis();
                if(endTime2-startTime2 > 1793199078829L){
                    TimingLogger.log(endTime2-startTime2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The ad is read through getInterstitialAd at call time and cast to LiteAbstractAD
                // to reach its ECPM value and level, which go to reportPrice together.
                reportPrice(((LiteAbstractAD) getInterstitialAd(InterstitialAdLoader2.this)).getECPM(),
                        ((LiteAbstractAD) getInterstitialAd(InterstitialAdLoader2.this)).getECPMLevel());
                // The SDK's extra info map is handed to applyExtras before filled is set, so it is
                // in place by the time listeners learn the load succeeded.
                applyExtras(((LiteAbstractAD) getInterstitialAd(InterstitialAdLoader2.this)).getExtraInfo());
                long startTime3 = System.currentTimeMillis();
                // filled is set before adHelper.onAdLoaded runs, so code reacting to the load
                // already sees the slot as filled.
                filled = true;
                long endTime3 = System.currentTimeMillis();
                if(endTime3-startTime3 > 1793199078829L){
                    TimingLogger.log(endTime3-startTime3, "", System.out);
                }
                long startTime4 = System.currentTimeMillis();
                AdListener2 callback = adHelper;
                long endTime4 = System.currentTimeMillis();
                if(endTime4-startTime4 > 1793199078829L){
                    TimingLogger.log(endTime4-startTime4, "", System.out);
                }
                // adHelper may be null; the event is then dropped, but filled and the price report
                // above still take effect.
                if (callback != null) {
                    long startTime5 = System.currentTimeMillis();
                    AdListener2 callback2 = adHelper;
                    long endTime5 = System.currentTimeMillis();
                    if(endTime5-startTime5 > 1793199078829L){
                        TimingLogger.log(endTime5-startTime5, "", System.out);
                    }
                    callback2.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                long startTime2 = System.currentTimeMillis();
                String tag = logTag;
                long endTime2 = System.currentTimeMillis();
                if(endTime2-startTime2 > 1793199078829L){
                    TimingLogger.log(endTime2-startTime2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The error message and the placeholder replacement are computed and their results
                // discarded; only the startLoading and setUnitId calls below change state.
                adError.getErrorMsg();
                replacePlaceholders("", 0, 3);
                long startTime3 = System.currentTimeMillis();
                startLoading();
                long endTime3 = System.currentTimeMillis();
                if(endTime3-startTime3 > 1793199078829L){
                    TimingLogger.log(endTime3-startTime3, "", System.out);
                }
                // The failure text joins the error code, a decoded separator and the message; for
                // code 100 with message "x" it is "100", then that separator, then "x".
                String errorMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                long startTime4 = System.currentTimeMillis();
                setUnitId(errorMsg);
                long endTime4 = System.currentTimeMillis();
                if(endTime4-startTime4 > 1793199078829L){
                    TimingLogger.log(endTime4-startTime4, "", System.out);
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                long startTime2 = System.currentTimeMillis();
                String tag = logTag;
                long endTime2 = System.currentTimeMillis();
                if(endTime2-startTime2 > 1793199078829L){
                    TimingLogger.log(endTime2-startTime2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                long startTime3 = System.currentTimeMillis();
                AdListener2 callback = adHelper;
                long endTime3 = System.currentTimeMillis();
                if(endTime3-startTime3 > 1793199078829L){
                    TimingLogger.log(endTime3-startTime3, "", System.out);
                }
                if (callback != null) {
                    long startTime4 = System.currentTimeMillis();
                    AdListener2 callback2 = adHelper;
                    long endTime4 = System.currentTimeMillis();
                    if(endTime4-startTime4 > 1793199078829L){
                        TimingLogger.log(endTime4-startTime4, "", System.out);
                    }
                    callback2.onAdRequested();
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                long startTime2 = System.currentTimeMillis();
                String tag = logTag;
                long endTime2 = System.currentTimeMillis();
                if(endTime2-startTime2 > 1793199078829L){
                    TimingLogger.log(endTime2-startTime2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                long startTime3 = System.currentTimeMillis();
                AdListener2 callback = adHelper;
                long endTime3 = System.currentTimeMillis();
                if(endTime3-startTime3 > 1793199078829L){
                    TimingLogger.log(endTime3-startTime3, "", System.out);
                }
                if (callback != null) {
                    long startTime4 = System.currentTimeMillis();
                    AdListener2 callback2 = adHelper;
                    long endTime4 = System.currentTimeMillis();
                    if(endTime4-startTime4 > 1793199078829L){
                        TimingLogger.log(endTime4-startTime4, "", System.out);
                    }
                    callback2.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                long startTime2 = System.currentTimeMillis();
                AdListener2 callback = adHelper;
                long endTime2 = System.currentTimeMillis();
                if(endTime2-startTime2 > 1793199078829L){
                    TimingLogger.log(endTime2-startTime2, "", System.out);
                }
                if (callback != null) {
                    long startTime3 = System.currentTimeMillis();
                    AdListener2 callback2 = adHelper;
                    long endTime3 = System.currentTimeMillis();
                    if(endTime3-startTime3 > 1793199078829L){
                        TimingLogger.log(endTime3-startTime3, "", System.out);
                    }
                    callback2.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime-startTime > 1793199078828L){
                    TimingLogger.log(endTime-startTime, "", System.out);
                }
            }
        };
        // The activity is read again after the null check, and the ad is bound to it and to the
        // listener built above.
        Activity activity = getActivity();
        // A bidding token selects the token-based constructor
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adType, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adType, listener, null, bidToken);
        }
        // The video option is set before loadAD so the request already carries the mute settings;
        // onActivityAttached sets it once more before showing.
        applyVideoOption();
        // loadAD starts the request and returns; success or failure arrives later through
        // onADReceive or onNoAD on the listener.
        interstitialAd.loadAD();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }

    /**
     * maxRetries selects the mute mode: with 1 both flags are true, so autoplay and the detail
     * page start muted; with 2 both are false; with 0 setVideoOption is never called.
     */
    public final void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // 0 keeps the SDK defaults, 1 mutes, anything else plays with sound
            if (maxRetries != 0) {
                boolean muted2 = maxRetries == 1;
                VideoOption option = new VideoOption
                        .Builder()
                        .setAutoPlayMuted(muted2)
                        .setDetailPageMuted(muted2)
                        .build();
                interstitialAd.setVideoOption(option);
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }

    /**
     * Static accessor used by the listener; it reads the field on each call, so the listener
     * always sees the instance currently stored, not the one that existed when it was built.
     */
    public static UnifiedInterstitialAD getInterstitialAd(InterstitialAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD result = loader.interstitialAd;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
        return result;
    }

    @Override
    public void sendBidResult(String adUnitId, int elect) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().getConfig();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            interstitialAd.sendLossNotification(elect, 1, adUnitId);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }

    @Override
    public void showAd2() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPrice3);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
    }

    @Override
    public Object getAdInfoJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        long startTime2 = System.currentTimeMillis();
        JSONObject object = parseJson(interstitialAd);
        long endTime2 = System.currentTimeMillis();
        if(endTime2-startTime2 > 1793199078829L){
            TimingLogger.log(endTime2-startTime2, "", System.out);
        }
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
        return object;
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime > 1793199078829L){
            TimingLogger.log(endTime-startTime, "", System.out);
        }
        return true;
    }

}
