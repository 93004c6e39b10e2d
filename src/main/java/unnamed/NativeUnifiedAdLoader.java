/*
 * Loads one native unified ad through the NativeUnifiedAD SDK and fits it into the
 * AbstractInterstitialAd lifecycle. onAdLoaded2 starts the request, and its listener stores the
 * first returned ad in adData3. The listener then reports that ad's ECPM, installs an AdDataHolder
 * as the loader's listener, sets finished and then notifies adHelper. Empty results and errors
 * both end in startLoading. onResume, onDestroy, showAd2 and sendBidResult call into adData3 only
 * once it is set. Each method except the constructor wraps its body in the same elapsed-time check
 * that calls SlowCallLogger.log when the threshold is passed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdLoader extends AbstractInterstitialAd {
    /**
     * Null until onADLoaded receives a non-empty list, and then holds only the first ad of that
     * list. The methods that call into it (resume, win and loss notifications, destroy) check it
     * for null first.
     */
    public NativeUnifiedADData adData3;

    /**
     * Passes every argument to the superclass constructor unchanged and in the same order; no
     * loading starts here, because that waits for onAdLoaded2.
     */
    public NativeUnifiedAdLoader(Context context, AdSlot2 adSlot2, AdConfig4.AdContainerView adViewState2, AdListener2 adListener2, AdViewState adContainerView2, String str) {
        super(context, adSlot2, adViewState2, adListener2, adContainerView2, str);
    }

    /**
     * Static accessor that returns adData3 as is, including null; the load listener reads the ad
     * through it on each use, so each such read gets its own timing check.
     */
    public static NativeUnifiedADData getAdData(NativeUnifiedAdLoader loader) {
        // Every call is timed; durations above the threshold are logged
        long enter = System.currentTimeMillis();
        NativeUnifiedADData data = loader.adData3;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return data;
    }

    /**
     * Resumes the superclass first and then the loaded ad, if any; before a successful load only
     * super.onResume runs.
     */
    @Override
    public void onResume() {
        long enter = System.currentTimeMillis();
        super.onResume();
        if (this.adData3 != null) {
            this.adData3.resume();
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Sends the win notification with bidPrice3 for the loaded ad; nothing is rendered here, and
     * without a loaded ad the method only times itself.
     */
    @Override
    public void showAd2() {
        long enter = System.currentTimeMillis();
        if (this.adData3 != null) {
            this.adData3.sendWinNotification(this.bidPrice3);
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Returns true in every case, loaded or not; the timing wrap surrounds only the constant.
     */
    @Override
    public boolean checkAvailable() {
        long enter = System.currentTimeMillis();
        boolean z = true;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return z;
    }

    /**
     * Tears down the superclass state before the ad, in the same order onResume uses.
     */
    @Override
    public void onDestroy() {
        long enter = System.currentTimeMillis();
        super.onDestroy();
        if (this.adData3 != null) {
            this.adData3.destroy();
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Builds the SDK listener, then creates the NativeUnifiedAD and requests the ad; results
     * arrive later through the listener callbacks, not as a return value.
     */
    @Override
    public void onAdLoaded2() {
        long enter = System.currentTimeMillis();
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long enter = System.currentTimeMillis();
                // An empty result stores nothing, calls startLoading and returns, so adData3,
                // listener and finished keep their earlier values.
                if (list.isEmpty()) {
                    long enter2 = System.currentTimeMillis();
                    NativeUnifiedAdLoader.this.startLoading();
                    long elapsed2 = System.currentTimeMillis() - enter2;
                    if (elapsed2 > 1793199078818L) {
                        SlowCallLogger.log(elapsed2, "", System.out);
                    }
                    long elapsed = System.currentTimeMillis() - enter;
                    if (elapsed > 1793199078817L) {
                        SlowCallLogger.log(elapsed, "", System.out);
                    }
                    return;
                }
                // Only the first element is kept; any further ads in the list are ignored.
                NativeUnifiedADData loadedData = list.get(0);
                long enter3 = System.currentTimeMillis();
                NativeUnifiedAdLoader.this.adData3 = loadedData;
                long elapsed3 = System.currentTimeMillis() - enter3;
                if (elapsed3 > 1793199078818L) {
                    SlowCallLogger.log(elapsed3, "", System.out);
                }
                // The ad is cast to LADI to read ECPM, ECPM level and extra info; an object that
                // is not a LADI would throw ClassCastException here, after adData3 is set but
                // before listener or finished change.
                NativeUnifiedAdLoader.this.reportPrice(((LADI) NativeUnifiedAdLoader.getAdData(NativeUnifiedAdLoader.this)).getECPM(), ((LADI) NativeUnifiedAdLoader.getAdData(NativeUnifiedAdLoader.this)).getECPMLevel());
                NativeUnifiedAdLoader.this.applyExtras(((LADI) NativeUnifiedAdLoader.getAdData(NativeUnifiedAdLoader.this)).getExtraInfo());
                VideoOption videoOption = null;
                long enter4 = System.currentTimeMillis();
                // maxRetries selects the video option: 0 leaves videoOption null, 1 builds one
                // muted for both autoplay and the detail page, and any other value, for example 2,
                // gives z false and builds one with both unmuted.
                int muteMode = NativeUnifiedAdLoader.this.maxRetries;
                long elapsed4 = System.currentTimeMillis() - enter4;
                if (elapsed4 > 1793199078818L) {
                    SlowCallLogger.log(elapsed4, "", System.out);
                }
                if (muteMode != 0) {
                    long enter5 = System.currentTimeMillis();
                    boolean z = NativeUnifiedAdLoader.this.maxRetries == 1;
                    long elapsed5 = System.currentTimeMillis() - enter5;
                    if (elapsed5 > 1793199078818L) {
                        SlowCallLogger.log(elapsed5, "", System.out);
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                AdLoader provider = NativeUnifiedAdLoader.this;
                NativeUnifiedADData data = NativeUnifiedAdLoader.getAdData(NativeUnifiedAdLoader.this);
                long enter6 = System.currentTimeMillis();
                String slot = NativeUnifiedAdLoader.this.adSlotId;
                long elapsed6 = System.currentTimeMillis() - enter6;
                if (elapsed6 > 1793199078818L) {
                    SlowCallLogger.log(elapsed6, "", System.out);
                }
                String specData = NativeUnifiedAdLoader.this.getAdSpec().getData();
                long enter7 = System.currentTimeMillis();
                String type = NativeUnifiedAdLoader.this.adType;
                long elapsed7 = System.currentTimeMillis() - enter7;
                if (elapsed7 > 1793199078818L) {
                    SlowCallLogger.log(elapsed7, "", System.out);
                }
                long enter8 = System.currentTimeMillis();
                AdListener2 helper = NativeUnifiedAdLoader.this.adHelper;
                long elapsed8 = System.currentTimeMillis() - enter8;
                if (elapsed8 > 1793199078818L) {
                    SlowCallLogger.log(elapsed8, "", System.out);
                }
                // The holder receives the ad, the possibly null video option, adSlotId, the spec
                // data, adType and adHelper, which may also be null.
                AdDataHolder holder = new AdDataHolder(data, videoOption, slot, specData, type, helper);
                long enter9 = System.currentTimeMillis();
                // listener and finished are set before adHelper is notified, so code run from
                // onAdLoaded already sees the holder and the finished state.
                provider.listener = holder;
                long elapsed9 = System.currentTimeMillis() - enter9;
                if (elapsed9 > 1793199078818L) {
                    SlowCallLogger.log(elapsed9, "", System.out);
                }
                long enter10 = System.currentTimeMillis();
                NativeUnifiedAdLoader.this.finished = true;
                long elapsed10 = System.currentTimeMillis() - enter10;
                if (elapsed10 > 1793199078818L) {
                    SlowCallLogger.log(elapsed10, "", System.out);
                }
                long enter11 = System.currentTimeMillis();
                AdListener2 currentHelper = NativeUnifiedAdLoader.this.adHelper;
                long elapsed11 = System.currentTimeMillis() - enter11;
                if (elapsed11 > 1793199078818L) {
                    SlowCallLogger.log(elapsed11, "", System.out);
                }
                // A null adHelper only skips the notification; the ad, holder and finished flag
                // stay in place.
                if (currentHelper != null) {
                    long enter12 = System.currentTimeMillis();
                    AdListener2 loadedHelper = NativeUnifiedAdLoader.this.adHelper;
                    long elapsed12 = System.currentTimeMillis() - enter12;
                    if (elapsed12 > 1793199078818L) {
                        SlowCallLogger.log(elapsed12, "", System.out);
                    }
                    loadedHelper.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - enter;
                if (elapsed > 1793199078817L) {
                    SlowCallLogger.log(elapsed, "", System.out);
                }
            }

            // On failure replacePlaceholders runs first, then startLoading, and only after that
            // does setUnitId receive the error text; adData3 is left unchanged.
            public void onNoAD(AdError adError) {
                long enter = System.currentTimeMillis();
                NativeUnifiedAdLoader.this.replacePlaceholders("", 0, 3);
                long enter2 = System.currentTimeMillis();
                String placementId = NativeUnifiedAdLoader.this.placementId2;
                long elapsed2 = System.currentTimeMillis() - enter2;
                if (elapsed2 > 1793199078818L) {
                    SlowCallLogger.log(elapsed2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.getErrorCode();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.getErrorMsg();
                long enter3 = System.currentTimeMillis();
                NativeUnifiedAdLoader.this.startLoading();
                long elapsed3 = System.currentTimeMillis() - enter3;
                if (elapsed3 > 1793199078818L) {
                    SlowCallLogger.log(elapsed3, "", System.out);
                }
                // The message is the error code, a StringDecoder.decode result and the error
                // message, concatenated in that order.
                String message = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                long enter4 = System.currentTimeMillis();
                NativeUnifiedAdLoader.this.setUnitId(message);
                long elapsed4 = System.currentTimeMillis() - enter4;
                if (elapsed4 > 1793199078818L) {
                    SlowCallLogger.log(elapsed4, "", System.out);
                }
                long elapsed = System.currentTimeMillis() - enter;
                if (elapsed > 1793199078817L) {
                    SlowCallLogger.log(elapsed, "", System.out);
                }
            }
        };
        // TextUtils.isEmpty treats both a null and an empty placementId3 as absent, which selects
        // the constructor without it.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(this.placementId3)
                ? new NativeUnifiedAD(this.application, this.adType, adListener)
                : new NativeUnifiedAD(this.application, this.adType, adListener, this.placementId3);
        // Requests a single ad.
        unifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Passes adData3 to parseJson without a null check, so before a load parseJson receives null;
     * the JSONObject it returns is handed back unchanged.
     */
    @Override
    public Object toJson() throws Throwable {
        long enter = System.currentTimeMillis();
        long enter2 = System.currentTimeMillis();
        JSONObject parseJson = this.parseJson(adData3);
        long elapsed2 = System.currentTimeMillis() - enter2;
        if (elapsed2 > 1793199078818L) {
            SlowCallLogger.log(elapsed2, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return parseJson;
    }

    /**
     * If a listener panel exists, it gets a new MultiAdListener wrapping adHelper before show2
     * runs; show2 is called even when listener is null.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long enter = System.currentTimeMillis();
        AbstractAdPanel panel = this.listener;
        if (panel != null) {
            panel.setPresenter(new MultiAdListener(this.adHelper, null));
        }
        show2(activity);
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Only when an ad is loaded, forwards i, the fixed value 1 and str to sendLossNotification;
     * otherwise nothing is sent.
     */
    @Override
    public void sendBidResult(String str, int i) {
        long enter = System.currentTimeMillis();
        if (adData3 != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().getData();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adData3.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Reports support as true unconditionally, whatever the load state.
     */
    @Override
    public boolean isSupported() {
        long enter = System.currentTimeMillis();
        boolean z = true;
        long elapsed = System.currentTimeMillis() - enter;
        if (elapsed > 1793199078818L) {
            SlowCallLogger.log(elapsed, "", System.out);
        }
        return z;
    }
}
