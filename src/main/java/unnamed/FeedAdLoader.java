/*
 * Loads one Baidu native feed ad sized to the screen width at a 16:9 ratio, keeps the first
 * response, reports its eCPM, wraps it in an AdRenderer as the inherited listener and notifies
 * adHelper. Load failures, empty results and a missing container at attach time all pass a message
 * to setUnitId and then call startLoading. When an activity attaches, a non-null listener is bound
 * to it and given an AdRefreshTask before showNativeAd runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.List;

public class FeedAdLoader extends BaseAdLoader2{
    /**
     * First response from the latest successful load; null until one arrives, and returned as is
     * by getAdObject.
     */
    public NativeResponse nativeResponse;
    public final BaiduNativeManager nativeManager;
    
    public FeedAdLoader(
            Context entryPoint,
            AdSlot2 entryStr,
            AdConfig4.AdContainerView placementId2,
            AdListener2 ec,
            AdViewState pl,
            String am
    ) {
        super(entryPoint, entryStr, placementId2, ec, pl, am);
        // Created once per loader and reused by every requestAd call.
        nativeManager = new BaiduNativeManager(entryPoint, adType, true);
    }

    public static NativeResponse extractNativeResponse(FeedAdLoader loader) {
        return loader.nativeResponse;
    }
    
    @Override
    public void requestAd() {
        final int screenWidth = DisplayUtils.getScreenWidth();
        RequestParameters.Builder rb = createRequestBuilder();
        // Height is width divided by 16/9, so a 1080 px screen gives 607.5, later truncated to
        // 607.
        float expectedHeight = screenWidth / (16 / 9f);
        rb.setWidth(screenWidth);// 根据实际比例推算
        rb.setHeight((int) expectedHeight);// 根据实际比例推算
        RequestParameters requestParameters = rb.build();
        // The app id is read from the current AppHelper config on each request.
        nativeManager.setAppSid(AppHelper.getConfig().getAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s, NativeResponse nativeResponse) {
                // The error code and text are combined into a message for setUnitId before
                // startLoading; onNoAd follows the same path.
                StringBuilder builder = StringHelper.newBuilder(i);
                String message = StringHelper.buildMessage(new byte[]{}, new byte[]{}, builder, s);
                setUnitId(message);
                startLoading();
            }
            
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty list is handled as a failure, through setUnitId and
                // startLoading.
                if (list == null || list.size() == 0) {
                    String message = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    setUnitId(message);
                    startLoading();
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = list.get(0);
                reportEcpm(extractNativeResponse(FeedAdLoader.this).getPECPM(),
                        extractNativeResponse(FeedAdLoader.this).getECPMLevel());
                // Replaces any earlier listener; this is the renderer that onActivityAttached
                // binds later.
                listener = new AdRenderer(context, extractNativeResponse(FeedAdLoader.this), adHelper);
                ((XAdNativeResponse) extractNativeResponse(FeedAdLoader.this)).preloadVideoMaterial();
                if (adHelper != null){
                    adHelper.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s, NativeResponse nativeResponse) {
                StringBuilder builder = StringHelper.newBuilder(i);
                String message = StringHelper.buildMessage(new byte[]{}, new byte[]{}, builder, s);
                setUnitId(message);
                startLoading();
            }
            
            @Override
            public void onLpClosed() {

            }
            
            @Override
            public void onVideoDownloadSuccess() {
            
            }
            
            @Override
            public void onVideoDownloadFailed() {
            
            }
        });
    }

    public Object getAdObject() {
        return nativeResponse;
    }

    @Override
    public boolean isReady() {
        // Reports ready whether or not a response has loaded.
        return true;
    }

    // Reads an internal field of the response through reflection
    public Object getAdMeta() throws Throwable {
        return ReflectUtil.wrap(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).value;
    }

    @Override
    public AdType getAdType() {
        return AdType.FEED;
    }

    @Override
    public boolean checkAvailable() {
        // The base check still runs, but its result is ignored and true is returned.
        super.checkAvailable();
        return true;
    }

    @Override
    public void onActivityAttached(final Activity activity) {
        // With no container there is nowhere to show the ad, so the failure path runs and
        // showNativeAd is skipped.
        if (adConfig == null || adConfig.getContainer() == null) {
            String message = StringCipher.decrypt(new byte[]{}, new byte[]{});
            setUnitId(message);
            startLoading();
            return;
        }
    
        if (listener != null) {
            if (listener instanceof AdRenderer) {
                ((AdRenderer) listener).bindActivity(activity);
            }
            // A new presenter is set on every attach, built from this loader and adHelper.
            listener.setPresenter(new AdRefreshTask(this, adHelper, null));
        }
    
        // Runs even when listener is null.
        showNativeAd();
    }
}
