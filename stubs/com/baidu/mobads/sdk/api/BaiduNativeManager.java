// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.BaiduNativeManager: loads feed and express ads: one plain ad for a place id, an error without one.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import standin.AdViews;

public class BaiduNativeManager {
    static final int ERROR_NO_PLACE_ID = 1040001;
    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters params, FeedAdListener listener) {
        if (!AdViews.hasId(adPlaceId) || !BDAdConfig.isStarted()) {
            AdViews.post(() -> listener.onNoAd(ERROR_NO_PLACE_ID, "no ad place id", null));
            return;
        }
        List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(context, adPlaceId));
        AdViews.post(() -> listener.onNativeLoad(ads));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener listener) {
        if (!AdViews.hasId(adPlaceId) || !BDAdConfig.isStarted()) {
            AdViews.post(() -> listener.onNoAd(ERROR_NO_PLACE_ID, "no ad place id", null));
            return;
        }
        List<ExpressResponse> ads = Collections.singletonList(new ExpressResponse(context, adPlaceId));
        AdViews.post(() -> listener.onNativeLoad(ads));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg, NativeResponse response);

        void onNoAd(int code, String msg, NativeResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg, ExpressResponse response);

        void onNoAd(int code, String msg, ExpressResponse response);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
