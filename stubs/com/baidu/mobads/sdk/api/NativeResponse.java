// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.NativeResponse: a self-rendered ad: plain data; the views that the app registers report its showing and clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.List;

public abstract class NativeResponse extends BaiduAd {
    protected final Context context;

    NativeResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public int getStyleType() {
        return 0;
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> listener.onAdClick());
            }
        }
        listener.onADExposed();
    }

    public void recordImpression(View view) {
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        void adActReward(int quantity);

        void adActRewardSuccess();
    }
}
