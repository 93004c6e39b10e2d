/*
 * Receives the splash ad SDK's load callbacks and writes the results back into the SplashAdHolder
 * it was built with. On an error or a null ad, it calls startLoading on the holder and passes a
 * message to setUnitId. On a successful load, it stores the ad in splashAd, forwards the ad's
 * media extra info to handleRewardExtra, and calls onAdLoaded on adHelper when one is set. Each
 * step's elapsed time is reported through TimingLogger only above a threshold.
 */
package unnamed;

import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

public class SplashScreenAdHandler implements KsLoadManager.SplashScreenAdListener {
    /**
     * The success path casts this to KsBidLoader, so any other SplashAdHolder subtype throws
     * ClassCastException once an ad loads.
     */
    public final SplashAdHolder loader;

    public SplashScreenAdHandler(SplashAdHolder loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        long idReadStart = System.currentTimeMillis();
        String adId = loader.adId;
        long idReadTime = System.currentTimeMillis() - idReadStart;
        if (idReadTime > 1793199079264L) {
            TimingLogger.report(idReadTime, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long loadingStart = System.currentTimeMillis();
        // On this failure path, startLoading runs before setUnitId, the same order as for a null
        // ad.
        loader.startLoading();
        long loadingTime = System.currentTimeMillis() - loadingStart;
        if (loadingTime > 1793199079264L) {
            TimingLogger.report(loadingTime, "", System.out);
        }
        // TimingLogger builds errorText from the numeric code, decoded text and the SDK message,
        // and that text is what setUnitId receives.
        StringBuilder builder = TimingLogger.newBuilder(code);
        String errorText = TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, message);
        long unitIdStart = System.currentTimeMillis();
        loader.setUnitId(errorText);
        long unitIdTime = System.currentTimeMillis() - unitIdStart;
        if (unitIdTime > 1793199079264L) {
            TimingLogger.report(unitIdTime, "", System.out);
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199079263L) {
            TimingLogger.report(totalTime, "", System.out);
        }
    }

    @Override
    public void onRequestResult(int count) {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199079263L) {
            TimingLogger.report(totalTime, "", System.out);
        }
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        long startTime = System.currentTimeMillis();
        long idReadStart = System.currentTimeMillis();
        String adId = loader.adId;
        long idReadTime = System.currentTimeMillis() - idReadStart;
        if (idReadTime > 1793199079264L) {
            TimingLogger.report(idReadTime, "", System.out);
        }
        String loadMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ad;
        // A null ad counts as a failure and returns before storing, so splashAd keeps whatever
        // value it held before.
        if (ad == null) {
            long loadingStart = System.currentTimeMillis();
            loader.startLoading();
            long loadingTime = System.currentTimeMillis() - loadingStart;
            if (loadingTime > 1793199079264L) {
                TimingLogger.report(loadingTime, "", System.out);
            }
            String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            long unitIdStart = System.currentTimeMillis();
            loader.setUnitId(failMessage);
            long unitIdTime = System.currentTimeMillis() - unitIdStart;
            if (unitIdTime > 1793199079264L) {
                TimingLogger.report(unitIdTime, "", System.out);
            }
            long totalTime = System.currentTimeMillis() - startTime;
            if (totalTime > 1793199079263L) {
                TimingLogger.report(totalTime, "", System.out);
            }
            return;
        }
        long storeStart = System.currentTimeMillis();
        // The ad is stored first and then read back, so handleRewardExtra receives the media extra
        // info of the ad now held by the holder.
        loader.splashAd = ad;
        long storeTime = System.currentTimeMillis() - storeStart;
        if (storeTime > 1793199079264L) {
            TimingLogger.report(storeTime, "", System.out);
        }
        long adReadStart = System.currentTimeMillis();
        BaseKSAd storedAd = loader.splashAd;
        long adReadTime = System.currentTimeMillis() - adReadStart;
        if (adReadTime > 1793199079264L) {
            TimingLogger.report(adReadTime, "", System.out);
        }
        ((KsBidLoader) loader).handleRewardExtra(storedAd.getMediaExtraInfo());
        long listenerReadStart = System.currentTimeMillis();
        AdListener2 listener = loader.adHelper;
        long listenerReadTime = System.currentTimeMillis() - listenerReadStart;
        if (listenerReadTime > 1793199079264L) {
            TimingLogger.report(listenerReadTime, "", System.out);
        }
        // Without a listener, the ad is still stored and its extra info handled, but no load
        // notification is sent.
        if (listener != null) {
            long loadedReadStart = System.currentTimeMillis();
            AdListener2 loadedListener = loader.adHelper;
            long loadedReadTime = System.currentTimeMillis() - loadedReadStart;
            if (loadedReadTime > 1793199079264L) {
                TimingLogger.report(loadedReadTime, "", System.out);
            }
            // Fires only after splashAd has been set and handleRewardExtra has run.
            loadedListener.onAdLoaded();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199079263L) {
            TimingLogger.report(totalTime, "", System.out);
        }
    }
}
