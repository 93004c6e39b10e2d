// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView: the banner: a solid placeholder view that reports its showing, clicks and its close.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.LADI;
import com.qq.e.comm.util.AdError;
import java.util.Map;
import standin.AdViews;

public class UnifiedBannerView extends FrameLayout implements LADI {
    private final Ad ad;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.listener = listener;
        ad = new Ad(posId, token);
    }

    public void loadAD() {
        if (!ad.ready()) {
            AdError error = ad.error();
            AdViews.post(() -> listener.onNoAD(error));
            return;
        }
        AdViews.post(() -> {
            removeAllViews();
            addView(AdViews.closable(getContext(), AdViews.GDT, listener::onADExposure, listener::onADClicked, () -> {
                removeAllViews();
                listener.onADClosed();
            }), new LayoutParams(-1, -2));
            listener.onADReceive();
        });
    }

    /**
     * This stub ignores the interval, so the banner never changes, unlike the GDT SDK, which
     * reloads the banner every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public int getECPM() {
        return ad.getECPM();
    }

    @Override
    public String getECPMLevel() {
        return ad.getECPMLevel();
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    private static final class Ad extends LiteAbstractAD {
        Ad(String posId, String token) {
            super(posId, token);
        }

        boolean ready() {
            return hasId();
        }

        AdError error() {
            return loadError();
        }
    }
}
