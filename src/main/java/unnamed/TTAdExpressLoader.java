/*
 * Loads ads through the TTAdSdk express path on top of BaseAdLoader and sends tracking requests at
 * several points in a load's life. onInit returns early, reports a missing slot tag, or sends a
 * bid request; that request is either queued as a LoadRequestTask or built here with a
 * protobuf-encoded body. Both request paths report back through one ResultCallback5, which queues
 * a LoadSuccessTask on success or reports event 510 on failure. getAdSlot builds the TTAdSdk
 * AdSlot.Builder once, keeps it in adSlotBuilder, and adds bidId on every call once that is set.
 * prepareAd, showAd and logElapsed each read a JSON array of URLs and send one asynchronous
 * ApiStringRequest per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Subclasses must supply getSlotTag; the other methods here can be overridden to change the
 * request extra, the express view or the availability answers.
 */
public abstract class TTAdExpressLoader extends BaseAdLoader {

    /**
     * Read only when getAdSlot first creates the builder, so setting it after the builder is
     * cached has no effect on later slots.
     */
    public boolean renderControlEnabled;


    /**
     * Null until the first getAdSlot call, which fills it and reuses it afterwards; setting it
     * back to null makes the next call rebuild it from the current fields.
     */
    public AdSlot.Builder adSlotBuilder;

    /**
     * When non-empty, every getAdSlot call passes it to withBid and sets the media extra again.
     */
    public String bidId;

    /**
     * Hands every argument straight to BaseAdLoader and sets none of the fields declared here.
     */
    public TTAdExpressLoader(Context context, AdSlot2 adSpec, AdConfig4.AdContainerView container, AdListener2 callback, AdViewState adConfig, String tag) {
        super(context, adSpec, container, callback, adConfig, tag);
    }



    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        // When isFinished() is false, the loader only calls onAdLoaded2 and returns. The slot
        // check and the bid request below run only once isFinished() is true.
        if(!isFinished()){
            onAdLoaded2();
            long skipElapsed = System.currentTimeMillis() - startTime;
            if (skipElapsed > 1793199074588L) {
                Stopwatch.report(skipElapsed, "", System.out);
            }
            return;
        }
        String slotTag = getSlotTag();
        // With no slot tag there is nothing to request, so event 504 is queued through reportEvent
        // and the method returns without sending anything.
        if(TextUtils.isEmpty(slotTag)){
            reportEvent(String.valueOf(504), StringDecoder.decode(new byte[0],new byte[0]));
            long missElapsed = System.currentTimeMillis() - startTime;
            if (missElapsed > 1793199074588L) {
                Stopwatch.report(missElapsed, "", System.out);
            }
            return;
        }
        // Price limit in cents, for example 1.23 becomes 123. intValue truncates, so 0.015 gives
        // 1.5 and then 1. A null, zero or negative limit, or a null createAd(), leaves it at 0.
        long adPriceInCents = 0L;
        if(createAd()!=null){
            Double price = createAd().getPriceLimit();
            if(price != null && price > 0){
                adPriceInCents = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(100)).intValue();
            }
        }
        long readerStart = System.currentTimeMillis();
        BidReporter readerProbe = BidReporter.instance;
        long lookupStart = System.currentTimeMillis();
        // Only this second read of BidReporter.instance is used later; the first read and both
        // timings have no other effect.
        BidReporter reader = BidReporter.instance;
        long lookupElapsed = System.currentTimeMillis() - lookupStart;
        if (lookupElapsed > 1793199074637L) {
            Stopwatch.report(lookupElapsed, "", System.out);
        }
        long readerElapsed = System.currentTimeMillis() - readerStart;
        if (readerElapsed > 1793199074637L) {
            Stopwatch.report(readerElapsed, "", System.out);
        }
        // Fields are copied into locals here so the callback and the queued task use the values as
        // they were when this load started.
        String slot = adSlotId;
        String type = adType;
        String url = baseUrl;
        String extra = getRequestExtra();
        // Both request paths end in this one callback, so success and failure are handled the same
        // way whichever path sent the request.
        ResultCallback5 callback = new ResultCallback5() {
            @Override
            public void onSuccess(Object data) {
                long successStart = System.currentTimeMillis();
                // The success payload must be an Article; any other type throws ClassCastException
                // inside the callback.
                Article web = (Article) data;
                long taskStart = System.currentTimeMillis();
                // The result is processed by LoadSuccessTask on TaskExecutor2, not on the thread
                // that delivered the response.
                TaskExecutor2.execute(new LoadSuccessTask(TTAdExpressLoader.this, web));
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1793199074585L) {
                    Stopwatch.report(taskElapsed, "", System.out);
                }
                long successElapsed = System.currentTimeMillis() - successStart;
                if (successElapsed > 1793199074585L) {
                    Stopwatch.report(successElapsed, "", System.out);
                }
            }

            @Override
            public void onFail(String id) {
                long failStart = System.currentTimeMillis();
                // A null or empty failure id is replaced by a fixed message, so event 510 always
                // carries some text.
                String message = TextUtils.isEmpty(id) ? StringDecoder.decode(new byte[0],new byte[0]) : id;
                reportAdEvent(TTAdExpressLoader.this, String.valueOf(510), message);
                long failElapsed = System.currentTimeMillis() - failStart;
                if (failElapsed > 1793199074585L) {
                    Stopwatch.report(failElapsed, "", System.out);
                }
            }
        };
        // Throws NullPointerException when BidReporter.instance is unset, before either request
        // path starts.
        Objects.requireNonNull(reader);
        long requestStart = System.currentTimeMillis();
        // The return value of isReady is discarded.
        AppHelper.isReady();
        // The scheduler's isAutoPlay answer selects the path. True hands the slot tag, slot, type,
        // url and price in cents to LoadRequestTask. False builds the request here, and that
        // branch does not use the price or the url.
        if (AdSchedulerHolder.getInstance().isAutoPlay(StringDecoder.decode(new byte[0],new byte[0]))){
            TaskExecutor2.execute(new LoadRequestTask(reader, slotTag, slot, type, url, adPriceInCents, callback));
        }else {
            long buildStart = System.currentTimeMillis();
            // The builder starts from reader.params; body, URL, method and listeners are set on it
            // below.
            RequestBuilder2.Builder requestBuilder = RequestBuilder2.create(reader.params);
            long bodyStart = System.currentTimeMillis();
            ByteString body;
            try {
                if (AppHelper.isDebug()) {
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                }
                // The body has protobuf string fields 1, 2 and 3. Field 1 joins fixed text with
                // the channel, slot and type. Field 2 holds the encoded slot tag. Field 3 holds
                // the request extra.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                CodedOutputStream output = CodedOutputStream.newInstance(stream);
                output.writeString(1, new StringBuilder()
                        .append(StringDecoder.decode(new byte[0],new byte[0]))
                        .append(AppHelper.getChannel())
                        .append(StringDecoder.decode(new byte[0],new byte[0])).append(slot)
                        .append(StringDecoder.decode(new byte[0],new byte[0])).append(type)
                        .toString());
                // The earlier isEmpty check returned on a null tag, so field 2 is always written
                // here.
                if (slotTag != null) {
                    output.writeString(2, StringEncoder.encode(slotTag));
                }
                // Field 3 is left out entirely for a null or empty extra rather than sent as an
                // empty string.
                if (extra != null && !extra.isEmpty()) {
                    output.writeString(3, extra);
                }
                // CodedOutputStream buffers its output, so without flush the byte array could be
                // missing the tail of the body.
                output.flush();
                body = ByteString.copyFrom(stream.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
                body = ByteString.EMPTY;
            }
            long bodyElapsed = System.currentTimeMillis() - bodyStart;
            if (bodyElapsed > 1793199074638L) {
                Stopwatch.report(bodyElapsed, "", System.out);
            }
            requestBuilder.setBody(body);
            // The URL is the base URL from UrlHelper plus two fixed parts, and does not use the
            // url field copied above.
            requestBuilder.setUrl(UrlHelper.buildUrl(UrlHelper.getBaseUrl(),
                    StringDecoder.decode(new byte[0],new byte[0]),
                    StringDecoder.decode(new byte[0],new byte[0])));
            requestBuilder.setMethod(1);
            // Responses go to LoadResponseListener together with the reader, and errors go to
            // ExposureErrorListener. Both end in the shared callback.
            requestBuilder.setResponseListener(new LoadResponseListener(reader, callback));
            requestBuilder.setErrorListener(new ExposureErrorListener(callback));
            // runAndMeasure receives the built request and buildStart and returns the elapsed
            // time, which is compared with the threshold below.
            long buildElapsed = Stopwatch.runAndMeasure(requestBuilder.build(), buildStart);
            if (buildElapsed > 1793199074638L) {
                Stopwatch.report(buildElapsed, "", System.out);
            }
        }
        long requestElapsed = System.currentTimeMillis() - requestStart;
        if (requestElapsed > 1793199074637L) {
            Stopwatch.report(requestElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074588L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    /** What the bid request carries besides the slot: the load's media extra. */
    public String getRequestExtra() {
        // Returns the same describe() value that getAdSlot sets as media extra. Overriding this
        // changes only field 3 of the bid body.
        return describe();
    }

    /**
     * Returns null here, so the fallback in flushTimer's catch block sets a body only when a
     * subclass returns a view.
     */
    public Object createExpressView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074589L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return null;
    }

    @Override
    public boolean isUnsupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074589L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return true;
    }

    /**
     * Reads one named field of o by reflection. A null value gives null, and a value that is not a
     * JSONObject throws ClassCastException. Reflection failures reach the caller as Throwable.
     */
    public JSONObject parseJsonObject(Object o) throws Throwable {
        long startTime = System.currentTimeMillis();
        System.currentTimeMillis();
        Object value = ReflectUtil.wrap(o).field(StringDecoder.decode(new byte[0],new byte[0])).value;
        System.currentTimeMillis();
        JSONObject result = value != null ? (JSONObject) value : null;
        StringDecoder.decode(new byte[0],new byte[0]);
        StringDecoder.decode(new byte[0],new byte[0]);
        if (value != null) {
            StringDecoder.decode(new byte[0],new byte[0]);
        } else {
            StringDecoder.decode(new byte[0],new byte[0]);
        }
        StringDecoder.decode(new byte[0],new byte[0]);
        // The elapsed time here comes from Stopwatch.measure with startTime rather than from a
        // direct clock subtraction.
        long elapsed = Stopwatch.measure(new byte[0], new byte[0], startTime);
        if (elapsed > 1793199074587L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return result;
    }

    /**
     * A null or empty result makes onInit report event 504 and send no request.
     */
    public abstract String getSlotTag();


    @Override
    public void prepareAd() {
        long startTime = System.currentTimeMillis();
        // Runs only when trackingUrl holds text and the load is finished. The text must be a JSON
        // array of strings for parseArray.
        if (trackingUrl != null && isFinished()) {
            List<String> trackingList = JSON.parseArray(trackingUrl, String.class);
            if (trackingList != null) {
                // The loop variable hides the field of the same name, and each URL is sent as it
                // appears in the list.
                for (String trackingUrl : trackingList) {
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    ApiStringRequest.Builder builder = ApiStringRequest.createBuilder(AppHelper.getApplication());
                    builder.setUrl(trackingUrl);
                    builder.setResponseListener(new PrepareTrackListener(this));
                    builder.setErrorListener(new PrepareTrackErrorListener(this));
                    // Each request runs asynchronously, so this method returns before any tracking
                    // response arrives.
                    builder.build().executeAsync(); // 异步发送请求

                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    @Override
    public void showAd() {
        long startTime = System.currentTimeMillis();
        // Sends the click URLs only once the load is finished. Each URL first has three
        // placeholders filled in, one of them with the winner's category.
        if (clickUrl != null && isFinished()) {
            // The category comes from the winning loader's ad spec; without a winner it stays
            // empty.
            AdLoader loader = super.winnerLoader;
            String category;
            if (loader != null) {
                String summary = loader.getAdSpec().getSummary();
                int index = -1;
                // This is the usual Java string-switch form. The hash picks a candidate, and
                // equals confirms it, so another string with a matching hash still gets index -1.
                // A null summary throws NullPointerException at hashCode.
                switch (summary.hashCode()) {
                    case -1818601297:
                        if (summary.equals(StringDecoder.decode(new byte[0],new byte[0]))) {
                            index = 4;
                        }
                        break;
                    case -660666483:
                        if (summary.equals(StringDecoder.decode(new byte[0],new byte[0]))) {
                            index = 3;
                        }
                        break;
                    case 70423:
                        if (summary.equals(StringDecoder.decode(new byte[0],new byte[0]))) {
                            index = 0;
                        }
                        break;
                    case 93498907:
                        if (summary.equals(StringDecoder.decode(new byte[0],new byte[0]))) {
                            index = 1;
                        }
                        break;
                    case 1202078029:
                        if (summary.equals(StringDecoder.decode(new byte[0],new byte[0]))) {
                            index = 2;
                        }
                        break;
                    default:
                        break;
                }
                // Indexes 0 to 4 each map to one fixed category string; any other summary gets an
                // empty category.
                if (index == 0) {
                    category = StringDecoder.decode(new byte[0],new byte[0]);
                } else if (index == 1) {
                    category = StringDecoder.decode(new byte[0],new byte[0]);
                } else if (index == 2) {
                    category = StringDecoder.decode(new byte[0],new byte[0]);
                } else if (index == 3) {
                    category = StringDecoder.decode(new byte[0],new byte[0]);
                } else if (index == 4) {
                    category = StringDecoder.decode(new byte[0],new byte[0]);
                } else {
                    category = "";
                }
            } else {
                category = "";
            }
            List<String> clickList = JSON.parseArray(clickUrl, String.class);
            if (clickList != null) {
                for (String url : clickList) {
                    // String.replace swaps every literal occurrence. The first placeholder gets
                    // fixed text, the second gets finalPrice, for example 150 gives "150", and the
                    // third gets the category.
                    url = url.replace(StringDecoder.decode(new byte[0],new byte[0]), StringDecoder.decode(new byte[0],new byte[0]))
                            .replace(StringDecoder.decode(new byte[0],new byte[0]), String.valueOf(finalPrice))
                            .replace(StringDecoder.decode(new byte[0],new byte[0]), category);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    // This value is computed and discarded; the price in the URL comes from the
                    // replace above.
                    String.valueOf(finalPrice);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    StringDecoder.decode(new byte[0],new byte[0]);
                    ApiStringRequest.Builder builder = ApiStringRequest.createBuilder(AppHelper.getApplication());
                    builder.setUrl(url);
                    builder.setResponseListener(new ShowTrackListener(this));
                    builder.setErrorListener(new ShowTrackErrorListener(this));
                    builder.build().executeAsync(); // 异步发送请求
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074587L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        // A new TTAdNative is made from this loader's context on every call; nothing here caches
        // it.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return mTTAdNative;
    }

    /**
     * Static so the anonymous callback in onInit can report through a given loader; it only
     * delegates to reportEvent.
     */
    public static void reportAdEvent(TTAdExpressLoader adLoaderWrapper,String event,String desc) {
        long startTime = System.currentTimeMillis();
        adLoaderWrapper.reportEvent(event, desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074590L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }
    @Override
    public void flushTimer(){
        long startTime = System.currentTimeMillis();
        JSONObject data1 = null;
        JSONObject jsonObject = null;
        try {
            // If getAdData returns something other than a JSONObject, the cast fails and control
            // goes to the catch block below.
            data1 = (JSONObject) getAdData();

            // Only when the data has the nested key is that string parsed into jsonObject, and two
            // top-level values are copied into it.
            if(data1!=null&&data1.has(StringDecoder.decode(new byte[0],new byte[0]))){
                jsonObject = new JSONObject(data1.optString(StringDecoder.decode(new byte[0],new byte[0]), StringDecoder.decode(new byte[0],new byte[0])));
                jsonObject.put(StringDecoder.decode(new byte[0],new byte[0]),data1.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
                jsonObject.put(StringDecoder.decode(new byte[0],new byte[0]),data1.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
            }
        }catch (Throwable e){
            StringDecoder.decode(new byte[0],new byte[0]);
            if(createExpressView()!=null){
                adView.setBody(createExpressView().getClass().getName());
            }
        }finally {
            // The finally block runs after either outcome. The five fields are copied only if
            // parsing got as far as creating jsonObject.
            if(jsonObject!=null){
                adView.setTitle2(jsonObject.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
                adView.setQuery(jsonObject.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
                adView.setDomain(jsonObject.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
                adView.setLabel(jsonObject.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
                adView.setBody2(jsonObject.optString(StringDecoder.decode(new byte[0],new byte[0]), null));
            }
            // When the data exists but adView has no detail, the query falls back to the title
            // read through getTitle4.
            if(data1!=null&&TextUtils.isEmpty(adView.getDetail())){
                adView.setQuery(adView.getTitle4());
            }
        }
        try {
            if(data1!=null){
                // The id from a nested object takes precedence; the top-level value is used only
                // when that object is missing. Empty strings are skipped in both cases.
                JSONObject jsonObject3 = data1.optJSONObject(StringDecoder.decode(new byte[0],new byte[0]));
                if(jsonObject3 !=null){
                    String id = jsonObject3.optString(StringDecoder.decode(new byte[0],new byte[0]));
                    if(!TextUtils.isEmpty(id)){
                        StringDecoder.decode(new byte[0],new byte[0]);
                        adView.setQuery2(id);
                    }
                }else {
                    String name = data1.optString(StringDecoder.decode(new byte[0],new byte[0]));
                    if(!TextUtils.isEmpty(name)){
                        StringDecoder.decode(new byte[0],new byte[0]);
                        adView.setQuery2(name);
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            // The plugin version goes into the subtitle. Any Throwable from the SDK is ignored, so
            // this step can never fail flushTimer.
            adView.setSubtitle2(TTAdSdk.getAdManager().getPluginVersion());
        }catch (Throwable e){}
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074589L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    /**
     * A null map is a no-op. Of the two keys, only values that are Strings are copied; anything
     * else is ignored.
     */
    public void applyExtraInfo(Map<String, Object> mediaExtraInfo) {
        long startTime = System.currentTimeMillis();
        if (mediaExtraInfo != null) {
            Object label = mediaExtraInfo.get(StringDecoder.decode(new byte[0],new byte[0]));
            Object legacyId = mediaExtraInfo.get(StringDecoder.decode(new byte[0],new byte[0]));

            if (label instanceof String) {
                adView.setLabel2((String) label);
            }
            if (legacyId instanceof String) {
                adView.setLegacyId((String) legacyId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074588L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    @Override
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Adds only timing around the base scheduling.
        super.scheduleLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    public AdSlot getAdSlot() {
        long startTime = System.currentTimeMillis();
        if (adSlotBuilder == null) {
            // Screen size in pixels is used as the image size, and converted to dp for the express
            // view size.
            int screenWidth = ImageUtilsKt.getScreenWidth();
            int screenHeight = ImageUtilsKt.getScreenHeight();

            adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(adType)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setImageAcceptedSize(screenWidth, screenHeight)
                    .setExpressViewAcceptedSize(ImageUtilsKt.pxToDp((float) screenWidth), ImageUtilsKt.pxToDp((float) screenHeight))
                    .setUserID(getUserAgent())
                    .setMediaExtra(describe())
                    .setOrientation(1);



            // Prime-rit settings are applied once, when the builder is first created, along with
            // render control.
            applyPrimeRit(adSlotBuilder);

            if (renderControlEnabled) {
                adSlotBuilder.supportRenderControl();
            }

            // For splash ads, a laid-out container with positive size, for example 1080 by 1920,
            // replaces the screen size. A zero width or height falls back to the screen, and a
            // missing container keeps the values set above.
            if (getLoadCallback() == AdType.SPLASH) {
                AdViewState mConfig = adConfig2;
                if (mConfig != null) {
                    ViewGroup adContainer = mConfig.getContainer();
                    if (adContainer != null) {
                        int width = adContainer.getWidth();
                        int height = adContainer.getHeight();
                        if (width > 0 && height > 0) {
                            adSlotBuilder.setImageAcceptedSize(width, height);
                            adSlotBuilder.setExpressViewAcceptedSize(ImageUtilsKt.pxToDp((float) width), ImageUtilsKt.pxToDp((float) height));
                        }else {
                            adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                            adSlotBuilder.setExpressViewAcceptedSize(ImageUtilsKt.pxToDp((float) screenWidth), ImageUtilsKt.pxToDp((float) screenHeight));
                        }
                    }
                }
            }

        }

        // Runs on every call, not just the first, so a bidId set after the builder was cached
        // still reaches the next slot.
        if (!TextUtils.isEmpty(bidId)) {
            adSlotBuilder.withBid(bidId);
            adSlotBuilder.setMediaExtra(describe());
        }

        // Each call builds a new AdSlot from the same cached builder.
        AdSlot adSlot =adSlotBuilder.build();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
        return adSlot;
    }

    public void applyPrimeRit(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        // Throws NullPointerException when the scheduler holder has no instance.
        Objects.requireNonNull(AdSchedulerHolder.getInstance());
        long configStart = System.currentTimeMillis();
        SdkConfig config = SdkConfig.getConfig();
        SdkConfig.PrimeRitConfig primeRitConfig;
        boolean primeRitEnabled;
        // A missing config or missing prime-rit section counts as disabled.
        if (config != null && (primeRitConfig = config.primeRit) != null) {
            primeRitEnabled = primeRitConfig.enabled;
        } else {
            primeRitEnabled = false;
        }
        long configElapsed = System.currentTimeMillis() - configStart;
        if (configElapsed > 1793199080189L) {
            Stopwatch.report(configElapsed, "", System.out);
        }
        if (primeRitEnabled) {
            // When enabled, the ad type is set as the prime rit and the event count as the load
            // sequence.
            builder.setPrimeRit(adType)
                    .setAdloadSeq(getEventCount());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074586L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    @Override
    public void logElapsed() {
        long startTime = System.currentTimeMillis();
        super.logElapsed();
        List<String> trackingList = JSON.parseArray(clickUrl, String.class);
        if (trackingList != null) {
            for (String trackingUrl : trackingList) {
                String url = trackingUrl.replace(StringDecoder.decode(new byte[0],new byte[0]), StringDecoder.decode(new byte[0],new byte[0]));
                StringDecoder.decode(new byte[0],new byte[0]);
                StringDecoder.decode(new byte[0],new byte[0]);
                ApiStringRequest.Builder builder = ApiStringRequest.createBuilder(AppHelper.getApplication());
                builder.setUrl(url);
                builder.setResponseListener(new ElapsedTrackListener(this));
                builder.setErrorListener(new ElapsedTrackErrorListener(this));
                builder.build().executeAsync(); // 异步发送请求
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074587L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }

    /**
     * Final so every event goes through the same path: a WorkerTask carrying this loader, the
     * event and the message, queued on TaskExecutor with the flag false.
     */
    public final void reportEvent(String event, String msg) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(new WorkerTask(this, event, msg), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074588L) {
            Stopwatch.report(elapsed, "", System.out);
        }
    }
}
