// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.LiteAbstractAD: what every loaded ad holds: its position, its price and the win or loss it was told.
package com.qq.e.ads;

import android.text.TextUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;
import standin.AdViews;

public abstract class LiteAbstractAD implements LADI {
    protected final String posId;
    protected final String token;
    protected int winPrice = -1;
    protected int lossPrice = -1;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public boolean hasId() {
        return AdViews.hasId(posId) && GDTAdSdk.isStarted();
    }

    public AdError loadError() {
        return GDTAdSdk.isStarted() ? new AdError(4001, "no position id") : new AdError(2003, "sdk not started");
    }

    @Override
    public int getECPM() {
        // Any non-empty token gives a fixed eCPM of 100 in this stub, unlike the GDT SDK, which
        // reports the price set for the ad that was loaded.
        return TextUtils.isEmpty(token) ? -1 : 100;
    }

    @Override
    public String getECPMLevel() {
        return TextUtils.isEmpty(token) ? "" : "1";
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId);
        return info;
    }

    /**
     * This stub only stores the price, while the GDT SDK reports the bidding win to its server.
     */
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
    }
}
