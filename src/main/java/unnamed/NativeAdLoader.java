/*
 * Loads one native ad through the ad SDK and wires it into the parent loader's listener and
 * helper. createAdSlot builds the request used both for loading and for the bidding-token lookup.
 * onAdLoaded2 starts the load, and its callback takes one of two paths. On failure it calls
 * startLoading and then setUnitId. On success it stores the first ad in nativeAd, wraps it in a
 * DrawFeedAdWrapper as the listener and tells adHelper. refresh destroys the held ad before the
 * parent refresh, and getAdJson reads raw JSON out of nativeAd by reflection. Most methods time
 * themselves and log only when elapsed time passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader extends TTAdExpressLoader {

    /**
     * Assigned only by the load callback, to the first ad of a non-empty list. It stays null until
     * then, and refresh destroys the ad without clearing the field.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdSlot2 adConfig3, AdConfig4.AdContainerView adType, AdListener2 adListener2, AdViewState adBinder, String bidId) {
        super(context, adConfig3, adType, adListener2, adBinder, bidId);
    }

    /**
     * Static accessor the anonymous listener uses to read the current nativeAd. It returns null
     * before any successful load.
     */
    public static TTNativeAd getNativeAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return ad;
    }

    @Override
    public String getSlotTag() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built on each call, so the token follows the current bidId and slot
        // settings. The false and 2 arguments go straight to the SDK call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return biddingToken;
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        TTNativeAd ad = nativeAd;
        // The held ad is destroyed first, and only then does the parent refresh run. With no ad
        // loaded yet, only the parent refresh happens.
        if (ad != null) {
            ad.destroy();
        }
        super.refresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request is queued, and one of the
        // two callbacks below runs later with the result.
        createAdNative2().loadNativeAd(createAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long errorStart = System.currentTimeMillis();
                long loadingStart = System.currentTimeMillis();
                // On failure, startLoading runs first. setUnitId then receives text built from the
                // error code and the SDK message.
                startLoading();
                long loadingTime = System.currentTimeMillis() - loadingStart;
                if (loadingTime > 1793199074631L) {
                    TimingLogger.log(loadingTime, "", System.out);
                }
                StringBuilder builder = TimingLogger.codeBuilder(code);
                String errorMessage = TimingLogger.finishMessage(new byte[]{}, new byte[]{}, builder, message);
                long unitStart = System.currentTimeMillis();
                setUnitId(errorMessage);
                long unitTime = System.currentTimeMillis() - unitStart;
                if (unitTime > 1793199074631L) {
                    TimingLogger.log(unitTime, "", System.out);
                }
                long errorTime = System.currentTimeMillis() - errorStart;
                if (errorTime > 1793199074631L) {
                    TimingLogger.log(errorTime, "", System.out);
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long loadStart = System.currentTimeMillis();
                // An empty list takes the same path as an error: startLoading, then setUnitId with
                // a decoded message instead of an SDK one. It returns before nativeAd is touched,
                // so a previously held ad stays in place.
                if (list.isEmpty()) {
                    long loadingStart = System.currentTimeMillis();
                    startLoading();
                    long loadingTime = System.currentTimeMillis() - loadingStart;
                    if (loadingTime > 1793199074631L) {
                        TimingLogger.log(loadingTime, "", System.out);
                    }
                    String emptyMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long unitStart = System.currentTimeMillis();
                    setUnitId(emptyMessage);
                    long unitTime = System.currentTimeMillis() - unitStart;
                    if (unitTime > 1793199074631L) {
                        TimingLogger.log(unitTime, "", System.out);
                    }
                    long loadTime = System.currentTimeMillis() - loadStart;
                    if (loadTime > 1793199074631L) {
                        TimingLogger.log(loadTime, "", System.out);
                    }
                    return;
                }
                // Only the first ad is used; any further entries in the list are ignored.
                TTNativeAd firstAd = list.get(0);
                long assignStart = System.currentTimeMillis();
                nativeAd = firstAd;
                long assignTime = System.currentTimeMillis() - assignStart;
                if (assignTime > 1793199074631L) {
                    TimingLogger.log(assignTime, "", System.out);
                }
                // Extra info is applied from the stored ad before the wrapper is built and before
                // the helper is notified.
                applyExtraInfo(NativeAdLoader.getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                TTNativeAd loadedAd = NativeAdLoader.getNativeAd(NativeAdLoader.this);
                long helperStart = System.currentTimeMillis();
                AdListener2 helper = adHelper;
                long helperTime = System.currentTimeMillis() - helperStart;
                if (helperTime > 1793199074632L) {
                    TimingLogger.log(helperTime, "", System.out);
                }
                // The wrapper takes the loaded ad, the helper read just above and this loader. It
                // then replaces the inherited listener.
                DrawFeedAdWrapper wrapper = new DrawFeedAdWrapper(
                        loadedAd,
                        helper,
                        NativeAdLoader.this
                );
                long listenerStart = System.currentTimeMillis();
                NativeAdLoader.this.listener = wrapper;
                long listenerTime = System.currentTimeMillis() - listenerStart;
                if (listenerTime > 1793199074632L) {
                    TimingLogger.log(listenerTime, "", System.out);
                }
                long tagStart = System.currentTimeMillis();
                String tag = NativeAdLoader.this.tag;
                long tagTime = System.currentTimeMillis() - tagStart;
                if (tagTime > 1793199074632L) {
                    TimingLogger.log(tagTime, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                long checkStart = System.currentTimeMillis();
                AdListener2 currentHelper = adHelper;
                long checkTime = System.currentTimeMillis() - checkStart;
                if (checkTime > 1793199074632L) {
                    TimingLogger.log(checkTime, "", System.out);
                }
                // adHelper is read again here rather than reusing helper. When it is null, the
                // wrapper still becomes the listener, but no load notification is sent.
                if (currentHelper != null) {
                    long notifyStart = System.currentTimeMillis();
                    AdListener2 notifyHelper = NativeAdLoader.this.adHelper;
                    long notifyTime = System.currentTimeMillis() - notifyStart;
                    if (notifyTime > 1793199074632L) {
                        TimingLogger.log(notifyTime, "", System.out);
                    }
                    // Called only after listener, nativeAd and extra info are all set, so the
                    // helper sees a fully wired ad.
                    notifyHelper.onAdLoaded();
                }
                long loadTime = System.currentTimeMillis() - loadStart;
                if (loadTime > 1793199074631L) {
                    TimingLogger.log(loadTime, "", System.out);
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }


    /**
     * Three reflective steps: a field lookup on nativeAd, then two named children, then a JSON
     * object found by key. A null nativeAd, a missing field or a non-JSONObject result throws, and
     * the signature lets any Throwable through.
     */
    @Override
    public Object getAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        long lookupStart = System.currentTimeMillis();
        // Walks the native ad's internal fields down to its raw JSON object
        JSONObject json = (JSONObject) ReflectUtil.getField(
                ReflectUtil.getField(
                        ReflectUtil.getField(
                                this.nativeAd)
                                .getChild(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .content)
                        .getChild(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .content)
                .findJson(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .content;
        long lookupTime = System.currentTimeMillis() - lookupStart;
        if (lookupTime > 1793199074631L) {
            TimingLogger.log(lookupTime, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return json;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated to the parent's show2 with the attached activity.
        show2(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Requests one native ad of type 2 with deep links supported and an accepted image size of 600
     * by 257, with adType as the code id.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adType)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A null or empty bidId leaves the slot without a bid; otherwise the bid is attached to
        // the request.
        if (!TextUtils.isEmpty(bidId)) {
            adSlotBuilder.withBid(bidId);
        }
        // applyPrimeRit receives the builder last, after the optional bid and just before build.
        applyPrimeRit(adSlotBuilder);
        AdSlot slot = adSlotBuilder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074631L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return slot;
    }
}
