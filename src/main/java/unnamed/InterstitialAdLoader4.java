/*
 * Adapts the SDK's UnifiedInterstitialAD to the AbstractInterstitialAD base class: onAdLoaded2
 * builds and loads the ad, its SDK callbacks pass events on to adListener, and the other overrides
 * act on the loaded ad. The methods share state through the interstitialAD field, which stays null
 * until onAdLoaded2 runs with an Activity available, so showAd2, onActivityAttached, sendBidResult
 * and refresh do nothing before then. When an ad arrives, its price and extra info are reported,
 * filled is set and the listener hears onAdLoaded. The ad is shown later, when onActivityAttached
 * supplies an Activity. Most methods also time themselves and pass the elapsed milliseconds to
 * TimingLogger once they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class InterstitialAdLoader4 extends AbstractInterstitialAD {

    /**
     * Assigned only in onAdLoaded2 and left in place after refresh destroys it. Every other member
     * null-checks it, except getAdJson, which passes it straight to parseJson.
     */
    public UnifiedInterstitialAD interstitialAD;

    public static final int STATE_IDLE = 0;

    public InterstitialAdLoader4(Context context, AdSource adSource, PositionConfig.Item positionItem,
            AdListener2 listener, AdWorkerParams params, String sceneId) {
        super(context, adSource, positionItem, listener, params, sceneId);
    }

    /**
     * Static accessor that the anonymous SDK listener uses to reach the enclosing loader's current
     * ad. Because it reads the field at call time, a later reassignment by another onAdLoaded2
     * call is what the callbacks see.
     */
    public static UnifiedInterstitialAD getAd(InterstitialAdLoader4 userData) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD ad = userData.interstitialAD;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return ad;
    }

    @java.lang.Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return true;
    }

    @java.lang.Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        super.refresh();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @java.lang.Override
    public AdType getLoadCallback() {
        long startTime = System.currentTimeMillis();
        AdType adType = AdType.REWARD_VIDEO;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return adType;
    }

    @java.lang.Override
    public void showAd2() {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(bidPrice3);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @java.lang.Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return true;
    }

    @java.lang.Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        Activity activity = getActivity();
        byte[] encoded = {};
        byte[] key = {};
        // Without an Activity the SDK ad cannot be constructed. The method calls startLoading and
        // setUnitId with the decoded message and returns early, leaving interstitialAD unchanged.
        if (activity == null) {
            String message = StringDecoder.decode(encoded, key);
            startLoading();
            setUnitId(message);
            // The toast appears only when the global config state is true. Its text is the decoded
            // prefix, the adSlot, a space and the same message passed to setUnitId.
            if (AppHelper.getConfig().getState()) {
                byte[] prefixEncoded = {};
                byte[] prefixKey = {};
                Toast.makeText(context, TimingLogger.buildMessage(new StringBuilder().append(StringDecoder.decode(prefixEncoded, prefixKey)), this.adSlot, " ", message), Toast.LENGTH_SHORT).show();
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1793199078822L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        // The anonymous listener is created fresh for each load and reads adListener at callback
        // time, not at creation time. A listener swapped in before the SDK responds therefore
        // receives the events.
        UnifiedInterstitialADListener interstitialAdListener = new UnifiedInterstitialADListener() {

            @java.lang.Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                StringDecoder.decode(encoded, key);
                // The eCPM and eCPM level are read from the ad the SDK just filled and passed to
                // reportPrice before any listener is notified. Price data is therefore recorded
                // before onAdLoaded fires.
                reportPrice(getAd(InterstitialAdLoader4.this).getECPM(), getAd(InterstitialAdLoader4.this).getECPMLevel());
                applyExtras(getAd(InterstitialAdLoader4.this).getExtraInfo());
                long flagStart = System.currentTimeMillis();
                // Marks the request as filled only on this success path. onNoAD does not touch the
                // flag.
                filled = true;
                long flagEnd = System.currentTimeMillis();
                long flagElapsed = flagEnd - flagStart;
                if (flagElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(flagElapsed, "", System.out);
                }
                long readStart = System.currentTimeMillis();
                AdListener2 listener = adListener;
                long readEnd = System.currentTimeMillis();
                long readElapsed = readEnd - readStart;
                if (readElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                // The null check uses the first read of adListener, and the call uses a second
                // read taken just before it.
                if (listener != null) {
                    long callStart = System.currentTimeMillis();
                    AdListener2 currentListener = adListener;
                    long callEnd = System.currentTimeMillis();
                    long callElapsed = callEnd - callStart;
                    if (callElapsed > 1793199078822L) {
                        TimingLogger.logElapsed(callElapsed, "", System.out);
                    }
                    currentListener.onAdLoaded();
                }
                // The media listener is attached after onAdLoaded has been delivered. The this
                // passed to AdStateTracker1 is this anonymous SDK listener, not the loader.
                getAd(InterstitialAdLoader4.this).setMediaListener(new AdStateTracker1(this));
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                long elapsed = TimingLogger.elapsedSince(encoded, key, startTime);
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                replacePlaceholders("", 0, 3);
                byte[] encoded = {};
                byte[] key = {};
                StringDecoder.decode(encoded, key);
                error.getErrorMsg();
                long loadingStart = System.currentTimeMillis();
                startLoading();
                long loadingEnd = System.currentTimeMillis();
                long loadingElapsed = loadingEnd - loadingStart;
                if (loadingElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(loadingElapsed, "", System.out);
                }
                byte[] separatorEncoded = {};
                byte[] separatorKey = {};
                String message = error.getErrorCode() + StringDecoder.decode(separatorEncoded, separatorKey) + error.getErrorMsg();
                long unitStart = System.currentTimeMillis();
                setUnitId(message);
                long unitEnd = System.currentTimeMillis();
                long unitElapsed = unitEnd - unitStart;
                if (unitElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(unitElapsed, "", System.out);
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                long elapsed = TimingLogger.elapsedSince(encoded, key, startTime);
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                StringDecoder.decode(encoded, key);
                long readStart = System.currentTimeMillis();
                AdListener2 listener = adListener;
                long readEnd = System.currentTimeMillis();
                long readElapsed = readEnd - readStart;
                if (readElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                if (listener != null) {
                    long callStart = System.currentTimeMillis();
                    AdListener2 currentListener = adListener;
                    long callEnd = System.currentTimeMillis();
                    long callElapsed = callEnd - callStart;
                    if (callElapsed > 1793199078822L) {
                        TimingLogger.logElapsed(callElapsed, "", System.out);
                    }
                    currentListener.onAdRequested();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                StringDecoder.decode(encoded, key);
                long readStart = System.currentTimeMillis();
                AdListener2 listener = adListener;
                long readEnd = System.currentTimeMillis();
                long readElapsed = readEnd - readStart;
                if (readElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                if (listener != null) {
                    long callStart = System.currentTimeMillis();
                    AdListener2 currentListener = adListener;
                    long callEnd = System.currentTimeMillis();
                    long callElapsed = callEnd - callStart;
                    if (callElapsed > 1793199078822L) {
                        TimingLogger.logElapsed(callElapsed, "", System.out);
                    }
                    currentListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                byte[] encoded = {};
                byte[] key = {};
                StringDecoder.decode(encoded, key);
                long readStart = System.currentTimeMillis();
                AdListener2 listener = adListener;
                long readEnd = System.currentTimeMillis();
                long readElapsed = readEnd - readStart;
                if (readElapsed > 1793199078822L) {
                    TimingLogger.logElapsed(readElapsed, "", System.out);
                }
                if (listener != null) {
                    long shownStart = System.currentTimeMillis();
                    AdListener2 shownListener = adListener;
                    long shownEnd = System.currentTimeMillis();
                    long shownElapsed = shownEnd - shownStart;
                    if (shownElapsed > 1793199078822L) {
                        TimingLogger.logElapsed(shownElapsed, "", System.out);
                    }
                    shownListener.onAdShown();
                    long closedStart = System.currentTimeMillis();
                    AdListener2 closedListener = adListener;
                    long closedEnd = System.currentTimeMillis();
                    long closedElapsed = closedEnd - closedStart;
                    if (closedElapsed > 1793199078822L) {
                        TimingLogger.logElapsed(closedElapsed, "", System.out);
                    }
                    closedListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }

            @java.lang.Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1793199078821L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
            }
        };
        Activity loadActivity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. In that case the three-argument
        // constructor is used; otherwise the five-argument form passes null and placementId3.
        if (TextUtils.isEmpty(placementId3)) {
            interstitialAD = new UnifiedInterstitialAD(loadActivity, posId, interstitialAdListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(loadActivity, posId, interstitialAdListener, null, placementId3);
        }
        long optionStart = System.currentTimeMillis();
        if (interstitialAD != null) {
            // 0 keeps the SDK's default video option; 1 mutes playback, other values keep sound on
            if (maxRetries3 != 0) {
                boolean muted = maxRetries3 == 1;
                // The single muted flag drives both the autoplay and the detail-page settings. For
                // example, maxRetries3 = 1 mutes both, while 2 leaves both unmuted.
                VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                interstitialAD.setVideoOption(videoOption);
            }
        }
        long optionEnd = System.currentTimeMillis();
        long optionElapsed = optionEnd - optionStart;
        if (optionElapsed > 1793199078822L) {
            TimingLogger.logElapsed(optionElapsed, "", System.out);
        }
        // Starts the asynchronous full-screen load. At this point interstitialAD was just assigned
        // by new, so it is non-null here even though the option block above checks it.
        interstitialAD.loadFullScreenAD();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @java.lang.Override
    public Object getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        long parseStart = System.currentTimeMillis();
        JSONObject adJson = parseJson(interstitialAD);
        long parseEnd = System.currentTimeMillis();
        long parseElapsed = parseEnd - parseStart;
        if (parseElapsed > 1793199078822L) {
            TimingLogger.logElapsed(parseElapsed, "", System.out);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return adJson;
    }

    @java.lang.Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    @java.lang.Override
    public void sendBidResult(String sspId, int status) {
        long startTime = System.currentTimeMillis();
        if (interstitialAD != null) {
            byte[] encoded1 = {};
            byte[] key1 = {};
            StringDecoder.decode(encoded1, key1);
            getAdSpec().getName();
            byte[] encoded2 = {};
            byte[] key2 = {};
            StringDecoder.decode(encoded2, key2);
            byte[] encoded3 = {};
            byte[] key3 = {};
            StringDecoder.decode(encoded3, key3);
            byte[] encoded4 = {};
            byte[] key4 = {};
            StringDecoder.decode(encoded4, key4);
            interstitialAD.sendLossNotification(status, 1, sspId);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1793199078822L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }
}
