/*
 * Shows a splash ad on a page opened by SplashAdActivity for this loader's placement id, then
 * closes that page on the first load callback. showSplash stores the id in slotId and resets
 * showStarted, so it must run before onSplashAdLoaded for the page cleanup to reach the right id.
 * Later load callbacks skip the cleanup while showStarted stays true. Show failures go to
 * reportShowError, which ends the ad through adHelper. Each method except the constructor times
 * its own body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.app.core.adsource.SplashAdActivity;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdLoader2 extends AdSourceLoader07 {
    /**
     * Set by showSplash and null until then; while null, onSplashAdLoaded skips the page
     * dismissal.
     */
    public String slotId;

    /**
     * false:还未开始显示
     * true:开始显示
     * 用于只允许第一次回调 onSplashAdLoaded 时生效
     */
    public final AtomicBoolean showStarted = new AtomicBoolean(false);

    /**
     * Passes every argument unchanged to the parent loader and sets no state of its own.
     */
    public SplashAdLoader2(Context mContext, AdSlot2 slot, AdConfig4.AdContainerView container,
                           AdListener2 callback, AdViewState config, String jsonPrefix) {
        super(mContext, slot, container, callback, config, jsonPrefix);
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        super.requestAd();
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is logged only when it exceeds the fixed threshold, and the same check
        // closes each method here.
        if(elapsed>1793199074624L) TimingLogger.logElapsed(elapsed, "", System.out);
    }

    @Override
    public AdType getAdType() {
        long start = System.currentTimeMillis();
        // The ad type reported for this loader is fixed at FULL_VIDEO.
        AdType adtype = AdType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1793199074624L) TimingLogger.logElapsed(elapsed, "", System.out);
        return adtype;
    }

    @Override
    public void showSplash(Activity context) {
        long start = System.currentTimeMillis();
        slotId = this.getPlacementId();
        // The reset lets the next onSplashAdLoaded after this call proceed; without it, a second
        // show would ignore every load callback.
        showStarted.set(false);
        // The lambda gets a holder from the launched page and tries to show the splash view in it.
        SplashAdActivity.launchPage(context, slotId, holder -> {
            long start_ = System.currentTimeMillis();
            // With no hasHelper, the show is reported as failed with code 507.
            if(hasHelper !=null)
                // 显示开屏广告
                try {
                    hasHelper.showSplashView(holder);
                } catch (Exception e) {
                    // An exception while showing is reported with code -500 and the exception's
                    // message.
                    reportShowError(-500, e.getMessage());
                }
            else {
                reportShowError(507, StringDecoder.ResourceDescriber(new byte[]{},new byte[]{}));
            }
            long elapsed_ = System.currentTimeMillis() - start_;
            if(elapsed_>1793199074624L) TimingLogger.logElapsed(elapsed_, "", System.out);
        }, new CloseCallback(this), false, false);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed>1793199074624L) TimingLogger.logElapsed(elapsed, "", System.out);
    }
    @Override
    public void onSplashAdLoaded(CSJSplashAd ad, int integer) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first load callback after showSplash through, even when
        // callbacks race on several threads; the rest fall to the else branch.
        if (showStarted.compareAndSet(false, true)) {
            // The parent's handling runs before the page is dismissed and finished.
            super.onSplashAdLoaded(ad, integer);

            StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
            StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
            if (slotId != null) {
                StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
                SplashAdActivity.dismissPage(slotId);
                SplashAdActivity.finishPage(slotId);
                StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
                SplashAdActivity.describePage(slotId);
            } else {
                StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
            }
            StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
            // The counts are queried whether or not a page was dismissed.
            SplashAdActivity.countAllEntries();
            StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
            SplashAdActivity.countLiveInstances();
        }else {
            StringDecoder.ResourceDescriber(new byte[]{},new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1793199074624L) TimingLogger.logElapsed(elapsed, "", System.out);
    }
    /**
     * A VideoListener helper gets onFinish with an AdError2 built from the code and message; any
     * other helper gets only onAdPlayEnd, so the code and message are not passed on.
     */
    private void reportShowError(int errorCode, String errorMessage) {
        long starttime = System.currentTimeMillis();
        // 上报广告错误
        if (adHelper instanceof VideoListener) {
            ((VideoListener) adHelper).onFinish(new AdError2(errorCode, errorMessage));
        }
        else {
            adHelper.onAdPlayEnd();
        }
        long elapsed = System.currentTimeMillis() - starttime;
        if(elapsed>1793199074624L) TimingLogger.logElapsed(elapsed, "", System.out);
    }
}
