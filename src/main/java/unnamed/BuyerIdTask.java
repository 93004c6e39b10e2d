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
    public final AbstractInterstitialAd adLoader;

    @Override
    public final void run() {
        AbstractInterstitialAd adLoader1 = this.adLoader;
        Objects.requireNonNull(adLoader1);
        // Each step is timed; the log thresholds are effectively never reached.
        long startTime = System.currentTimeMillis();
        String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
        if (TextUtils.isEmpty(buyerId)) {
            TaskExecutor.execute(new TaskWrapper2(adLoader1));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199078814L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
        } else {
            String configValue = DeviceInfo.configValue;
            long startTime1 = System.currentTimeMillis();
            DeviceInfo deviceInfo1 = DeviceInfo.Holder.instance;
            long startTime2 = System.currentTimeMillis();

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
            AdSdkInitializer sdkInitializer = (AdSdkInitializer) ((AdLoader) adLoader1).getAdSpec();
            Objects.requireNonNull(sdkInitializer);
            long fetchStart = System.currentTimeMillis();
            sdkInitializer.init();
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
            String placementId = ((AdLoader) adLoader1).getPlacementId();
            AdCallback1 adCallback1 = new AdCallback1(adLoader1);

            Objects.requireNonNull(deviceInfo);
            long startTime4 = System.currentTimeMillis();
            VersionHelper.getVersionCode();

            if (AdSchedulerHolder.getLoadingFlag().setAutoPlay(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                long bidStart = System.currentTimeMillis();
                BidRequest bidRequest = new BidRequest();
                bidRequest.requestId = ClientState.getSessionId();
                BidRequest.Imp imp = new BidRequest.Imp();
                imp.appId = ClientState.getSessionId();
                imp.bundle = StringDecoder.decode(new byte[]{}, new byte[]{});
                BidRequest.Imp.AppPublisher appPublisher = new BidRequest.Imp.AppPublisher();
                appPublisher.publisherBundle = ApiHelper.getChannel();
                appPublisher.publisherId = ApiHelper.getPlatform();
                imp.appName = appPublisher;
                imp.name = adType;
                ArrayList arrayList = new ArrayList<>();
                arrayList.add(imp);

                bidRequest.imps = arrayList;
                BidRequest.App app = new BidRequest.App();
                app.id = appId;
                app.bundle = AppInfo.getPackageName();
                app.appId = deviceInfo.withName(VersionHelper.getApplication());
                bidRequest.app = app;
                BidRequest.Device device = new BidRequest.Device();
                device.userAgent = DeviceHelper.getUserAgent();
                device.width = ApiHelper.getScreenHeight();
                device.height = ApiHelper.getPlatform();
                device.connectionType = deviceInfo.getConnectionType();
                device.didMd5 = HashUtils.md5(device.ifa = DeviceHelper.getImei(VersionHelper.getApplication()));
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
                VersionHelper.getInstance();
                deviceGeo.buyerId = VersionHelper.helper.getVersion();
                deviceGeo.ipv6 = DeviceJsonFactory.getDeviceId(VersionHelper.getApplication());
                device.ext = deviceGeo;
                bidRequest.device = device;
                BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
                sdkExt.buyerId = buyerId;
                sdkExt.wxInstalled = DeviceInfo.getChannel();
                sdkExt.opensdkVersion = DeviceInfo.getVersion();
                sdkExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(adType);
                bidRequest.ext = sdkExt;
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
                    WrappedRequest.Builder requestBuilder = WrappedRequest.create(VersionHelper.getApplication());
                    requestBuilder.sign();
                    requestBuilder.setRetry();
                    requestBuilder.setCount();
                    ((BaseRequest.Builder) requestBuilder).setUrl(url);
                    ((BaseRequest.Builder) requestBuilder).setMethod(1);
                    ((BaseRequest.Builder) requestBuilder).setBody(jsonObject);
                    ((BaseRequest.Builder) requestBuilder).setListener(new JsonResponseListener2(adCallback1));
                    ((BaseRequest.Builder) requestBuilder).setErrorListener(new VolleyErrorAdapter2(adCallback1));
                    ((ApiRequest) requestBuilder.build()).executeAsync();
                } catch (Exception e) {
                    adCallback1.onFail(e.getMessage());
                }
                elapsed = System.currentTimeMillis() - bidStart;
                if (elapsed > 1793199078806L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
            } else {
                long startTime5 = System.currentTimeMillis();
                int connectionType = deviceInfo.getConnectionType();

                RequestBuilder.Builder builder = RequestBuilder.create(((DeviceInfoBase) (Object) deviceInfo).failureCallback);
                builder.setPayload(deviceInfo.getPayload(appId, adType, buyerId, placementId, connectionType));
                ((BaseRequest.Builder) builder).setUrl(DeviceJsonFactory.getInstance(DeviceJsonFactory.getVersion(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                ((BaseRequest.Builder) builder).setMethod(1);
                ((BaseRequest.Builder) builder).setListener(new RequestBuilder2(deviceInfo, adCallback1));
                ((BaseRequest.Builder) builder).setErrorListener(new ErrorCallback3(adCallback1));
                long elapsedSince = PerfLogger.measureSince((RequestBuilder) builder.build(), startTime5);
                if (elapsedSince > 1793199078806L) {
                    PerfLogger.logElapsed(elapsedSince, "", System.out);
                }
            }
            long elapsedSince = System.currentTimeMillis() - startTime4;
            if (elapsedSince > 1793199078806L) {
                PerfLogger.logElapsed(elapsedSince, "", System.out);
            }
            elapsedSince = System.currentTimeMillis() - startTime;
            if (elapsedSince > 1793199078815L) {
                PerfLogger.logElapsed(elapsedSince, "", System.out);
            }
        }
    }

    public BuyerIdTask(AbstractInterstitialAd adLoader1) {
        adLoader = adLoader1;
    }
}
