/*
 * Interstitial ad loader built on BaseAdLoader, with bidding behaviour set by the scheduler mode
 * read at construction. When state is 5 and bidType is 1 the bidding path runs: init hands off to
 * a BuyerIdTask, the stored price is re-applied, and prepareAd and replacePlaceholders fill macros
 * in the stored tracking and click URLs and send them as async requests. Otherwise init clears
 * placement and price and reports loaded at once, and prices come from the passed arguments.
 * flushTimer copies fields from a cloned JSON payload onto the ad view, and getActivity caches the
 * host activity behind a weak reference that isSupported depends on. Most methods time themselves
 * and log the elapsed milliseconds past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.qq.e.comm.managers.status.SDKStatus;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractInterstitialAd extends BaseAdLoader {

    /**
     * Macro tokens that prepareAd and replacePlaceholders search for in the URLs with
     * String.replace, which matches literal substrings, so a URL that lacks a token passes through
     * unchanged.
     */
    public static final String PRICE_MACRO     = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String RANK_MACRO      = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BID_ID_MACRO    = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LOSS_REASON_MACRO = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled lazily by getActivity and held weakly so this ad does not keep the activity alive;
     * being public, other code may also replace it.
     */
    public WeakReference<Activity> activityRef2;
    /**
     * Read once from the scheduler and never changed; the value 1 selects the bidding path here
     * and makes isPreloadable return true.
     */
    public final int bidType;

    public AbstractInterstitialAd(Context context,
                                  AdSlot2 adSlot,
                                  AdConfig4.AdContainerView adContainer,
                                  AdListener2 listener,
                                  AdViewState viewState,
                                  String remoteConfigKey) {
        super(context, adSlot, adContainer, listener, viewState, remoteConfigKey);
        this.bidType = AdSchedulerHolder.getInstance().getMode();
        // Called only to fill activityRef2 early; the returned activity is discarded.
        getActivity();
    }

    /**
     * Static helper that passes its arguments unchanged to startLoading on the given ad.
     */
    public static void notifyBidResult(AbstractInterstitialAd ad, String tag, Double price, String message, String extra) {
        final long apiStart = System.currentTimeMillis();

        ((BaseAdLoader) ad).startLoading(tag, price, message, extra);

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078815L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public void onInit() {
        final long apiStart = System.currentTimeMillis();

        // Only state 5 with bidType 1 defers to the buyer-id task; both other cases clear the bid
        // fields and report loaded straight away.
        if (state == 5) {
            if (bidType == 1) {
                // onAdLoaded2 is not called on this path, so the loaded signal has to come from
                // the task's own work.
                TaskExecutor2.executeShared(new BuyerIdTask(this));
            } else {
                // Clearing placement and price before onAdLoaded2 keeps the callback from seeing
                // values from an earlier bid.
                placementId3 = null;
                price = null;
                onAdLoaded2();
            }
        } else {
            placementId3 = null;
            price = null;
            onAdLoaded2();
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    /**
     * Chooses the price source by mode: bidding ignores both arguments and re-applies this.price
     * if set, non-bidding state 5 uses bidId divided by 100, and any other state parses the
     * string.
     */
    public void reportPrice(int bidId, String price) {
        final long apiStart = System.currentTimeMillis();

        if (state == 5) {
            if (this.bidType == 1) {
                if (this.price != null) {
                    setPrice(this.price);
                }
            } else {
                if (bidId != -1) {
                    // Dividing by 100.0 gives a double, so bidId 1250 becomes 12.5; a bidId of -1
                    // leaves the price untouched.
                    setPrice(bidId / 100.0);
                }
            }
        } else {
            // A null or non-numeric string such as "abc" makes Double.valueOf throw; the exception
            // is swallowed and the price stays as it was.
            try {
                Double priceDouble = Double.valueOf(price);
                setPrice(priceDouble);
            } catch (Exception e) {
            }
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public void flushTimer() {
        final long apiStart = System.currentTimeMillis();

        // Stays null unless clone returns a JSONObject, and the finally block depends on that to
        // decide whether to touch the ad view.
        JSONObject titleSubtitle = null;
        try {
            // If clone returns something other than a JSONObject, the ClassCastException lands in
            // the Throwable catch and nothing is copied.
            JSONObject externalInfoJson = (JSONObject) clone();
            if (externalInfoJson != null) {
                titleSubtitle = new JSONObject();
                // Read first from the outer object, then replaced by the nested value below only
                // if it is null or empty.
                String bracketInfo = externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The inner object is parsed from a string field with a default when absent;
                // malformed text throws JSONException, and the finally block still applies the
                // keys already collected.
                JSONObject innerJson = new JSONObject(externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), innerJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                if (TextUtils.isEmpty(bracketInfo)) {
                    JSONObject bracketJson = innerJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (bracketJson != null) {
                        bracketInfo = bracketJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bracketInfo);
                JSONObject bracketJson = externalInfoJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adMode = externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean isSplash = false;
                // The mode counts as matching only when the nested object exists and the mode
                // string is non-empty and contains the token; otherwise the outer string field, if
                // non-empty, is copied.
                if (bracketJson != null && !TextUtils.isEmpty(adMode)) {
                    if (adMode.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        isSplash = true;
                    }
                }
                if (!isSplash) {
                    String uris = externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(uris)) {
                        titleSubtitle.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uris);
                    }
                } else {
                    if (AppHelper.isReady()) {
                        externalInfoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
            if (AppHelper.isReady()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (titleSubtitle != null) {
                    titleSubtitle.toString();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // Whatever was collected before a failure is still handed to the ad view
            if (titleSubtitle != null) {
                // Each setter reads its key with a null default, so keys that were never collected
                // are passed to the view as null.
                adView.setTitle2(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adView.setQuery(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adView.setDomain(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adView.setLabel(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adView.setBody2(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adView.setQuery2(titleSubtitle.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }

        // Runs whatever happened to the JSON; any failure while reading the SDK plugin version is
        // ignored and the subtitle is simply not set.
        try {
            adView.setSubtitle2(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    public void notifyFailure(int errorCode, String msg) {
        final long apiStart = System.currentTimeMillis();

        // A null helper means nothing is notified; a VideoListener gets the code and message in an
        // AdError2, while any other helper only hears onAdPlayEnd and loses the error details.
        if (this.adHelper != null) {
            if (adHelper instanceof VideoListener) {
                ((VideoListener)adHelper).onFinish(new AdError2(errorCode, msg));
            } else {
                adHelper.onAdPlayEnd();
            }
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public boolean isPreloadable() {
        final long apiStart = System.currentTimeMillis();

        // Preloading is tied to the bidding mode alone and does not check state.
        boolean result = bidType == 1;

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return result;
    }

    @Override
    public void prepareAd() {
        final long apiStart = System.currentTimeMillis();

        // Fires the tracking request only in bidding mode at state 5 with a URL present.
        if (this.trackingUrl != null && state == 5 && bidType == 1) {
            String revenueToken = this.trackingUrl;
            // BigDecimal avoids double rounding: 0.29 gives "29.00" instead of 28.999999999999996,
            // and 12.5 gives "1250.0".
            String bidPrice = BigDecimal.valueOf(getPriceOrFallback()).multiply(BigDecimal.valueOf(100)).toString();
            // The field is overwritten, so on a later call the macros are already gone and the
            // same filled URL is sent again.
            this.trackingUrl = revenueToken.replace(PRICE_MACRO, bidPrice);
            // A rank of 0 is written as an empty string rather than "0".
            this.trackingUrl = this.trackingUrl.replace(RANK_MACRO, bidPrice3 == 0 ? "" : String.valueOf(bidPrice3));

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Both listeners receive this ad, so the response and error callbacks can reach its
            // state.
            ApiStringRequest.Builder builder = ApiStringRequest.createBuilder(AppHelper.getApplication());
            builder.setUrl(trackingUrl);
            builder.setResponseListener(new ResponseListener3(AbstractInterstitialAd.this));
            builder.setErrorListener(new VolleyErrorListener3(AbstractInterstitialAd.this));
            ApiRequest request = (ApiRequest) builder.build();
            request.executeAsync();
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public AdBannerView selectResult(AdBannerView adHelper) {
        final long apiStart = System.currentTimeMillis();

        // Every result gets a new AdBannerWrapper around the given view.
        AdBannerWrapper wrapper = new AdBannerWrapper(adHelper);

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return wrapper;
    }

    @Override
    public AdType getLoadCallback() {
        final long apiStart = System.currentTimeMillis();

        // Delegates to AdUtils, which builds the callback from this loader.
        AdType result = AdUtils.createLoadCallback(this);

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return result;
    }

    @Override
    public void showAd() {
        final long apiStart = System.currentTimeMillis();

        // Reports through the click URL with the MD5 of the winning loader's spec body as the bid
        // id, finalPrice as the price value and 1 as the reason code; winnerLoader must be set
        // before this runs.
        replacePlaceholders(Md5Util.md5(winnerLoader.getAdSpec().toJsonBody()), finalPrice, 1);

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public LabelHost wrapResult(LabelHost adHelper) {
        final long apiStart = System.currentTimeMillis();

        LabelWrapper wrapper = new LabelWrapper(adHelper);

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return wrapper;
    }

    /**
     * Returns null when the registry yields null; a non-null result that is not a JSONObject
     * throws ClassCastException, which the declared throws passes to the caller.
     */
    public JSONObject parseJson(Object obj) throws Throwable{
        final long apiStart = System.currentTimeMillis();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        System.currentTimeMillis();
        Object converted = ConverterRegistry.convert(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        System.currentTimeMillis();

        JSONObject jsonObject = converted != null ? (JSONObject) converted : null;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (converted != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Unlike the other methods, elapsed time here comes from TimingLogger instead of a direct
        // subtraction.
        final long apiElapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, apiStart);
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return jsonObject;
    }

    @Override
    public void linkLoader(AdLoader loader) {
        final long apiStart = System.currentTimeMillis();

        super.linkLoader(loader);
        // Ads that are not preloadable, meaning bidType is not 1, show as soon as a loader is
        // linked after loading has finished.
        if (isFinished() && !isPreloadable()) {
            showAd2();
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public boolean isEnabled() {
        final long apiStart = System.currentTimeMillis();

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        // Always reports enabled; only the timing check runs first.
        return true;
    }

    @Override
    public boolean isSupported() {
        final long apiStart = System.currentTimeMillis();

        // Support depends only on whether an activity can still be resolved, so it turns false
        // once the activity is collected and no fallback exists.
        boolean result = getActivity() != null;

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }

        return result;
    }

    /**
     * Called by bindLoader with a label string and finalPrice once loading has finished for a
     * non-preloadable ad.
     */
    public abstract void sendBidResult(String info, int price);

    /**
     * Called by linkLoader under the same finished and non-preloadable condition.
     */
    public abstract void showAd2();

    public void replacePlaceholders(String nativeAdSpec, int appType, int bidFail) {
        final long apiStart = System.currentTimeMillis();

        // Same guard as prepareAd but on clickUrl, so outside bidding mode at state 5 nothing is
        // sent.
        if (this.clickUrl != null && state == 5 && bidType == 1) {
            // A value of 0 becomes an empty string, while 850 becomes "850".
            String bidValue = appType == 0 ? "" : String.valueOf(appType);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String priceMacro = PRICE_MACRO;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String bidIdMacro = BID_ID_MACRO;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String lossReasonMacro = LOSS_REASON_MACRO;
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Price, bid id and reason macros are replaced in that order and the result overwrites
            // clickUrl, so a second call finds no macros left.
            clickUrl = clickUrl.replace(priceMacro, bidValue).replace(bidIdMacro, nativeAdSpec)
                    .replace(lossReasonMacro, String.valueOf(bidFail));

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            // Sent asynchronously with listeners holding this ad, so the method returns before any
            // response arrives.
            ApiStringRequest.Builder builder = ApiStringRequest.createBuilder(AppHelper.getApplication());
            builder.setUrl(clickUrl);
            builder.setResponseListener(new ResponseListener3(AbstractInterstitialAd.this));
            builder.setErrorListener(new VolleyErrorListener3(AbstractInterstitialAd.this));
            ApiRequest request = (ApiRequest) builder.build();
            request.executeAsync();
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    public void applyExtras(Map<String, Object> extras) {
        final long apiStart = System.currentTimeMillis();

        if (extras != null) {
            // Only a String value reaches the view; a missing key or any other type is ignored.
            Object bitmap = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bitmap instanceof String) {
                adView.setLabel2((String) bitmap);
            }
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    @Override
    public void bindLoader(AdLoader loader) {
        final long apiStart = System.currentTimeMillis();

        super.bindLoader(loader);
        // The label sent depends on whether the loader's spec body equals a fixed string, and the
        // price is always finalPrice.
        if (isFinished() && !isPreloadable()) {
            sendBidResult(loader.getAdSpec().toJsonBody().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{}), finalPrice);
        }

        final long apiElapsed = System.currentTimeMillis() - apiStart;
        if (apiElapsed > 1793199078814L) {
            TimingLogger.log(apiElapsed, "", System.out);
        }
    }

    public Activity getActivity() {
        final long apiStart = System.currentTimeMillis();

        // Returns the cached activity while it is still reachable, with no further lookup.
        if (activityRef2 != null && activityRef2.get() != null) {
            Activity result = activityRef2.get();

            final long apiElapsed = System.currentTimeMillis() - apiStart;
            if (apiElapsed > 1793199078814L) {
                TimingLogger.log(apiElapsed, "", System.out);
            }

            return result;
        } else {
            // Resolves the activity from the ad's context first.
            Activity activity = AdSdkManager.findActivity(AbstractInterstitialAd.this.context);
            if (activity == null) {
                // Fall back to the globally held activity
                activity = AdSdkManager.getDefaultActivity();
            }
            // A null result is also stored, and since get() then returns null, the next call tries
            // resolving again.
            activityRef2 = new WeakReference<>(activity);

            final long apiElapsed = System.currentTimeMillis() - apiStart;
            if (apiElapsed > 1793199078814L) {
                TimingLogger.log(apiElapsed, "", System.out);
            }

            return activityRef2.get();
        }
    }
}
