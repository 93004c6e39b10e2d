/*
 * Requests one express feed ad from the ByteDance Pangle SDK, renders it, and places the rendered
 * view in the container held by the base loader. onAdLoaded2 builds the request with buildAdSlot
 * and starts the load. The nested listeners then store the ad, wire its listeners and call
 * render(). Render success records the view and its size and reports the ad as loaded, while any
 * load or render failure calls startLoading. The fields written by these callbacks are later read
 * by onActivityAttached, which attaches the view, and by refresh, which destroys the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.json.JSONObject;

public class ExpressAdLoader extends TTAdExpressLoader {
    /**
     * The single ad kept from the last successful load, taken as the first list entry. It is
     * replaced on each load, cleared by refresh, and null before any load, in which case getAdMeta
     * returns null and onActivityAttached skips listener wiring.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Rendered view delivered by onRenderSuccess; it stays null until a render succeeds, so
     * onActivityAttached has nothing to attach before then.
     */
    public View adView3;
    /**
     * Rendered width and height after floatToInt; both stay 0 until a render succeeds, and
     * onActivityAttached only uses explicit layout params when both are above 0.
     */
    public int adWidth;
    public int adHeight;
    /**
     * Kept on the instance so onActivityAttached can install the same click, show and render
     * callbacks on the ad again after it was first set during load.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the base loader, which owns the container, listener and
     * ids read later through adConfig2, adHelper, adType, bidId and placementId2.
     */
    public ExpressAdLoader(Context context, AdSlot2 adSlot2, AdConfig4.AdContainerView adContainerView, AdListener2 adListener2, AdViewState adViewState, String str) {
        super(context, adSlot2, adContainerView, adListener2, adViewState, str);
    }

    /**
     * Static accessor used by the nested listeners to read expressAd; it returns the field as it
     * is at call time, so it yields null after refresh has run.
     */
    public static TTNativeExpressAd getExpressAd(ExpressAdLoader loader) {
        long startNs = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = loader.expressAd;
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
        return tTNativeExpressAd;
    }

    /**
     * Returns the SDK bidding token for the same request buildAdSlot would send, so the token
     * matches the slot's code id, bid id and accepted size at the moment of the call.
     */
    @Override
    public String getSlotTag() {
        long startNs = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
        return result;
    }

    /**
     * Clears the current ad so a later load starts from nothing.
     */
    @Override
    public void refresh() {
        long startNs = System.currentTimeMillis();
        // The base refresh runs first; afterwards the ad is destroyed and the field nulled, so
        // getAdMeta returns null and onActivityAttached does no wiring until a new load stores
        // another ad.
        super.refresh();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.destroy();
            this.expressAd = null;
        }
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
    }

    /**
     * Reports this loader as the FEED ad type regardless of state.
     */
    @Override
    public AdType getLoadCallback() {
        long startNs = System.currentTimeMillis();
        AdType adType = AdType.FEED;
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
        return adType;
    }

    /**
     * Starts an asynchronous load; the result arrives later through the listener below, and the ad
     * is reported as loaded only after render success, not when the SDK returns it.
     */
    @Override
    public void onAdLoaded2() {
        long startNs = System.currentTimeMillis();
        // The slot is built once before the request, so the container width at this moment fixes
        // the accepted size for the whole load.
        AdSlot buildAdSlot = buildAdSlot();
        TTAdNative.NativeExpressAdListener loadListener = new TTAdNative.NativeExpressAdListener() {
            // Load failure: builds a message from the numeric code and the SDK message, hands it
            // to setUnitId, then calls startLoading.
            @Override
            public void onError(int code, String message) {
                long startNs = System.currentTimeMillis();
                ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                StringBuilder errorBuilder = TimingLogger.formatErrorCode(code);
                String errorMessage = TimingLogger.composeMessage(new byte[]{}, new byte[]{}, errorBuilder, message);
                long startNs2 = System.currentTimeMillis();
                // The composed text combines the formatted code with the SDK message and is passed
                // to setUnitId exactly as built.
                expressAdLoader.setUnitId(errorMessage);
                long durationNs = System.currentTimeMillis() - startNs2;
                if (durationNs > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs, "", System.out);
                }
                ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                long startNs3 = System.currentTimeMillis();
                String placementId = expressAdLoader2.placementId2;
                long durationNs2 = System.currentTimeMillis() - startNs3;
                if (durationNs2 > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs2, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ExpressAdLoader expressAdLoader3 = ExpressAdLoader.this;
                long startNs4 = System.currentTimeMillis();
                // Failure is handled the same way as an empty result: control goes to startLoading
                // and no ad is stored.
                expressAdLoader3.startLoading();
                long durationNs3 = System.currentTimeMillis() - startNs4;
                if (durationNs3 > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs3, "", System.out);
                }
                long durationNs4 = System.currentTimeMillis() - startNs;
                if (durationNs4 > 1793199074620L) {
                    TimingLogger.logElapsed(durationNs4, "", System.out);
                }
            }

            // Load success: the slot asks for one ad, and only the first entry of the list is ever
            // used.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startNs = System.currentTimeMillis();
                // An empty list counts as a failure; startLoading is called and expressAd keeps
                // whatever value it had.
                if (ads.isEmpty()) {
                    ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                    long startNs2 = System.currentTimeMillis();
                    expressAdLoader.startLoading();
                    long durationNs = System.currentTimeMillis() - startNs2;
                    if (durationNs > 1793199074621L) {
                        TimingLogger.logElapsed(durationNs, "", System.out);
                    }
                    long durationNs2 = System.currentTimeMillis() - startNs;
                    if (durationNs2 > 1793199074620L) {
                        TimingLogger.logElapsed(durationNs2, "", System.out);
                    }
                    return;
                }
                ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                long startNs3 = System.currentTimeMillis();
                String placementId = expressAdLoader2.placementId2;
                long durationNs3 = System.currentTimeMillis() - startNs3;
                if (durationNs3 > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs3, "", System.out);
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ExpressAdLoader expressAdLoader3 = ExpressAdLoader.this;
                // Stores the first ad before any further step, because every later call here reads
                // it back through getExpressAd.
                TTNativeExpressAd tTNativeExpressAd = ads.get(0);
                long startNs4 = System.currentTimeMillis();
                expressAdLoader3.expressAd = tTNativeExpressAd;
                long durationNs4 = System.currentTimeMillis() - startNs4;
                if (durationNs4 > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs4, "", System.out);
                }
                ExpressAdLoader expressAdLoader4 = ExpressAdLoader.this;
                // Hands the ad's media extra info to applyExtraInfo before rendering, so that data
                // is in place before the render callbacks report anything.
                expressAdLoader4.applyExtraInfo(ExpressAdLoader.getExpressAd(expressAdLoader4).getMediaExtraInfo());
                // A fresh AppDownloadTracker is installed here; onActivityAttached installs
                // another one on the same ad later.
                ExpressAdLoader.getExpressAd(ExpressAdLoader.this).setDownloadListener(new AppDownloadTracker());
                ExpressAdLoader expressAdLoader7 = ExpressAdLoader.this;
                // Render and interaction callbacks: each one forwards to adHelper only when
                // adHelper is not null, so a missing listener silently drops the event.
                TTNativeExpressAd.ExpressAdInteractionListener adInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Click is forwarded as onAdClicked; the view and type arguments are ignored.
                    public void onAdClicked(View view, int type) {
                        long startNs = System.currentTimeMillis();
                        ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                        long startNs2 = System.currentTimeMillis();
                        AdListener2 adListener = expressAdLoader.adHelper;
                        long durationNs = System.currentTimeMillis() - startNs2;
                        if (durationNs > 1793199074621L) {
                            TimingLogger.logElapsed(durationNs, "", System.out);
                        }
                        if (adListener != null) {
                            ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                            long startNs3 = System.currentTimeMillis();
                            AdListener2 adListener2 = expressAdLoader2.adHelper;
                            long durationNs2 = System.currentTimeMillis() - startNs3;
                            if (durationNs2 > 1793199074621L) {
                                TimingLogger.logElapsed(durationNs2, "", System.out);
                            }
                            adListener2.onAdClicked();
                        }
                        long durationNs3 = System.currentTimeMillis() - startNs;
                        if (durationNs3 > 1793199074619L) {
                            TimingLogger.logElapsed(durationNs3, "", System.out);
                        }
                    }

                    // Show is forwarded to adHelper as onAdRequested; the view and type arguments
                    // are ignored.
                    public void onAdShow(View view, int type) {
                        long startNs = System.currentTimeMillis();
                        ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                        long startNs2 = System.currentTimeMillis();
                        AdListener2 adListener = expressAdLoader.adHelper;
                        long durationNs = System.currentTimeMillis() - startNs2;
                        if (durationNs > 1793199074621L) {
                            TimingLogger.logElapsed(durationNs, "", System.out);
                        }
                        if (adListener != null) {
                            ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                            long startNs3 = System.currentTimeMillis();
                            AdListener2 adListener2 = expressAdLoader2.adHelper;
                            long durationNs2 = System.currentTimeMillis() - startNs3;
                            if (durationNs2 > 1793199074621L) {
                                TimingLogger.logElapsed(durationNs2, "", System.out);
                            }
                            adListener2.onAdRequested();
                        }
                        long durationNs3 = System.currentTimeMillis() - startNs;
                        if (durationNs3 > 1793199074619L) {
                            TimingLogger.logElapsed(durationNs3, "", System.out);
                        }
                    }

                    // Render failure follows the same path as a load error: composed
                    // code-and-message text to setUnitId, then startLoading; adView3 and the size
                    // fields are left unchanged.
                    public void onRenderFail(View view, String msg, int code) {
                        long startNs = System.currentTimeMillis();
                        ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                        long startNs2 = System.currentTimeMillis();
                        String placementId = expressAdLoader.placementId2;
                        long durationNs = System.currentTimeMillis() - startNs2;
                        if (durationNs > 1793199074621L) {
                            TimingLogger.logElapsed(durationNs, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                        StringBuilder errorBuilder = TimingLogger.formatErrorCode(code);
                        String errorMessage = TimingLogger.composeMessage(new byte[]{}, new byte[]{}, errorBuilder, msg);
                        long startNs3 = System.currentTimeMillis();
                        expressAdLoader2.setUnitId(errorMessage);
                        long durationNs2 = System.currentTimeMillis() - startNs3;
                        if (durationNs2 > 1793199074621L) {
                            TimingLogger.logElapsed(durationNs2, "", System.out);
                        }
                        ExpressAdLoader expressAdLoader3 = ExpressAdLoader.this;
                        long startNs4 = System.currentTimeMillis();
                        // Nothing here clears expressAd, so the failed ad stays stored after this
                        // call.
                        expressAdLoader3.startLoading();
                        long durationNs3 = System.currentTimeMillis() - startNs4;
                        if (durationNs3 > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs3, "", System.out);
                        }
                        long durationNs4 = System.currentTimeMillis() - startNs;
                        if (durationNs4 > 1793199074619L) {
                            TimingLogger.logElapsed(durationNs4, "", System.out);
                        }
                    }

                    // Render success is the only place adView3, adWidth and adHeight are written,
                    // and it happens before adHelper is told the ad loaded, so a listener reacting
                    // to onAdLoaded already sees the view and size.
                    public void onRenderSuccess(View view, float width, float height) {
                        long startNs0 = System.currentTimeMillis();
                        ExpressAdLoader expressAdLoader = ExpressAdLoader.this;
                        long startNs = System.currentTimeMillis();
                        expressAdLoader.adView3 = view;
                        long durationNs = System.currentTimeMillis() - startNs;
                        if (durationNs > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs, "", System.out);
                        }
                        ExpressAdLoader expressAdLoader2 = ExpressAdLoader.this;
                        // The SDK reports the rendered size as floats; floatToInt turns them into
                        // the int pixel values later used for layout params.
                        int renderedWidth = AdLoadHelper.floatToInt(width);
                        long startNs2 = System.currentTimeMillis();
                        expressAdLoader2.adWidth = renderedWidth;
                        long durationNs2 = System.currentTimeMillis() - startNs2;
                        if (durationNs2 > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs2, "", System.out);
                        }
                        ExpressAdLoader expressAdLoader3 = ExpressAdLoader.this;
                        int renderedHeight = AdLoadHelper.floatToInt(height);
                        long startNs3 = System.currentTimeMillis();
                        expressAdLoader3.adHeight = renderedHeight;
                        long durationNs3 = System.currentTimeMillis() - startNs3;
                        if (durationNs3 > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs3, "", System.out);
                        }
                        ExpressAdLoader expressAdLoader4 = ExpressAdLoader.this;
                        long startNs4 = System.currentTimeMillis();
                        String placementId = expressAdLoader4.placementId2;
                        long durationNs4 = System.currentTimeMillis() - startNs4;
                        if (durationNs4 > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs4, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        ExpressAdLoader expressAdLoader5 = ExpressAdLoader.this;
                        long startNs5 = System.currentTimeMillis();
                        AdListener2 adListener = expressAdLoader5.adHelper;
                        long durationNs5 = System.currentTimeMillis() - startNs5;
                        if (durationNs5 > 1793199074622L) {
                            TimingLogger.logElapsed(durationNs5, "", System.out);
                        }
                        // onAdLoaded is sent only here, after rendering, never straight from
                        // onNativeExpressAdLoad.
                        if (adListener != null) {
                            ExpressAdLoader expressAdLoader6 = ExpressAdLoader.this;
                            long startNs6 = System.currentTimeMillis();
                            AdListener2 adListener2 = expressAdLoader6.adHelper;
                            long durationNs6 = System.currentTimeMillis() - startNs6;
                            if (durationNs6 > 1793199074622L) {
                                TimingLogger.logElapsed(durationNs6, "", System.out);
                            }
                            adListener2.onAdLoaded();
                        }
                        long durationNs7 = System.currentTimeMillis() - startNs0;
                        if (durationNs7 > 1793199074619L) {
                            TimingLogger.logElapsed(durationNs7, "", System.out);
                        }
                    }
                };
                long startNs9 = System.currentTimeMillis();
                // The listener is stored on the loader before it is installed, so
                // onActivityAttached can reinstall the same instance later.
                expressAdLoader7.interactionListener = adInteractionListener;
                long durationNs8 = System.currentTimeMillis() - startNs9;
                if (durationNs8 > 1793199074621L) {
                    TimingLogger.logElapsed(durationNs8, "", System.out);
                }
                TTNativeExpressAd loadedAd = ExpressAdLoader.getExpressAd(ExpressAdLoader.this);
                ExpressAdLoader expressAdLoader8 = ExpressAdLoader.this;
                long startNs10 = System.currentTimeMillis();
                TTNativeExpressAd.ExpressAdInteractionListener listener = expressAdLoader8.interactionListener;
                long durationNs9 = System.currentTimeMillis() - startNs10;
                if (durationNs9 > 1793199074622L) {
                    TimingLogger.logElapsed(durationNs9, "", System.out);
                }
                // Listeners must be set before render() below, otherwise the render result
                // callbacks would have no receiver.
                loadedAd.setExpressInteractionListener(listener);
                // Rendering is asynchronous; its outcome arrives through onRenderSuccess or
                // onRenderFail above.
                ExpressAdLoader.getExpressAd(ExpressAdLoader.this).render();
                long durationNs11 = System.currentTimeMillis() - startNs;
                if (durationNs11 > 1793199074620L) {
                    TimingLogger.logElapsed(durationNs11, "", System.out);
                }
            }
        };
        // The request is sent to a new native instance made by createAdNative2, using the slot
        // built at the start of this method.
        createAdNative2().loadNativeExpressAd(buildAdSlot, loadListener);
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
    }

    /**
     * Returns a JSON object read out of the stored ad, or null when no ad is held; failures in the
     * reflective reads are not caught here and propagate to the caller.
     */
    @Override
    public Object getAdMeta() throws Throwable {
        long startNs = System.currentTimeMillis();
        long startNs2 = System.currentTimeMillis();
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        JSONObject adMeta;
        // No ad yet, or refresh already ran, gives null without touching reflection.
        if (tTNativeExpressAd == null) {
            adMeta = null;
            long durationNs = System.currentTimeMillis() - startNs2;
            if (durationNs > 1793199074621L) {
                TimingLogger.logElapsed(durationNs, "", System.out);
            }
        } else {
            // Reads a JSON object held deep inside the SDK's ad through reflection
            adMeta = (JSONObject) ReflectUtil.unwrap(ReflectUtil.unwrap(ReflectUtil.unwrap(tTNativeExpressAd)
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).value)
                    .getField(StringDecoder.decode(new byte[]{}, new byte[]{})).value)
                    .getFieldValue(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
            long durationNs = System.currentTimeMillis() - startNs2;
            if (durationNs > 1793199074621L) {
                TimingLogger.logElapsed(durationNs, "", System.out);
            }
        }
        long durationNs2 = System.currentTimeMillis() - startNs;
        if (durationNs2 > 1793199074621L) {
            TimingLogger.logElapsed(durationNs2, "", System.out);
        }
        return adMeta;
    }

    /**
     * Binds the loaded ad to a visible activity: reinstalls listeners, sets the dislike callback,
     * and adds the rendered view to the container if it is not already attached.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        long startNs = System.currentTimeMillis();
        // A null activity returns at once, so neither listeners nor the view are touched.
        if (activity == null) {
            long durationNs = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, startNs);
            if (durationNs > 1793199074621L) {
                TimingLogger.logElapsed(durationNs, "", System.out);
            }
            return;
        }
        // Listener wiring is skipped when no ad is held, but the view step below still runs on its
        // own check.
        TTNativeExpressAd tTNativeExpressAd = this.expressAd;
        if (tTNativeExpressAd != null) {
            tTNativeExpressAd.setDownloadListener(new AppDownloadTracker());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            // The dislike callback needs the activity, which is why it is set here and not during
            // load; the callback receives this loader.
            this.expressAd.setDislikeCallback(activity, new DislikeCallback(this));
        }
        View view = this.adView3;
        // The parent check keeps the view from being added twice, since Android's addView throws
        // when a child already has a parent; a view added earlier is left where it is.
        if (view != null && view.getParent() == null) {
            AdViewState container = ((AdLoader) this).adConfig2;
            if (container != null && container.getContainer() != null) {
                ViewGroup viewGroup = ((AdLoader) this).adConfig2.getContainer();
                // Explicit size is used only when both rendered sides are positive. For example, 0
                // by 0 before any render success falls back to addView without layout params.
                if (this.adWidth > 0 && this.adHeight > 0) {
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.adWidth, this.adHeight);
                    viewGroup.addView(this.adView3, layoutParams);
                } else {
                    viewGroup.addView(this.adView3);
                }
            }
        }
        long durationNs14 = System.currentTimeMillis() - startNs;
        if (durationNs14 > 1793199074621L) {
            TimingLogger.logElapsed(durationNs14, "", System.out);
        }
    }

    /**
     * Builds the request shared by onAdLoaded2 and getSlotTag: code id from the base loader's
     * adType, deep links on, one ad, icon style, and an accepted express size computed from the
     * container.
     */
    public final AdSlot buildAdSlot() {
        long startNs = System.currentTimeMillis();
        AdViewState container = ((AdLoader) this).adConfig2;
        // Accepted width in dp, capped at 100
        int acceptedWidth = 100;
        if (container != null && container.getContainer() != null) {
            ViewGroup viewGroup = ((AdLoader) this).adConfig2.getContainer();
            // Usable width is the container width minus left and right padding, in pixels; it is 0
            // or less while the container has not been laid out yet.
            int contentWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (contentWidth > 0) {
                // With no container or no positive width the default of 100 stays. Otherwise the
                // width is converted to dp and capped, so 360 dp becomes 100 and 80 dp stays 80.
                acceptedWidth = Math.min(AdLoadHelper.pxToDp(contentWidth), 100);
            }
        }
        // Accepted height is passed as 0 alongside the computed width, and exactly one ad is
        // requested, which matches the use of only the first result in the load listener.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(((AdLoader) this).adType)
                .setSupportDeepLink(true).setAdCount(1).supportIconStyle().setExpressViewAcceptedSize(acceptedWidth, 0.0F);
        // TextUtils.isEmpty is true for both null and "", so the bid id is attached only when the
        // base loader holds a non-empty one.
        if (!TextUtils.isEmpty(super.bidId)) {
            builder.withBid(super.bidId);
        }
        // applyPrimeRit receives the builder before build(), so any settings it adds end up in the
        // returned slot.
        applyPrimeRit(builder);
        AdSlot build = builder.build();
        long durationNs = System.currentTimeMillis() - startNs;
        if (durationNs > 1793199074621L) {
            TimingLogger.logElapsed(durationNs, "", System.out);
        }
        return build;
    }
}
