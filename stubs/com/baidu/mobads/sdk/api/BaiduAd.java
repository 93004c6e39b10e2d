// Stand-in for the Baidu Mobads SDK's com.baidu.mobads.sdk.api.BaiduAd: what every loaded ad holds: its place id, its price and the bidding result that it reports back.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import standin.AdViews;

public abstract class BaiduAd {
    protected final String adPlaceId;
    protected String appSid;

    protected BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    protected boolean hasId() {
        return AdViews.hasId(adPlaceId) && BDAdConfig.isStarted();
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getPECPM() {
        return "100";
    }

    public String getECPMLevel() {
        return "1";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
        report(true, info, listener);
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
        report(false, info, listener);
    }

    private static void report(boolean win, LinkedHashMap<String, Object> info, BiddingListener listener) {
        if (listener != null) {
            HashMap<String, Object> params = new HashMap<>();
            if (info != null) {
                params.putAll(info);
            }
            AdViews.post(() -> listener.onBiddingResult(true, win ? "win" : "loss", params));
        }
    }
}
