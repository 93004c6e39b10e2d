/*
 * Bridges splash-ad SDK callbacks to the AdListener2 stored on the holder's adHelper field. Show
 * start is forwarded as onAdRequested, a skip and show end are both forwarded as onAdClosed, and a
 * click is forwarded as onAdClicked. Each of these four only forwards when adHelper is non-null.
 * The error callback and the three download-dialog callbacks only read fields and time themselves,
 * and none of them calls the helper. Every callback reads placementId2 from the holder, and each
 * field read and each whole callback is timed with System.currentTimeMillis.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 开屏广告事件监听器，负责将广告交互事件转发给上层监听器。
 * 各处耗时检查的阈值远超任何实际耗时，其分支不会执行。
 */
public class SplashAdListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Holder whose placementId2 and adHelper fields every ad callback reads; it is assigned to
     * AdLoader locals, so SplashAdHolder is an AdLoader type. It is final but its fields are read
     * anew on each event.
     */
    public final SplashAdHolder adLoader;

    /**
     * A null holder is not rejected here; it would surface as NullPointerException at the first
     * field read in any ad callback.
     */
    public SplashAdListener(SplashAdHolder loader) {
        adLoader = loader;
    }

    /**
     * 广告展示开始时回调。
     */
    @Override
    public void onAdShowStart() {
        // Start time is taken before any field read, so totalMillis covers the whole callback
        // including the helper call.
        long startMillis = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long readStartMillis = System.currentTimeMillis();
        String placementId = loader.placementId2;
        long readMillis = System.currentTimeMillis() - readStartMillis;
        if (readMillis > 1793199079264L) {
            PerfLogger.printElapsed(readMillis, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader helperLoader = adLoader;
        long helperReadStartMillis = System.currentTimeMillis();
        AdListener2 adHelper = helperLoader.adHelper;
        long helperReadMillis = System.currentTimeMillis() - helperReadStartMillis;
        if (helperReadMillis > 1793199079264L) {
            PerfLogger.printElapsed(helperReadMillis, "", System.out);
        }
        // With no helper attached, the event ends in this listener and nothing is forwarded.
        if (adHelper != null) {
            AdLoader callLoader = adLoader;
            long callReadStartMillis = System.currentTimeMillis();
            AdListener2 callHelper = callLoader.adHelper;
            long callReadMillis = System.currentTimeMillis() - callReadStartMillis;
            if (callReadMillis > 1793199079264L) {
                PerfLogger.printElapsed(callReadMillis, "", System.out);
            }
            // Show start reaches the helper as onAdRequested, not as a separate shown event.
            callHelper.onAdRequested();
        }
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 用户点击跳过广告按钮时回调。
     */
    @Override
    public void onSkippedAd() {
        // A skip is reported through the same path as show end, with the same field reads and
        // timing.
        long startMillis = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long readStartMillis = System.currentTimeMillis();
        String placementId = loader.placementId2;
        long readMillis = System.currentTimeMillis() - readStartMillis;
        if (readMillis > 1793199079264L) {
            PerfLogger.printElapsed(readMillis, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader helperLoader = adLoader;
        long helperReadStartMillis = System.currentTimeMillis();
        AdListener2 adHelper = helperLoader.adHelper;
        long helperReadMillis = System.currentTimeMillis() - helperReadStartMillis;
        if (helperReadMillis > 1793199079264L) {
            PerfLogger.printElapsed(helperReadMillis, "", System.out);
        }
        if (adHelper != null) {
            AdLoader callLoader = adLoader;
            long callReadStartMillis = System.currentTimeMillis();
            AdListener2 callHelper = callLoader.adHelper;
            long callReadMillis = System.currentTimeMillis() - callReadStartMillis;
            if (callReadMillis > 1793199079264L) {
                PerfLogger.printElapsed(callReadMillis, "", System.out);
            }
            // Skipping is reported as onAdClosed, so the helper cannot tell a skip from a normal
            // end.
            callHelper.onAdClosed();
        }
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 广告展示结束时回调。
     */
    @Override
    public void onAdShowEnd() {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long readStartMillis = System.currentTimeMillis();
        String placementId = loader.placementId2;
        long readMillis = System.currentTimeMillis() - readStartMillis;
        if (readMillis > 1793199079264L) {
            PerfLogger.printElapsed(readMillis, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader helperLoader = adLoader;
        long helperReadStartMillis = System.currentTimeMillis();
        AdListener2 adHelper = helperLoader.adHelper;
        long helperReadMillis = System.currentTimeMillis() - helperReadStartMillis;
        if (helperReadMillis > 1793199079264L) {
            PerfLogger.printElapsed(helperReadMillis, "", System.out);
        }
        if (adHelper != null) {
            AdLoader callLoader = adLoader;
            long callReadStartMillis = System.currentTimeMillis();
            AdListener2 callHelper = callLoader.adHelper;
            long callReadMillis = System.currentTimeMillis() - callReadStartMillis;
            if (callReadMillis > 1793199079264L) {
                PerfLogger.printElapsed(callReadMillis, "", System.out);
            }
            // Show end is also forwarded as onAdClosed; if the SDK sends both a skip and a show
            // end for one ad, the helper hears onAdClosed twice.
            callHelper.onAdClosed();
        }
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 广告展示出错时回调。
     *
     * @param code    错误码
     * @param message 错误信息
     */
    @Override
    public void onAdShowError(int code, String message) {
        // The error code and message are never passed on, so adHelper gets no failure signal from
        // this callback.
        long startMillis = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long readStartMillis = System.currentTimeMillis();
        String placementId = loader.placementId2;
        long readMillis = System.currentTimeMillis() - readStartMillis;
        if (readMillis > 1793199079264L) {
            PerfLogger.printElapsed(readMillis, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Total time here comes from PerfLogger.elapsedSince given the start time, instead of
        // subtracting currentTimeMillis directly as the other callbacks do.
        long totalMillis = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startMillis);
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 广告被点击时回调。
     */
    @Override
    public void onAdClicked() {
        // A click follows the same read-check-forward steps as show start, ending in onAdClicked
        // on the helper.
        long startMillis = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long readStartMillis = System.currentTimeMillis();
        String placementId = loader.placementId2;
        long readMillis = System.currentTimeMillis() - readStartMillis;
        if (readMillis > 1793199079264L) {
            PerfLogger.printElapsed(readMillis, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader helperLoader = adLoader;
        long helperReadStartMillis = System.currentTimeMillis();
        AdListener2 adHelper = helperLoader.adHelper;
        long helperReadMillis = System.currentTimeMillis() - helperReadStartMillis;
        if (helperReadMillis > 1793199079264L) {
            PerfLogger.printElapsed(helperReadMillis, "", System.out);
        }
        if (adHelper != null) {
            AdLoader callLoader = adLoader;
            long callReadStartMillis = System.currentTimeMillis();
            AdListener2 callHelper = callLoader.adHelper;
            long callReadMillis = System.currentTimeMillis() - callReadStartMillis;
            if (callReadMillis > 1793199079264L) {
                PerfLogger.printElapsed(callReadMillis, "", System.out);
            }
            // Click forwarding keeps the same name on the helper, unlike show start and show end,
            // which are renamed.
            callHelper.onAdClicked();
        }
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 下载提示弹窗展示时回调。
     */
    @Override
    public void onDownloadTipsDialogShow() {
        // The download-dialog callbacks read no holder fields and call no helper; they only
        // measure their own near-zero duration.
        long startMillis = System.currentTimeMillis();
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 下载提示弹窗消失时回调。
     */
    @Override
    public void onDownloadTipsDialogDismiss() {
        // A dialog dismissal is likewise not reported upward, so the helper cannot track the
        // download tips dialog.
        long startMillis = System.currentTimeMillis();
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }

    /**
     * 下载提示弹窗点击取消时回调。
     */
    @Override
    public void onDownloadTipsDialogCancel() {
        // Cancelling the download tips dialog is not forwarded either, and it does not count as an
        // ad close.
        long startMillis = System.currentTimeMillis();
        long totalMillis = System.currentTimeMillis() - startMillis;
        if (totalMillis > 1793199079263L) {
            PerfLogger.printElapsed(totalMillis, "", System.out);
        }
    }
}
