/*
 * Loads, renders and shows one native express ad through the ByteDance open ad SDK on behalf of
 * the inherited loader. onAdLoaded2 builds a request with createAdSlot and hands it to the SDK;
 * that call returns at once, and the SDK later calls back with either an error or a list of ads.
 * On failure, or when the list is empty, control goes back to the loader's startLoading. On
 * success the first ad is kept in expressAd, given a download listener and an interaction
 * listener, and rendered. onActivityAttached later binds the ad to an activity and places adView2
 * in the configured container, and refresh destroys the held ad. The SDK callbacks reach the
 * shared fields through getExpressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the ad and its listener in public fields so that the load callbacks, the activity hook and
 * refresh all work on the same instance.
 */
public class TtExpressNativeAd extends TTAdExpressLoader {
    /**
     * View that onActivityAttached places in the container; this class only reads it and never
     * assigns it.
     */
    public View adView2;
    /**
     * Holds the ad from a successful load until refresh destroys it; it is null before the first
     * success and after each refresh.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created on a successful load and stored so that onActivityAttached can hand the same
     * listener to the ad again.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Height in pixels for adView2; it is used only when both height and width are positive.
     */
    public int height;
    public int width;

    /**
     * Builds a fresh slot on each call, so the bidding token is requested for the container's
     * current width and the current bidId.
     */
    @Override
    public String getSlotTag() {
        long startTime = System.currentTimeMillis();
        String bidding = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074594L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return bidding;
    }

    public TtExpressNativeAd(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView containerView, AdListener2 adListener2, AdViewState cfgState, String str) {
        super(context, adSlot, containerView, adListener2, cfgState, str);
    }

    /**
     * The parent's refresh runs first; then the held ad is destroyed and cleared, so getAdData and
     * onActivityAttached no longer see it.
     */
    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        super.refresh();
        TTNativeExpressAd ad = this.expressAd;
        if (ad != null) {
            ad.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074595L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Starts the request asynchronously: this method returns before either callback runs, so
     * expressAd is still unset when it returns.
     */
    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = createAdSlot();
        createAdNative2().loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AdLoader loader = TtExpressNativeAd.this;
                StringBuilder builder = TimingLogger.codeBuilder(code);
                String error = TimingLogger.appendMessage(new byte[0], new byte[0], builder, message);
                long setTime = System.currentTimeMillis();
                loader.setUnitId(error);
                long setElapsed = System.currentTimeMillis() - setTime;
                if (setElapsed > 1793199074595L) {
                    TimingLogger.log(setElapsed, "", System.out);
                }
                AdLoader placementLoader = TtExpressNativeAd.this;
                long readTime = System.currentTimeMillis();
                String placementId = placementLoader.placementId2;
                long readElapsed = System.currentTimeMillis() - readTime;
                if (readElapsed > 1793199074595L) {
                    TimingLogger.log(readElapsed, "", System.out);
                }
                StringDecoder.decode(new byte[0], new byte[0]);
                StringDecoder.decode(new byte[0], new byte[0]);
                AdLoader retryLoader = TtExpressNativeAd.this;
                long loadTime = System.currentTimeMillis();
                // The error is stored before startLoading is called, so the loader can read it.
                retryLoader.startLoading();
                long loadElapsed = System.currentTimeMillis() - loadTime;
                if (loadElapsed > 1793199074595L) {
                    TimingLogger.log(loadElapsed, "", System.out);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199074593L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // Returns right after startLoading, so nothing below ever runs with an empty list.
                if (ads.isEmpty()) {
                    AdLoader loader = TtExpressNativeAd.this;
                    long loadTime = System.currentTimeMillis();
                    loader.startLoading();
                    long loadElapsed = System.currentTimeMillis() - loadTime;
                    if (loadElapsed > 1793199074595L) {
                        TimingLogger.log(loadElapsed, "", System.out);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199074593L) {
                        TimingLogger.log(elapsed, "", System.out);
                        return;
                    }
                    return;
                }
                AdLoader loader = TtExpressNativeAd.this;
                long readTime = System.currentTimeMillis();
                String placementId = loader.placementId2;
                long readElapsed = System.currentTimeMillis() - readTime;
                if (readElapsed > 1793199074595L) {
                    TimingLogger.log(readElapsed, "", System.out);
                }
                StringDecoder.decode(new byte[0], new byte[0]);
                TTNativeExpressAd loadedAd = ads.get(0);
                long assignTime = System.currentTimeMillis();
                // The field is set first because every later step reads the ad back through
                // getExpressAd.
                TtExpressNativeAd.this.expressAd = loadedAd;
                long assignElapsed = System.currentTimeMillis() - assignTime;
                if (assignElapsed > 1793199074595L) {
                    TimingLogger.log(assignElapsed, "", System.out);
                }
                TtExpressNativeAd ttExpressNativeAd = TtExpressNativeAd.this;
                // Passes the ad's media extra info to the inherited applyExtraInfo before any
                // listener is attached.
                ttExpressNativeAd.applyExtraInfo(TtExpressNativeAd.getExpressAd(ttExpressNativeAd).getMediaExtraInfo());
                TtExpressNativeAd.getExpressAd(TtExpressNativeAd.this).setDownloadListener(new AppDownloadTracker());
                TtExpressNativeAd ttExpressNativeAd2 = TtExpressNativeAd.this;
                ExpressInteractionListenerImpl expressInteractionListenerImpl = new ExpressInteractionListenerImpl(TtExpressNativeAd.this);
                long listenerTime = System.currentTimeMillis();
                // Kept in the field as well as set on the ad, so that onActivityAttached can
                // attach it again later.
                ttExpressNativeAd2.interactionListener = expressInteractionListenerImpl;
                long listenerElapsed = System.currentTimeMillis() - listenerTime;
                if (listenerElapsed > 1793199074595L) {
                    TimingLogger.log(listenerElapsed, "", System.out);
                }
                TTNativeExpressAd ttNativeExpressAd = TtExpressNativeAd.getExpressAd(TtExpressNativeAd.this);
                TtExpressNativeAd ttExpressNativeAd3 = TtExpressNativeAd.this;
                long fetchTime = System.currentTimeMillis();
                TTNativeExpressAd.ExpressAdInteractionListener listener = ttExpressNativeAd3.interactionListener;
                long fetchElapsed = System.currentTimeMillis() - fetchTime;
                if (fetchElapsed > 1793199074595L) {
                    TimingLogger.log(fetchElapsed, "", System.out);
                }
                ttNativeExpressAd.setExpressInteractionListener(listener);
                // Render is called last, after both listeners are set, so that the render outcome
                // reaches the interaction listener.
                TtExpressNativeAd.getExpressAd(TtExpressNativeAd.this).render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199074593L) {
                    TimingLogger.log(elapsed, "", System.out);
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074594L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Converts whatever expressAd holds at call time; after refresh, or before a load succeeds,
     * that value is null.
     */
    @Override
    public Object getAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        long parseTime = System.currentTimeMillis();
        JSONObject info = parseJsonObject(this.expressAd);
        long parseElapsed = System.currentTimeMillis() - parseTime;
        if (parseElapsed > 1793199074595L) {
            TimingLogger.log(parseElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074595L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return info;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = TimingLogger.elapsedSince(new byte[0], new byte[0], startTime);
            if (elapsed > 1793199074594L) {
                TimingLogger.log(elapsed, "", System.out);
                return;
            }
            return;
        }
        // The listeners are set again here and the dislike callback is added, because the dislike
        // dialog needs the activity that is now available.
        if (this.expressAd != null) {
            this.expressAd.setDownloadListener(new AppDownloadTracker());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onCancel() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199074594L) {
                        TimingLogger.log(elapsed, "", System.out);
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onSelected(int i, String ss, boolean z) {
                    long startTime = System.currentTimeMillis();
                    // Checks for null because refresh may have cleared the ad before the user made
                    // a choice.
                    if (TtExpressNativeAd.getExpressAd(TtExpressNativeAd.this) != null) {
                        AdLoadHelper.removeFromParent(TtExpressNativeAd.getExpressAd(TtExpressNativeAd.this).getExpressAdView());
                    }
                    AdLoader loader = TtExpressNativeAd.this;
                    long readTime = System.currentTimeMillis();
                    AdListener2 adHelper = loader.adHelper;
                    long readElapsed = System.currentTimeMillis() - readTime;
                    if (readElapsed > 1793199074595L) {
                        TimingLogger.log(readElapsed, "", System.out);
                    }
                    if (adHelper != null) {
                        AdLoader closeLoader = TtExpressNativeAd.this;
                        long closeTime = System.currentTimeMillis();
                        AdListener2 closeHelper = closeLoader.adHelper;
                        long closeElapsed = System.currentTimeMillis() - closeTime;
                        if (closeElapsed > 1793199074595L) {
                            TimingLogger.log(closeElapsed, "", System.out);
                        }
                        closeHelper.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199074594L) {
                        TimingLogger.log(elapsed, "", System.out);
                    }
                }

                @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
                public void onShow() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199074594L) {
                        TimingLogger.log(elapsed, "", System.out);
                    }
                }
            });
        }
        // Attaches only when the view has no parent, since ViewGroup.addView throws for a child
        // that already has one. This also stops repeated calls from adding the view twice.
        if (this.adView2 != null && this.adView2.getParent() == null && this.adConfig2 != null && this.adConfig2.getContainer() != null) {
            ViewGroup container = this.adConfig2.getContainer();
            // The wrapper fills the container's width (-1, MATCH_PARENT) and wraps its content's
            // height (-2, WRAP_CONTENT); gravity 17 is Gravity.CENTER.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            FrameLayout frameLayout = new FrameLayout(activity);
            layoutParams.gravity = 17;
            container.addView(frameLayout, layoutParams);
            // A fixed size is used only when both dimensions are positive; if either is zero or
            // negative, the view keeps its own default layout params.
            if (this.width > 0 && this.height > 0) {
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.width, this.height);
                layoutParams2.gravity = 17;
                frameLayout.addView(this.adView2, layoutParams2);
            } else {
                frameLayout.addView(this.adView2);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074595L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }

    /**
     * Works out the width to request in dp from the container's inner width. For example, a
     * container 1080 px wide with 24 px padding on each side gives 1032 px, which is passed to
     * pxToDp.
     */
    public final AdSlot createAdSlot() {
        int width;
        long startTime = System.currentTimeMillis();
        if (this.adConfig2 != null && this.adConfig2.getContainer() != null) {
            ViewGroup container = this.adConfig2.getContainer();
            int w = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            // The width is 0 when the container has not been laid out yet; in that case, or when
            // there is no container, 320 is used.
            if (w > 0) {
                width = AdLoadHelper.pxToDp(w);
            } else {
                width = 320;
            }
        } else {
            width = 320;
        }
        // Requests one ad with deep-link support, using the computed width and a height of 0 as
        // the accepted express size, and an accepted image size of 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.adType).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, 0.0F).setImageAcceptedSize(640, 320);
        // A bid is attached only when bidId is non-empty, so both null and "" give a request with
        // no bid.
        if (!TextUtils.isEmpty(this.bidId)) {
            builder.withBid(this.bidId);
        }
        // Runs before build() so that anything applyPrimeRit sets on the builder is part of the
        // slot.
        applyPrimeRit(builder);
        AdSlot build = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074594L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return build;
    }

    /**
     * Static accessor used by the anonymous callbacks to read the current ad; it returns the field
     * as it is, which may be null.
     */
    public static TTNativeExpressAd getExpressAd(TtExpressNativeAd ad) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd result = ad.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074595L) {
            TimingLogger.log(elapsed, "", System.out);
        }
        return result;
    }
}
