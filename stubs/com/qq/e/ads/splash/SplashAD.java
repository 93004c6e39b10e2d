// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.splash.SplashAD: the splash: a solid placeholder shown in the container of the app; it reports its showing, clicks and its close.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import standin.AdViews;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final SplashADListener listener;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this(context, posId, listener, timeout, null);
    }

    /**
     * This stub ignores the timeout, unlike the GDT SDK, which ends a fetch that runs past it with
     * onNoAD.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int timeout, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (!hasId()) {
            AdError error = loadError();
            AdViews.post(() -> listener.onNoAD(error));
            return;
        }
        AdViews.post(() -> {
            loaded = true;
            // This stub always sets expiry at thirty minutes after the load, while the GDT SDK
            // takes the expiry from the ad it fetched.
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        container.removeAllViews();
        container.addView(AdViews.closable(context, AdViews.GDT, () -> {
            listener.onADPresent();
            listener.onADExposure();
        }, listener::onADClicked, () -> {
            // This stub calls onADTick only once, with 0, when the splash closes, while the GDT
            // SDK sends countdown ticks while the splash is on screen.
            listener.onADTick(0);
            listener.onADDismissed();
        }));
    }
}
