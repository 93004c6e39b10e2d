/*
 * Loads and reports bid-based ads through the KsAdSDK load manager. onInit gets a bid request
 * token for the scene that buildScene builds from adType. If the token is empty, it reports code
 * 504 through runOnWorker; otherwise it either hands the token to BidReporter.report or sends a
 * hand-encoded protobuf request, and a ReportHolder wrapping this loader gets the outcome in both
 * cases. computeBidPrice shades the price, prepareAd and showAd send asynchronous requests to URLs
 * with placeholders filled in, and flushTimer copies SDK AdInfo fields into adView. Each method
 * times itself and logs through TimingLogger only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * class: 快手Bid加载基类
 */
public abstract class KsBidLoader extends BaseAdLoader {

    /**
     * When non-empty, buildScene passes this value to KsScene.Builder.setBidResponse; null or
     * empty leaves the scene without one.
     */
    public String bidResponse;

    public KsBidLoader(Context context, AdSlot2 slotConfig, AdConfig4.AdContainerView requestAdView, AdListener2 timer, AdViewState adViewState, String adType) {
        super(context, slotConfig, requestAdView, timer, adViewState, adType);
    }

    /**
     * Static forwarder to runOnWorker on the given loader, so a null ksBidLoader throws
     * NullPointerException before any task is queued.
     */
    public static void reportEvent(KsBidLoader ksBidLoader, String str, String str2) {
        long startTime = System.currentTimeMillis();
        ksBidLoader.runOnWorker(str, str2);
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is logged only when it exceeds this constant; the same timing pattern wraps
        // every method below.
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * A true isFinished starts a bid by fetching a token; false skips the bid and calls
     * onAdLoaded2 directly.
     */
    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        if (isFinished()) {
            long tokenStart = System.currentTimeMillis();
            // A null load manager (SDK not initialised) yields a null token and takes the error
            // path below. buildScene parses adType with Long.parseLong, so a non-numeric adType
            // throws NumberFormatException here.
            String bidRequestToken = KsAdSDK.getLoadManager() == null ? null : KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
            long tokenElapsed = System.currentTimeMillis() - tokenStart;
            if (tokenElapsed > 1793199079252L) {
                TimingLogger.logElapsed(tokenElapsed, "", System.out);
            }
            // A null or empty token reports code 504 on a worker thread and returns before any
            // request is built.
            if (TextUtils.isEmpty(bidRequestToken)) {
                runOnWorker(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199079252L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
                return;
            }
            long reporterStart = System.currentTimeMillis();
            BidReporter reporter = BidReporter.instance;
            long innerStart = System.currentTimeMillis();
            // Both locals read the same singleton; only bidReporter is used afterwards.
            BidReporter bidReporter = BidReporter.instance;
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1793199079266L) {
                TimingLogger.logElapsed(innerElapsed, "", System.out);
            }
            long reporterElapsed = System.currentTimeMillis() - reporterStart;
            if (reporterElapsed > 1793199079267L) {
                TimingLogger.logElapsed(reporterElapsed, "", System.out);
            }
            String str = this.adType;
            String str2 = this.baseUrl;
            String placementId = getPlacementId();
            // The holder wraps this loader and is the single receiver of results from either the
            // report path or the request path.
            ReportHolder reportHolder = new ReportHolder(this);
            // Fails with NullPointerException before any request is built if the singleton has not
            // been set.
            Objects.requireNonNull(bidReporter);
            long schedulerStart = System.currentTimeMillis();
            AppHelper.getVersionCode();
            // isAutoPlay selects the path: true delegates token, adType, cache key and baseUrl to
            // BidReporter.report; false builds and sends the request in this method.
            if (AdSchedulerHolder.getInstance().isAutoPlay(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                bidReporter.report(bidRequestToken, str, AdSchedulerHolder.getInstance().getCacheKey(), str2, reportHolder);
            } else {
                long requestStart = System.currentTimeMillis();
                String cacheKey = AdSchedulerHolder.getInstance().getCacheKey();
                RequestBuilder2.Builder create = RequestBuilder2.create(bidReporter.params);
                // apiVersion is used only in the string built below and is not encoded into the
                // body.
                Integer apiVersion = 1;
                long bodyStart = System.currentTimeMillis();
                // The body starts empty and is replaced by the encoded bytes on success; any
                // exception resets it to empty, so the request is still sent, with no body.
                ByteString EMPTY = ByteString.EMPTY;
                try {
                    // The concatenated string is built only when AppHelper.isReady and its
                    // toString result is discarded, so it has no effect on the request.
                    if (AppHelper.isReady()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(cacheKey);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(bidRequestToken);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(str);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append((Object) null);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(apiVersion);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(placementId);
                        sb.toString();
                    }
                    // Hand-encoded protobuf request body
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    CodedOutputStream output = CodedOutputStream.newInstance(stream);
                    // Each field is written only when its value is non-null and non-empty, so a
                    // missing value adds no bytes at all rather than an empty string.
                    if (cacheKey != null && !cacheKey.isEmpty()) {
                        output.writeString(1, cacheKey);
                    }
                    if (bidRequestToken != null && !bidRequestToken.isEmpty()) {
                        output.writeString(2, bidRequestToken);
                    }
                    // Field 3 is a nested message holding adType as int64 field 1. For adType "7",
                    // the inner bytes are 0x08 0x07, and the outer stream gets tag 0x1A, length 2,
                    // then those two bytes.
                    if (str != null && !str.isEmpty()) {
                        ByteArrayOutputStream typeStream = new ByteArrayOutputStream();
                        CodedOutputStream typeOutput = CodedOutputStream.newInstance(typeStream);
                        typeOutput.writeInt64(1, Long.parseLong(str));
                        // CodedOutputStream buffers internally; without this flush, toByteArray
                        // could return an incomplete inner message.
                        typeOutput.flush();
                        output.writeByteArray(3, typeStream.toByteArray());
                    }
                    if (placementId != null && !placementId.isEmpty()) {
                        output.writeString(4, placementId);
                    }
                    // Same reason as the inner flush: the outer buffer must be drained into stream
                    // before copyFrom reads it.
                    output.flush();
                    EMPTY = ByteString.copyFrom(stream.toByteArray());
                } catch (Exception e) {
                    e.printStackTrace();
                    EMPTY = ByteString.EMPTY;
                }
                long bodyElapsed = System.currentTimeMillis() - bodyStart;
                if (bodyElapsed > 1793199079267L) {
                    TimingLogger.logElapsed(bodyElapsed, "", System.out);
                }
                create.setBody(EMPTY);
                create.setUrl(DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                create.setMethod(1);
                // Successful responses go to ProtoResponseListener2 with the reporter and holder;
                // failures go to ExposureErrorListener with the same holder.
                create.setResponseListener(new ProtoResponseListener2(bidReporter, reportHolder));
                create.setErrorListener(new ExposureErrorListener(reportHolder));
                // The built request and the start time are passed to logTime, whose return value
                // is treated as the elapsed time for the threshold check below.
                long requestElapsed = TimingLogger.logTime((RequestBuilder2) create.build(), requestStart);
                if (requestElapsed > 1793199079267L) {
                    TimingLogger.logElapsed(requestElapsed, "", System.out);
                }
            }
            long schedulerElapsed = System.currentTimeMillis() - schedulerStart;
            if (schedulerElapsed > 1793199079267L) {
                TimingLogger.logElapsed(schedulerElapsed, "", System.out);
            }
        } else {
            onAdLoaded2();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Returns the shaded price in whole cents, never negative.
     */
    @Override
    public int computeBidPrice() {
        long startTime = System.currentTimeMillis();
        // Math.random lies in [0,1), so random*5+1 lies in [1,6), and floor gives an integer from
        // 1 to 5 inclusive.
        double floor = Math.floor(Math.random() * 5.0d + 1.0d);
        // Subtracts that many cents, then scales to cents, and intValue truncates. For example,
        // price 2.50 with floor 3 gives 2.47, which becomes 247. Price 0.02 with floor 5 gives -3,
        // which the max clamps to 0.
        int max = Math.max(0, BigDecimal.valueOf(getPriceOrFallback() - floor * 0.01d).multiply(BigDecimal.valueOf(100L)).intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return max;
    }

    /**
     * The try block only reads and casts the ad data. If getAdData is not an AdInfo, the
     * ClassCastException is caught, adInfo stays null, and the finally block changes nothing.
     */
    @Override
    public void flushTimer() {
        long startTime = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            System.currentTimeMillis();
            adInfo = (AdInfo) getAdData();
            System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adInfo != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } catch (Throwable th) {
            th.printStackTrace();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            // Copy the ad's display info into the ad view
            if (adInfo != null) {
                AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
                if (adBaseInfo != null) {
                    // With an app name present, the app, corporation and package names are copied.
                    // Otherwise the product name is used as the app name. The description is
                    // copied in both cases.
                    if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                        this.adView.setAppName(adInfo.adBaseInfo.appName);
                        this.adView.setCorporationName(adInfo.adBaseInfo.corporationName);
                        this.adView.setPackageName(adInfo.adBaseInfo.appPackageName);
                    } else {
                        this.adView.setAppName(adInfo.adBaseInfo.productName);
                    }
                    this.adView.setDescription(adInfo.adBaseInfo.adDescription);
                }
                AdInfo.AdConversionInfo adConversionInfo = adInfo.adConversionInfo;
                if (adConversionInfo != null) {
                    // Prefers the H5 URL and falls back to the deeplink. If both are empty, the
                    // landing URL on adView is left unchanged.
                    String h5Url = adConversionInfo.h5Url;
                    if (TextUtils.isEmpty(h5Url)) {
                        h5Url = adInfo.adConversionInfo.deeplinkUrl;
                    }
                    if (!TextUtils.isEmpty(h5Url)) {
                        this.adView.setLandingUrl(h5Url);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199079252L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * Runs only when trackingUrl is set. Two placeholders are replaced with getPriceOrFallback and
     * bidPrice3, and the request runs asynchronously, with ResponseHandler4 and
     * VolleyErrorListener receiving this loader.
     */
    @Override
    public void prepareAd() {
        long startTime = System.currentTimeMillis();
        if (this.trackingUrl != null) {
            double priceOrFallback = getPriceOrFallback();
            String replace = this.trackingUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceOrFallback)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.bidPrice3));
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ApiStringRequest.Builder createBuilder = ApiStringRequest.createBuilder(AppHelper.getApplication());
            createBuilder.setUrl(replace);
            createBuilder.setResponseListener(new ResponseHandler4(this));
            createBuilder.setErrorListener(new VolleyErrorListener(this));
            ((ApiRequest) createBuilder.build()).executeAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Runs only when clickUrl is set. It derives a numeric type and a reason string from the
     * winning loader's spec id, then fills three URL placeholders.
     */
    @Override
    public void showAd() {
        long startTime = System.currentTimeMillis();
        if (this.clickUrl != null) {
            AdLoader adLoader = this.winnerLoader;
            // Without a winnerLoader the spec id is "", so it matches none of the compared strings
            // unless one of them is empty.
            String str = adLoader != null ? adLoader.getAdSpec().getSpecId() : "";
            long typeStart = System.currentTimeMillis();
            // The type is 1 when the spec id equals the first compared string and 2 otherwise;
            // only type 2 picks a specific reason below.
            int i = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str) ? 1 : 2;
            long typeElapsed = System.currentTimeMillis() - typeStart;
            if (typeElapsed > 1793199079252L) {
                TimingLogger.logElapsed(typeElapsed, "", System.out);
            }
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (i == 2) {
                long reasonStart = System.currentTimeMillis();
                // The three comparisons are checked in order, and the first match picks the
                // reason; no match falls through to the final default.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long reasonElapsed = System.currentTimeMillis() - reasonStart;
                if (reasonElapsed > 1793199079252L) {
                    TimingLogger.logElapsed(reasonElapsed, "", System.out);
                }
            }
            // Placeholders are replaced with finalPrice, the type and the reason, in that order.
            // Each replace acts on the result of the previous one.
            String replace = this.clickUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.finalPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), decode);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ApiStringRequest.Builder createBuilder = ApiStringRequest.createBuilder(AppHelper.getApplication());
            createBuilder.setUrl(replace);
            createBuilder.setResponseListener(new ShowResponseHandler(this));
            createBuilder.setErrorListener(new ShowErrorHandler(this));
            ((ApiRequest) createBuilder.build()).executeAsync();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Queues a WorkerTask carrying this loader and both strings, then returns at once; the timing
     * covers only the submission, not the task.
     */
    public final void runOnWorker(String str, String str2) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(new WorkerTask(this, str, str2));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Always reports true; the timing wrapper has no effect on the result.
     */
    @Override
    public boolean isUnsupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return true;
    }

    /**
     * If the SDK load manager is null, the runnable is never run: loading is started and a unit id
     * is set instead. Otherwise the runnable runs synchronously on the caller's thread.
     */
    public void runIfSdkReady(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            startLoading();
            setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public KsScene.Builder buildScene() {
        long startTime = System.currentTimeMillis();
        // adType must parse as a long, or this throws NumberFormatException; onInit calls this
        // before any network work.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.adType));
        HashMap hashMap = new HashMap<>();
        // The extra data map carries the user agent and describe() under two keys and is handed to
        // the SDK through rewardCallbackExtraData.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserAgent());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), describe());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return builder;
    }

    /**
     * A null map or a missing or null value leaves adView untouched; otherwise the value's
     * toString is stored with setExtra.
     */
    public void handleRewardExtra(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                this.adView.setExtra(obj.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199079252L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

}
