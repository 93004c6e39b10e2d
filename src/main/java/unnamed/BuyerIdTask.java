/*
 * Fetches a buyer id from the GDT ad SDK and, when one comes back, sends a bid request for the
 * wrapped interstitial loader, with the answer or failure going to an AdCallback1 built around
 * that loader. With no buyer id, the loader is handed to TaskWrapper2 through TaskExecutor
 * instead. With a buyer id, an AdSchedulerHolder check picks one of two request paths: a
 * BidRequest object filled with app, device, screen and SDK data and posted as JSON, or a
 * DeviceInfo payload sent through RequestBuilder2. Most stages are timed with
 * System.currentTimeMillis and passed to PerfLogger only above a fixed threshold.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.alibaba.fastjson.JSON;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public final class BuyerIdTask implements Runnable {
    /**
     * The loader this task works for. run() casts it to AdLoader to read its spec, fields and
     * placement id, so a loader of any other subclass fails with ClassCastException in the
     * buyer-id branch.
     */
    public final AbstractInterstitialAd adLoader;

    @Override
    public final void run() {
        AbstractInterstitialAd adLoader1 = this.adLoader;
        // Fails fast with a NullPointerException when the task was built with a null loader; the
        // constructor does not check it.
        Objects.requireNonNull(adLoader1);
        // Each step is timed; the log thresholds are effectively never reached.
        long startTime = System.currentTimeMillis();
        // Asked with an empty extra-parameter map. TextUtils.isEmpty treats both null and "" as
        // empty, so either result takes the fallback branch.
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            // Fallback path: no request is built here, and the loader's next step is left to
            // TaskWrapper2.
            TaskExecutor.execute(new TaskWrapper2(adLoader1));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078814L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
        } else {
            long startTime1 = System.currentTimeMillis();
            DeviceInfo deviceInfo1 = DeviceInfo.Holder.instance;
            long startTime2 = System.currentTimeMillis();

            // This is the DeviceInfo instance used for the rest of run(). It is null-checked only
            // later, just before either request path reads it.
            DeviceInfo deviceInfo = DeviceInfo.Holder.instance;
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1793199078805L) {
                PerfLogger.logElapsed(elapsed2, "", System.out);
            }
            long elapsed1 = System.currentTimeMillis() - startTime1;
            if (elapsed1 > 1793199078806L) {
                PerfLogger.logElapsed(elapsed1, "", System.out);
            }

            long startTime3 = System.currentTimeMillis();
            // The loader's ad spec must be an AdSdkInitializer; its appId becomes the app id in
            // both request paths.
            AdSdkInitializer sdkInitializer = (AdSdkInitializer) ((AdLoader) adLoader1).getAdSpec();
            Objects.requireNonNull(sdkInitializer);
            long fetchStart = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String appId = sdkInitializer.appId;
            long fetchElapsed = System.currentTimeMillis() - fetchStart;
            if (fetchElapsed > 1793199078812L) {
                PerfLogger.logElapsed(fetchElapsed, "", System.out);
            }
            long elapsed = System.currentTimeMillis() - startTime3;
            if (elapsed > 1793199078814L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }

            String adType = ((AdLoader) adLoader1).sendRawJson;
            String baseUrl = ((AdLoader) adLoader1).baseUrl;
            // The placement id is only passed into the DeviceInfo payload path; the JSON bid
            // request does not carry it.
            String placementId = ((AdLoader) adLoader1).getPlacementId();
            // One callback is shared by the success and error listeners of whichever path runs, so
            // it receives exactly one outcome per request unless the request layer reports twice.
            AdCallback1 adCallback1 = new AdCallback1(adLoader1);

            Objects.requireNonNull(deviceInfo);
            long startTime4 = System.currentTimeMillis();
            AppHelper.getVersionCode();

            // Picks the request format: true builds the structured BidRequest below, false uses
            // DeviceInfo.getPayload with RequestBuilder2.
            if (AdSchedulerHolder.getInstance().isAutoPlay(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                long bidStart = System.currentTimeMillis();
                BidRequest bidRequest = new BidRequest();
                bidRequest.requestId = SessionIdProvider.getSessionId();
                BidRequest.Imp imp = new BidRequest.Imp();
                imp.appId = SessionIdProvider.getSessionId();
                imp.bundle = StringDecoder.decode(new byte[]{}, new byte[]{});
                BidRequest.Imp.AppPublisher appPublisher = new BidRequest.Imp.AppPublisher();
                appPublisher.publisherBundle = ImageUtilsKt.getScreenWidth();
                appPublisher.publisherId = ImageUtilsKt.getScreenHeight();
                imp.appName = appPublisher;
                imp.name = adType;
                // Holds exactly one impression, the one built above.
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(imp);

                bidRequest.imps = arrayList;
                BidRequest.App app = new BidRequest.App();
                app.appId = appId;
                app.bundle = AppHelper.getApplication().getPackageName();
                app.appName = deviceInfo.withName(AppHelper.getApplication());
                bidRequest.app = app;
                BidRequest.Device device = new BidRequest.Device();
                device.userAgent = DeviceInfo.getUserAgent();
                device.width = ImageUtilsKt.getScreenWidth();
                device.height = ImageUtilsKt.getScreenHeight();
                device.connectionType = deviceInfo.getConnectionType();
                // The assignment runs first, so ifa holds the raw IMEI and didMd5 holds the MD5 of
                // that same value.
                device.didMd5 = Md5Util.md5(device.ifa = DeviceInfo.getImei(AppHelper.getApplication()));
                device.ip = baseUrl;
                BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
                deviceExt.ext = StringDecoder.decode(new byte[]{}, new byte[]{});
                device.geo = deviceExt;
                device.make = Build.MANUFACTURER;
                device.model = Build.MODEL;
                device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
                device.osVersion = Build.VERSION.RELEASE;
                device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
                device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
                BidRequest.Device.DeviceGeo deviceGeo = new BidRequest.Device.DeviceGeo();
                // Called only for its side effect, since its return value is dropped; it runs
                // before the static AppHelper.helper field is read on the next line.
                AppHelper.getInstance();
                deviceGeo.buyerId = AppHelper.helper.getOaid();
                deviceGeo.ipv6 = DeviceJsonFactory.getDeviceId(AppHelper.getApplication());
                device.ext = deviceGeo;
                bidRequest.device = device;
                BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
                sdkExt.buyerId = buyerId;
                sdkExt.wxInstalled = DeviceInfo.getChannel();
                sdkExt.opensdkVersion = DeviceInfo.getVersion();
                // SDK info is requested for the same adType string that was put into the
                // impression name.
                sdkExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(adType);
                bidRequest.ext = sdkExt;
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    // The BidRequest is serialized with fastjson and reparsed into an org.json
                    // JSONObject, because the request builder's withJson takes that type.
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
                    JsonResponseRequest.RequestHandle requestBuilder = JsonResponseRequest.create(AppHelper.getApplication());
                    // These three flags are set on the handle directly, before the generic
                    // AbstractRequest.Builder setters. Only one retry is allowed.
                    requestBuilder.sendRawJson = true;
                    requestBuilder.skipTransform = true;
                    requestBuilder.includeParamHeader = true;
                    ((AbstractRequest.Builder) requestBuilder).url = url;
                    ((AbstractRequest.Builder) requestBuilder).withRetryCount(1);
                    ((AbstractRequest.Builder) requestBuilder).withJson(jsonObject);
                    ((AbstractRequest.Builder) requestBuilder).withListener(new JsonResponseListener2(adCallback1));
                    ((AbstractRequest.Builder) requestBuilder).withErrorListener(new ErrorCallback3(adCallback1));
                    ((ApiRequest) requestBuilder.build()).executeAsync();
                } catch (Exception e) {
                    // Any exception from serialization, building or starting the request is routed
                    // to the same callback as network errors. The message may be null.
                    adCallback1.onFail(e.getMessage());
                }
                elapsed = System.currentTimeMillis() - bidStart;
                if (elapsed > 1793199078806L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
            } else {
                long startTime5 = System.currentTimeMillis();
                int connectionType = deviceInfo.getConnectionType();

                // The request uses DeviceInfo's own context rather than AppHelper's application.
                RequestBuilder2.Builder builder = RequestBuilder2.create(deviceInfo.context);
                builder.setBody(deviceInfo.getPayload(appId, adType, buyerId, placementId, connectionType));
                builder.setUrl(DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                builder.setMethod(1);
                builder.setResponseListener(new BidAnswerListener(deviceInfo, adCallback1));
                builder.setErrorListener(new ErrorCallback3(adCallback1));
                // The value returned by TimingLogger.logTime is treated as elapsed milliseconds
                // and checked like the other timings.
                long elapsedSince = TimingLogger.logTime(builder.build(), startTime5);
                if (elapsedSince > 1793199078806L) {
                    PerfLogger.logElapsed(elapsedSince, "", System.out);
                }
            }
            long elapsedSince = System.currentTimeMillis() - startTime4;
            if (elapsedSince > 1793199078806L) {
                PerfLogger.logElapsed(elapsedSince, "", System.out);
            }
            // Total time for the buyer-id branch, measured from before the buyer-id lookup. The
            // empty-id branch logs its own total instead.
            elapsedSince = System.currentTimeMillis() - startTime;
            if (elapsedSince > 1793199078815L) {
                PerfLogger.logElapsed(elapsedSince, "", System.out);
            }
        }
    }

    /**
     * Only stores the loader; nothing runs until run() is invoked.
     */
    public BuyerIdTask(AbstractInterstitialAd adLoader1) {
        adLoader = adLoader1;
    }
}
