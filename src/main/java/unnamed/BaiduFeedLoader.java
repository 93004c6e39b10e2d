/*
 * Requests one Baidu feed ad and turns the first returned response into a panel that can show it.
 * requestAd sizes the request from the container width when one is known. The async callback then
 * does one of two things. On success it stores the response, reports its price, picks a panel and
 * notifies adHelper. On failure or an empty result it records a message with setUnitId and hands
 * off to startLoading. onActivityAttached has a panel to bind only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.List;

public class BaiduFeedLoader extends BaseAdLoader2 {
    /**
     * Created once in the constructor with the inherited adType and reused for every request.
     */
    public BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad gets a non-empty list, then holds only its first entry.
     */
    public NativeResponse nativeResponse;

    public BaiduFeedLoader(Context context, AdSlot2 adConfig, AdConfig4.AdContainerView containerView, AdListener2 listener, AdViewState adConfig2, String placementId) {
        super(context, adConfig, containerView, listener, adConfig2, placementId);
        nativeManager = new BaiduNativeManager(context, adType);
    }

    /**
     * Static accessor the anonymous listener uses to read the enclosing loader's response.
     */
    public static NativeResponse responseOf(BaiduFeedLoader loader) {
        return loader.nativeResponse;
    }

    @Override
    public AdType getAdType() {
        return AdType.FEED;
    }

    @Override
    public boolean checkAvailable() {
        // The base check's result is discarded, so this loader always returns true.
        super.checkAvailable();
        return true;
    }

    // 加载广告
    @Override
    public void requestAd() {
        RequestParameters.Builder builder = createRequestBuilder();
        // Width stays 0 when there is no view state, no container, or an unmeasured container, and
        // then the builder gets no width.
        int width = 0;
        if (adConfig2 != null) {
            ViewGroup container = adConfig2.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        nativeManager.setAppSid(AppHelper.getConfig().getAppId());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            public void onNativeLoad(List<NativeResponse> list) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A null or empty list is handled like a failure: a message is recorded and
                // startLoading takes over.
                if (list == null || list.size() == 0) {
                    setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    startLoading();
                    return;
                }
                // Any further responses in the list are dropped.
                nativeResponse = list.get(0);
                // Price values are reported before the panel is built.
                reportEcpm(responseOf(BaiduFeedLoader.this).getPECPM(), responseOf(BaiduFeedLoader.this).getECPMLevel());
                // Style type 37 gets an AdRenderer and has its video material preloaded through
                // the XAdNativeResponse cast, and every other style gets a NativeAdImpl.
                if (responseOf(BaiduFeedLoader.this).getStyleType() == 37) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener = new AdRenderer(context, responseOf(BaiduFeedLoader.this), adHelper);
                    ((XAdNativeResponse)responseOf(BaiduFeedLoader.this)).preloadVideoMaterial();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener = new NativeAdImpl(responseOf(BaiduFeedLoader.this), adHelper);
                }
                // With no adHelper the load completes without notifying anyone.
                if (adHelper != null) {
                    adHelper.onAdLoaded();
                }
            }
            
            public void onNativeFail(int code, String msg, NativeResponse response) {
                // Both failure callbacks build a message from the error code and the SDK text,
                // store it with setUnitId and hand off to startLoading.
                StringBuilder messageBuilder = MessageHelper.startMessage(code);
                String message = MessageHelper.finishMessage(new byte[]{}, new byte[]{}, messageBuilder, msg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                setUnitId(message);
                startLoading();
            }

            public void onNoAd(int code, String msg, NativeResponse response) {
                StringBuilder messageBuilder = MessageHelper.startMessage(code);
                String message = MessageHelper.finishMessage(new byte[]{}, new byte[]{}, messageBuilder, msg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                setUnitId(message);
                startLoading();
            }
            
            // Landing-page and video download events are ignored.
            public void onLpClosed() {
            }

            public void onVideoDownloadSuccess() {
            }

            public void onVideoDownloadFailed() {
            }
        });
    }

    public Object getAdObject() {
        return nativeResponse;
    }
    
    /**
     * Reads a named field of the stored response by reflection, and any failure propagates as a
     * Throwable.
     */
    public Object getRawResponse() throws Throwable {
        return ReflectUtil.reflect(nativeResponse).getField(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
    }
    
    @Override
    public void onActivityAttached(Activity activity) {
        // The panel is null until a load succeeds, and in that case no presenter is set but
        // showNativeAd still runs.
        AbstractAdPanel adPanel = listener;
        if (adPanel != null) {
            // Only the AdRenderer panel needs the activity.
            if (adPanel instanceof AdRenderer) {
                ((AdRenderer) adPanel).bindActivity(activity);
            }
            // Each attach installs a new AdRefreshTask as presenter.
            listener.setPresenter(new AdRefreshTask(this, adHelper, null));
        }
        showNativeAd();
    }
}
