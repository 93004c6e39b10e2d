/*
 * Loads and shows a splash ad through the ad SDK's SplashAd class, inside the loader framework
 * that BaseAdLoader2 provides. requestAd builds request parameters from the screen size, creates
 * the SplashAd with an anonymous SplashInteractionListener and calls load. The SDK's callbacks are
 * then forwarded to the adHelper listener inherited from the base class, and price data is
 * reported once the ad is cached. onActivityAttached later shows the ad in the configured
 * container; when there is no container, it reports error 507 instead. The splashAd field is the
 * state every step shares and destroy releases it; every method except the constructor also times
 * its own body for PerfLogger.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

/**
 * Splash-specific loader: the base class supplies context, adType, adHelper, adConfig2 and the
 * request builder, and this subclass adds the SDK object and the mapping of its callbacks.
 */
public class SplashAdLoader4 extends BaseAdLoader2 {
    /**
     * Null until requestAd runs, and replaced on every later requestAd call; getSplashAd,
     * getAdObject, onActivityAttached and destroy all read it.
     */
    public SplashAd splashAd;

    /**
     * Only stores state through the base constructor; no SDK object exists until requestAd is
     * called.
     */
    public SplashAdLoader4(Context context, AdSlot2 adSlot2, AdConfig4.AdContainerView adContainerView, AdListener2 adListener2, AdViewState adViewState, String str) {
        super(context, adSlot2, adContainerView, adListener2, adViewState, str);
    }

    /**
     * Static accessor that the listener callbacks use to reach the current splashAd; it returns
     * null if requestAd has not yet assigned the field.
     */
    public static SplashAd getSplashAd(SplashAdLoader4 splashAdLoader4) {
        // Timing pattern repeated throughout: the current time is taken before and after the body,
        // and the elapsed milliseconds go to PerfLogger.log only when they exceed the fixed
        // threshold, so the measurement never changes the result returned.
        long start = System.currentTimeMillis();
        SplashAd result = splashAdLoader4.splashAd;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
        return result;
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        // Starts from the base class's request builder, so any settings it applies come before the
        // size and extras added here.
        RequestParameters.Builder createBuilder = createRequestBuilder();
        // The size is read from the current resource configuration in dp, so the orientation at
        // request time decides which value becomes height and which becomes width.
        Configuration configuration = this.context.getResources().getConfiguration();
        // Adds three key/value extras whose keys and values all come from StringDecoder; calling
        // addExtra again with a key already present gives the builder a duplicate entry to
        // resolve.
        createBuilder.setHeight(configuration.screenHeightDp).setWidth(configuration.screenWidthDp).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK object gets the application context rather than the context passed in, plus the
        // base class's adType and the built parameters; the listener below turns each SDK event
        // into an adHelper call.
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.adType, createBuilder.build(), new SplashInteractionListener() {
            // A cache failure only records timing, so adHelper is told nothing here; failures
            // reach it through onAdFailed instead.
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // Cache success is where the loaded notification is sent: the price is reported first,
            // then adHelper.onAdLoaded is called.
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Both values come from the same splashAd through two getSplashAd calls, and
                // reportEcpm in the base class receives them before the listener hears about the
                // load.
                SplashAdLoader4.this.reportEcpm(getSplashAd(SplashAdLoader4.this).getPECPM(),getSplashAd(SplashAdLoader4.this).getECPMLevel());
                {
                    long start2 = System.currentTimeMillis();
                    AdListener2 result = SplashAdLoader4.this.adHelper;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                    // adHelper is optional; when it is null the load event is dropped without
                    // error, and the same guard appears in each forwarding callback below.
                    if (result != null) {
                        {
                            long start3 = System.currentTimeMillis();
                            AdListener2 result2 = SplashAdLoader4.this.adHelper;
                            long end3 = System.currentTimeMillis();
                            long duration3 = end3 - start3;
                            if (duration3 > 1793199086969L) {
                                PerfLogger.log(duration3, "", System.out);
                            }
                            result2.onAdLoaded();
                        }
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // Presentation of the ad is forwarded to adHelper as onAdRequested.
            public void onAdPresent() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    long start2 = System.currentTimeMillis();
                    AdListener2 result = SplashAdLoader4.this.adHelper;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                    if (result != null) {
                        {
                            long start3 = System.currentTimeMillis();
                            AdListener2 result2 = SplashAdLoader4.this.adHelper;
                            long end3 = System.currentTimeMillis();
                            long duration3 = end3 - start3;
                            if (duration3 > 1793199086969L) {
                                PerfLogger.log(duration3, "", System.out);
                            }
                            result2.onAdRequested();
                        }
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // Dismissal of the splash is forwarded as onAdClosed.
            @Override
            public void onAdDismissed() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    long start2 = System.currentTimeMillis();
                    AdListener2 result = SplashAdLoader4.this.adHelper;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                    if (result != null) {
                        {
                            long start3 = System.currentTimeMillis();
                            AdListener2 result2 = SplashAdLoader4.this.adHelper;
                            long end3 = System.currentTimeMillis();
                            long duration3 = end3 - start3;
                            if (duration3 > 1793199086969L) {
                                PerfLogger.log(duration3, "", System.out);
                            }
                            result2.onAdClosed();
                        }
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // Exposure only records timing and notifies no listener.
            public void onAdExposed() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                // The elapsed time here comes from PerfLogger.elapsedSince with the start time,
                // rather than from a subtraction written inline.
                long duration = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            @Override
            public void onAdFailed(String str) {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str2 = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    long start2 = System.currentTimeMillis();
                    // The failure message is passed to setUnitId before startLoading runs, so
                    // startLoading sees the value just set.
                    SplashAdLoader4.this.setUnitId(str);
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                {
                    long start2 = System.currentTimeMillis();
                    // startLoading is called on every SDK failure, and what it does next is
                    // decided by BaseAdLoader2.
                    SplashAdLoader4.this.startLoading();
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // A click on the ad is forwarded as onAdClicked.
            public void onAdClick() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    long start2 = System.currentTimeMillis();
                    AdListener2 result = SplashAdLoader4.this.adHelper;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                    if (result != null) {
                        {
                            long start3 = System.currentTimeMillis();
                            AdListener2 result2 = SplashAdLoader4.this.adHelper;
                            long end3 = System.currentTimeMillis();
                            long duration3 = end3 - start3;
                            if (duration3 > 1793199086969L) {
                                PerfLogger.log(duration3, "", System.out);
                            }
                            result2.onAdClicked();
                        }
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // onLpClosed only records its timing and notifies no listener.
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                long duration = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // The SDK's loaded callback does nothing besides timing, because onAdLoaded is sent
            // from onAdCacheSuccess instead.
            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }

            // A skip by the user is forwarded as onSkippedVideo.
            public void onAdSkip() {
                long start = System.currentTimeMillis();
                {
                    long start2 = System.currentTimeMillis();
                    String str = SplashAdLoader4.this.placementId2;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                {
                    long start2 = System.currentTimeMillis();
                    AdListener2 result = SplashAdLoader4.this.adHelper;
                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - start2;
                    if (duration2 > 1793199086969L) {
                        PerfLogger.log(duration2, "", System.out);
                    }
                    if (result != null) {
                        {
                            long start3 = System.currentTimeMillis();
                            AdListener2 result2 = SplashAdLoader4.this.adHelper;
                            long end3 = System.currentTimeMillis();
                            long duration3 = end3 - start3;
                            if (duration3 > 1793199086969L) {
                                PerfLogger.log(duration3, "", System.out);
                            }
                            result2.onSkippedVideo();
                        }
                    }
                }
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1793199086969L) {
                    PerfLogger.log(duration, "", System.out);
                }
            }
        });
        // The app id from AppHelper's config is set on the ad before load() begins the request.
        this.splashAd.setAppSid(AppHelper.getConfig().getAppId());
        // load() returns without a result, and the outcome arrives only through the listener
        // callbacks above.
        this.splashAd.load();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
    }

    /**
     * Returns the raw SDK object, or null before requestAd.
     */
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        SplashAd ad = this.splashAd;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
        return ad;
    }

    // Reads a field nested two levels deep inside the SDK's splash ad via reflection.
    public Object getAdViaReflection() throws Throwable {
        long start = System.currentTimeMillis();
        // Two reflective hops: the first reads the named field from splashAd, and the second reads
        // another named field from that value; a missing field or a null splashAd ends in the
        // Throwable this method declares.
        Object result = ReflectUtil.getField(ReflectUtil.getField(this.splashAd).getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{})).value).getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
        return result;
    }

    /**
     * super.destroy runs first, and the SDK object is destroyed only if requestAd created one, so
     * calling destroy before any request is allowed.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd2 = this.splashAd;
        if (splashAd2 != null) {
            splashAd2.destroy();
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
    }

    /**
     * Always reports AdType.SPLASH, whatever adType the base class holds.
     */
    @Override
    public AdType getAdType() {
        long start = System.currentTimeMillis();
        AdType adType2 = AdType.SPLASH;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
        return adType2;
    }

    /**
     * super.checkAvailable runs for its effects but its result is discarded; this loader answers
     * true in every case.
     */
    @Override
    public boolean checkAvailable() {
        long start = System.currentTimeMillis();
        super.checkAvailable();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
        return true;
    }

    /**
     * Showing step: the ad is displayed only when adConfig2 and its container both exist, and
     * otherwise error 507 is reported three ways.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long start = System.currentTimeMillis();
        // The check short-circuits, so getContainer is never called on a null adConfig2.
        if (this.adConfig2 == null || this.adConfig2.getContainer() == null) {
            // This message is used three times: for the listener's error, for handleShow and for
            // the toast.
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long start2 = System.currentTimeMillis();
            AdListener2 result = this.adHelper;
            // A VideoListener is told about the failure through onFinish with AdError2 code 507,
            // any other non-null listener gets onAdPlayEnd, and a null listener is skipped.
            if (result instanceof VideoListener) {
                ((VideoListener) result).onFinish(new AdError2(507, decode));
            } else if (result != null) {
                result.onAdPlayEnd();
            }
            long end2 = System.currentTimeMillis();
            long duration2 = end2 - start2;
            if (duration2 > 1793199086969L) {
                PerfLogger.log(duration2, "", System.out);
            }
            // handleShow receives a single string built from code 507, a decoded separator and the
            // message, so for example the code and the text both appear in one report.
            handleShow(PerfLogger.builderWith(507).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(decode).toString());
            long start3 = System.currentTimeMillis();
            // The toast appears only when AppHelper.isReady() is true; the listener and handleShow
            // are told in both cases.
            if (AppHelper.isReady()) {
                Toast.makeText(this.context, decode, Toast.LENGTH_SHORT).show();
            }
            long end3 = System.currentTimeMillis();
            long duration3 = end3 - start3;
            if (duration3 > 1793199080108L) {
                PerfLogger.log(duration3, "", System.out);
            }
        } else {
            // This call dereferences splashAd directly, so requestAd must have run before an
            // activity is attached on this path.
            this.splashAd.show(this.adConfig2.getContainer());
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1793199086969L) {
            PerfLogger.log(duration, "", System.out);
        }
    }
}
