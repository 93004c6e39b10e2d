/*
 * Takes a Pangle splash ad through its life. onAdLoaded2 calls requestAd, which asks the SDK for a
 * splash sized to the whole display. Only a successful render stores the ad in hasHelper, hooks
 * show, click and close to adHelper, and announces the load; a load or render failure goes to
 * fail. When an activity is attached, showSplash draws the stored ad into the position's
 * container, and a close from the SDK reaches onSplashAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * A Pangle splash: {@link #requestAd()} loads it for the screen's size, {@link #showSplash(Activity)} lets the ad draw
 * itself into the position's container, and its close reaches {@link #onSplashAdLoaded(CSJSplashAd, int)}.
 */
public class AdSourceLoader07 extends TTAdExpressLoader {

    /** The splash that the network rendered, which draws itself into a container. */
    public CSJSplashAd hasHelper;

    public AdSourceLoader07(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        // The token is built from the same createAdSlot that the load uses, so the bid and the
        // later load describe one request.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    public AdType getAdType() {
        return AdType.SPLASH;
    }

    @Override
    public AdType getLoadCallback() {
        return getAdType();
    }

    @Override
    public void onAdLoaded2() {
        requestAd();
    }

    public void requestAd() {
        // The 3500 passed after the listener is the SDK's load timeout in milliseconds.
        createAdNative2().loadSplashAd(createAdSlot(), new TTAdNative.CSJSplashAdListener() {
            // Left empty: the loader acts only once the ad has rendered, in onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                fail(error);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Stored before the listener is set and the load is announced, so showSplash finds
                // the ad as soon as adHelper hears of it.
                hasHelper = ad;
                applyExtraInfo(ad.getMediaExtraInfo());
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        // Each event checks adHelper for null before calling it, since the field
                        // may not be set.
                        if (adHelper != null) {
                            adHelper.onAdRequested();
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        if (adHelper != null) {
                            adHelper.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        onSplashAdLoaded(splashAd, closeType);
                    }
                });
                if (adHelper != null) {
                    adHelper.onAdLoaded();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                fail(error);
            }
        }, 3500);
    }

    private void fail(CSJAdError error) {
        // Load and render failures both end here, so the SDK's code and message are handled the
        // same way in either case.
        startLoading();
        setUnitId(TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, TimingLogger.newBuilder(error.getCode()),
                error.getMsg()));
    }

    /** Draws the splash into the position's container. */
    public void showSplash(Activity activity) {
        // With no rendered ad or no container nothing is drawn, and a later attach can try again
        // while hasHelper still holds the ad.
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        if (hasHelper != null && container != null) {
            hasHelper.showSplashView(container);
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        showSplash(activity);
    }

    /** The splash closed (skipped or run out). */
    public void onSplashAdLoaded(CSJSplashAd ad, int closeType) {
        if (adHelper != null) {
            adHelper.onAdClosed();
        }
    }

    public final AdSlot createAdSlot() {
        // The accepted image size is the display's full size in pixels, for example 1080 by 2340.
        int width = application.getResources().getDisplayMetrics().widthPixels;
        int height = application.getResources().getDisplayMetrics().heightPixels;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true)
                .setImageAcceptedSize(width, height);
        // A bid id is attached only when one is set, so a load without a won bid makes a plain
        // request.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
