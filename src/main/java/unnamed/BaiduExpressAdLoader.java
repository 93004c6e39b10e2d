/*
 * Loads one Baidu template feed ad through BaiduNativeManager, passes its lifecycle events to the
 * AdListener2 held as adHelper, and places the rendered view in the host container. requestAd
 * starts the load. On success, the first response is kept in expressResponse, its price is
 * reported, listeners are attached and render() is called; only a successful render reports
 * onAdLoaded. Each of the four load-failure callbacks (no ad, native failure, empty list, render
 * failure) passes a message to setUnitId and then calls startLoading. onActivityAttached needs a
 * held, available response and a container before it binds the activity and adds the view. Most
 * steps sit inside timing blocks that pass the elapsed milliseconds to PerfLogger.log only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.List;

/**
 * 百度新模版广告
 */
public class BaiduExpressAdLoader extends BaseAdLoader2 {
    /**
     * First response from the latest non-empty onNativeLoad. It stays null until then, and an
     * empty result leaves it unchanged. onActivityAttached, getAdObject and readResponseField all
     * read it, so each must handle null.
     */
    public ExpressResponse expressResponse;
    // Set once onAdClosed has been reported, so it is reported only once
    public boolean closed = false;

    /**
     * Built once in the constructor and reused by every requestAd call. Each call also sets the
     * app id again before loading.
     */
    public final BaiduNativeManager nativeManager;

    /**
     * The superclass constructor must run first, because the manager is then built with the
     * inherited adType as the superclass left it.
     */
    public BaiduExpressAdLoader(Context context, AdSlot2 AdSlotConfig,
                                AdConfig4.AdContainerView adConfig, AdListener2 adHelper, AdViewState adLoader, String placementId) {
        super(context, AdSlotConfig, adConfig, adHelper, adLoader, placementId);
        nativeManager = new BaiduNativeManager(context, adType);
    }

    @Override
    public AdType getAdType() {
        {
            // Timing pattern used throughout. The start time is taken, the wrapped step runs, and
            // the difference is sent to PerfLogger.log only above the threshold constant. It never
            // changes the returned value or the control flow.
            long startTimeQ6 = System.currentTimeMillis();
            // Always FEED, whatever the slot or response, so callers treat this loader as a feed
            // ad.
            AdType localVar = AdType.FEED;
            long elapsedQ6 = (System.currentTimeMillis() - startTimeQ6);
            if (elapsedQ6 > 1793199086979L) PerfLogger.log(elapsedQ6, "", System.out);
            return localVar;
        }
    }

    @Override
    public boolean checkAvailable() {
        {
            long startTimeQ7 = System.currentTimeMillis();
            // The superclass check runs for its effects, but its result is discarded. This
            // override returns true on every call, so the real availability check happens in
            // onActivityAttached.
            super.checkAvailable();
            long elapsedQ7 = (System.currentTimeMillis() - startTimeQ7);
            if (elapsedQ7 > 1793199086979L) PerfLogger.log(elapsedQ7, "", System.out);
            return true;
        }
    }

    @Override
    public void requestAd() {
        {
            long startTimeQ9 = System.currentTimeMillis();
            // Request parameters come from the inherited createRequestBuilder, so per-slot
            // settings are decided there and not here.
            RequestParameters requestParametersQ8 = createRequestBuilder().build();
            // The app id is read from the global config at each request, so a changed config
            // applies to the next load.
            nativeManager.setAppSid(AppHelper.getConfig().getAppId());
            // The load is asynchronous. requestAd returns right after registering this listener,
            // and every outcome arrives later through the callbacks below.
            nativeManager.loadExpressAd(requestParametersQ8, new BaiduNativeManager.ExpressAdListener() {
                // The SDK has no ad. The code i and message s are combined into one failure text;
                // the response argument is ignored.
                @Override
                public void onNoAd(int i, String s, ExpressResponse expressResponse) {
                    {
                        long startTimeQ13 = System.currentTimeMillis();
                        // codeBuilder turns the numeric code into a StringBuilder, and
                        // buildMessage joins it with s. Example: code 403 and message "none" both
                        // end up in lvText.
                        StringBuilder lvTitle = PerfLogger.codeBuilder(i);
                        String lvText = PerfLogger.buildMessage(new byte[]{}, new byte[]{}, lvTitle, s);
                        {
                            long startTimeQ15 = System.currentTimeMillis();
                            String placementIdQ16 = placementId2;
                            long elapsedQ15 = (System.currentTimeMillis() - startTimeQ15);
                            if (elapsedQ15 > 1793199086979L) PerfLogger.log(elapsedQ15, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        {
                            long startTimeQ18 = System.currentTimeMillis();
                            // The failure text is stored before startLoading runs. The same
                            // two-step order ends every load-failure path in this listener.
                            setUnitId(lvText);
                            long elapsedQ18 = (System.currentTimeMillis() - startTimeQ18);
                            if (elapsedQ18 > 1793199086979L) PerfLogger.log(elapsedQ18, "", System.out);
                        }
                        {
                            long startTimeQ19 = System.currentTimeMillis();
                            startLoading();
                            long elapsedQ19 = (System.currentTimeMillis() - startTimeQ19);
                            if (elapsedQ19 > 1793199086979L) PerfLogger.log(elapsedQ19, "", System.out);
                        }
                        long elapsedQ13 = (System.currentTimeMillis() - startTimeQ13);
                        if (elapsedQ13 > 1793199086979L) PerfLogger.log(elapsedQ13, "", System.out);
                    }
                }

                // Native failure follows exactly the same path as onNoAd: build a message from i
                // and s, pass it to setUnitId, then call startLoading.
                @Override
                public void onNativeFail(int i, String s, ExpressResponse expressResponse) {
                    {
                        long startTimeQ150 = System.currentTimeMillis();
                        StringBuilder lvTitle = PerfLogger.codeBuilder(i);
                        String lvText = PerfLogger.buildMessage(new byte[]{}, new byte[]{}, lvTitle, s);
                        {
                            long startTimeQ151 = System.currentTimeMillis();
                            String placementIdQ152 = placementId2;
                            long elapsedQ151 = (System.currentTimeMillis() - startTimeQ151);
                            if (elapsedQ151 > 1793199086979L) PerfLogger.log(elapsedQ151, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        {
                            long startTimeQ153 = System.currentTimeMillis();
                            setUnitId(lvText);
                            long elapsedQ153 = (System.currentTimeMillis() - startTimeQ153);
                            if (elapsedQ153 > 1793199086979L) PerfLogger.log(elapsedQ153, "", System.out);
                        }
                        {
                            long startTimeQ154 = System.currentTimeMillis();
                            startLoading();
                            long elapsedQ154 = (System.currentTimeMillis() - startTimeQ154);
                            if (elapsedQ154 > 1793199086979L) PerfLogger.log(elapsedQ154, "", System.out);
                        }
                        long elapsedQ150 = (System.currentTimeMillis() - startTimeQ150);
                        if (elapsedQ150 > 1793199086979L) PerfLogger.log(elapsedQ150, "", System.out);
                    }
                }

                // Success callback. The list can still be empty, and only its first element is
                // used.
                @Override
                public void onNativeLoad(List<ExpressResponse> list) {
                    {
                        long startTimeQ20 = System.currentTimeMillis();
                        {
                            long startTimeQ22 = System.currentTimeMillis();
                            String placementIdQ23 = placementId2;
                            long elapsedQ22 = (System.currentTimeMillis() - startTimeQ22);
                            if (elapsedQ22 > 1793199086979L) PerfLogger.log(elapsedQ22, "", System.out);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // An empty list counts as a failure. The method returns before assigning
                        // expressResponse, so any earlier response stays in place.
                        if (list.size() == 0) {
                            {
                                long startTimeQ27 = System.currentTimeMillis();
                                setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long elapsedQ27 = (System.currentTimeMillis() - startTimeQ27);
                                if (elapsedQ27 > 1793199086979L) PerfLogger.log(elapsedQ27, "", System.out);
                            }
                            {
                                long startTimeQ28 = System.currentTimeMillis();
                                startLoading();
                                long elapsedQ28 = (System.currentTimeMillis() - startTimeQ28);
                                if (elapsedQ28 > 1793199086979L) PerfLogger.log(elapsedQ28, "", System.out);
                            }
                            long elapsedQ20 = (System.currentTimeMillis() - startTimeQ20);
                            if (elapsedQ20 > 1793199086978L) PerfLogger.log(elapsedQ20, "", System.out);
                            return;
                        }
                        {
                            long startTimeQ31 = System.currentTimeMillis();
                            // Only index 0 is kept. Example: with three responses, the second and
                            // third are dropped and never rendered.
                            expressResponse = list.get(0);
                            long elapsedQ31 = (System.currentTimeMillis() - startTimeQ31);
                            if (elapsedQ31 > 1793199086979L) PerfLogger.log(elapsedQ31, "", System.out);
                        }
                        // Price and level are reported before rendering, so the bid is reported
                        // even if render fails afterward.
                        reportEcpm(expressResponse.getPECPM(), expressResponse.getECPMLevel());
                        // All listeners are set on the response before render() is called at the
                        // end of this method.
                        expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                            // Render failure uses the same setUnitId-then-startLoading path. In
                            // this case adHelper.onAdLoaded is never called for this response.
                            @Override
                            public void onAdRenderFail(View view, String s, int i) {
                                {
                                    long startTimeQ36 = System.currentTimeMillis();
                                    StringBuilder lvTitle = PerfLogger.codeBuilder(i);
                                    String lvText = PerfLogger.buildMessage(new byte[]{}, new byte[]{}, lvTitle, s);
                                    {
                                        long startTimeQ38 = System.currentTimeMillis();
                                        String placementIdQ39 = placementId2;
                                        long elapsedQ38 = (System.currentTimeMillis() - startTimeQ38);
                                        if (elapsedQ38 > 1793199086979L) PerfLogger.log(elapsedQ38, "", System.out);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    {
                                        long startTimeQ41 = System.currentTimeMillis();
                                        setUnitId(lvText);
                                        long elapsedQ41 = (System.currentTimeMillis() - startTimeQ41);
                                        if (elapsedQ41 > 1793199086979L) PerfLogger.log(elapsedQ41, "", System.out);
                                    }
                                    {
                                        long startTimeQ42 = System.currentTimeMillis();
                                        startLoading();
                                        long elapsedQ42 = (System.currentTimeMillis() - startTimeQ42);
                                        if (elapsedQ42 > 1793199086979L) PerfLogger.log(elapsedQ42, "", System.out);
                                    }
                                    long elapsedQ36 = (System.currentTimeMillis() - startTimeQ36);
                                    if (elapsedQ36 > 1793199086978L) PerfLogger.log(elapsedQ36, "", System.out);
                                }
                            }

                            // The width and height the SDK reports are ignored. The load counts as
                            // complete only here, after rendering, not when onNativeLoad arrives.
                            @Override
                            public void onAdRenderSuccess(View view, float v, float v1) {
                                {
                                    long startTimeQ44 = System.currentTimeMillis();
                                    {
                                        long startTimeQ46 = System.currentTimeMillis();
                                        String placementIdQ47 = placementId2;
                                        long elapsedQ46 = (System.currentTimeMillis() - startTimeQ46);
                                        if (elapsedQ46 > 1793199086979L) PerfLogger.log(elapsedQ46, "", System.out);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // adHelper may be null. Without a listener, events are dropped
                                    // silently here and in the other interaction callbacks.
                                    if (null != adHelper) {
                                        {
                                            long startTimeQ52 = System.currentTimeMillis();
                                            adHelper.onAdLoaded();
                                            long elapsedQ52 = (System.currentTimeMillis() - startTimeQ52);
                                            if (elapsedQ52 > 1793199086979L) PerfLogger.log(elapsedQ52, "", System.out);
                                        }
                                    }
                                    long elapsedQ44 = (System.currentTimeMillis() - startTimeQ44);
                                    if (elapsedQ44 > 1793199086978L) PerfLogger.log(elapsedQ44, "", System.out);
                                }
                            }

                            // Exposure is forwarded to the host listener as onAdShown.
                            @Override
                            public void onAdExposed() {
                                {
                                    long startTimeQ54 = System.currentTimeMillis();
                                    {
                                        long startTimeQ56 = System.currentTimeMillis();
                                        String placementIdQ57 = placementId2;
                                        long elapsedQ56 = (System.currentTimeMillis() - startTimeQ56);
                                        if (elapsedQ56 > 1793199086979L) PerfLogger.log(elapsedQ56, "", System.out);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (null != adHelper) {
                                        {
                                            long startTimeQ62 = System.currentTimeMillis();
                                            adHelper.onAdShown();
                                            long elapsedQ62 = (System.currentTimeMillis() - startTimeQ62);
                                            if (elapsedQ62 > 1793199086979L) PerfLogger.log(elapsedQ62, "", System.out);
                                        }
                                    }
                                    long elapsedQ54 = (System.currentTimeMillis() - startTimeQ54);
                                    if (elapsedQ54 > 1793199086978L) PerfLogger.log(elapsedQ54, "", System.out);
                                }
                            }

                            // Click is forwarded to the host listener as onAdClicked.
                            @Override
                            public void onAdClick() {
                                {
                                    long startTimeQ64 = System.currentTimeMillis();
                                    {
                                        long startTimeQ66 = System.currentTimeMillis();
                                        String placementIdQ67 = placementId2;
                                        long elapsedQ66 = (System.currentTimeMillis() - startTimeQ66);
                                        if (elapsedQ66 > 1793199086979L) PerfLogger.log(elapsedQ66, "", System.out);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (null != adHelper) {
                                        {
                                            long startTimeQ72 = System.currentTimeMillis();
                                            adHelper.onAdClicked();
                                            long elapsedQ72 = (System.currentTimeMillis() - startTimeQ72);
                                            if (elapsedQ72 > 1793199086979L) PerfLogger.log(elapsedQ72, "", System.out);
                                        }
                                    }
                                    long elapsedQ64 = (System.currentTimeMillis() - startTimeQ64);
                                    if (elapsedQ64 > 1793199086978L) PerfLogger.log(elapsedQ64, "", System.out);
                                }
                            }

                            // Nothing is forwarded for this click type. The callback only records
                            // its timing, through elapsedSince with its start time.
                            @Override
                            public void onAdUnionClick() {
                                {
                                    long startTimeQ74 = System.currentTimeMillis();
                                    {
                                        long startTimeQ76 = System.currentTimeMillis();
                                        String placementIdQ77 = placementId2;
                                        long elapsedQ76 = (System.currentTimeMillis() - startTimeQ76);
                                        if (elapsedQ76 > 1793199086979L) PerfLogger.log(elapsedQ76, "", System.out);
                                    }
                                    long elapsedQ74 = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeQ74);
                                    if (elapsedQ74 > 1793199086978L) PerfLogger.log(elapsedQ74, "", System.out);
                                }
                            }
                        });
                        // Dislike handling is delegated to DislikeListenerImpl, which receives
                        // this loader as the outer instance.
                        expressResponse.setAdDislikeListener(new DislikeListenerImpl(BaiduExpressAdLoader.this));
                        expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                            // The parameter shadows the field of the same name. The body uses
                            // neither, only adHelper and closed.
                            @Override
                            public void onAdClose(ExpressResponse expressResponse) {
                                {
                                    long startTimeQ85 = System.currentTimeMillis();
                                    {
                                        long startTimeQ87 = System.currentTimeMillis();
                                        String placementIdQ88 = placementId2;
                                        long elapsedQ87 = (System.currentTimeMillis() - startTimeQ87);
                                        if (elapsedQ87 > 1793199086979L) PerfLogger.log(elapsedQ87, "", System.out);
                                    }
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // Both conditions are needed. Example: two close callbacks
                                    // give one onAdClosed, because the second sees closed true.
                                    // When adHelper is null, closed is never set.
                                    if (null != adHelper && !closed) {
                                        {
                                            long startTimeQ93 = System.currentTimeMillis();
                                            adHelper.onAdClosed();
                                            long elapsedQ93 = (System.currentTimeMillis() - startTimeQ93);
                                            if (elapsedQ93 > 1793199086979L) PerfLogger.log(elapsedQ93, "", System.out);
                                        }
                                        closed = true;
                                    }
                                    long elapsedQ85 = (System.currentTimeMillis() - startTimeQ85);
                                    if (elapsedQ85 > 1793199086978L) PerfLogger.log(elapsedQ85, "", System.out);
                                }
                            }
                        });
                        // Rendering leads to one of the render callbacks above. That callback
                        // decides between onAdLoaded and the failure path.
                        expressResponse.render();
                        long elapsedQ20 = (System.currentTimeMillis() - startTimeQ20);
                        if (elapsedQ20 > 1793199086978L) PerfLogger.log(elapsedQ20, "", System.out);
                    }
                }

                // Video download success is only timed, and nothing is forwarded.
                @Override
                public void onVideoDownloadSuccess() {
                    {
                        long startTimeQ95 = System.currentTimeMillis();
                        {
                            long startTimeQ97 = System.currentTimeMillis();
                            String placementIdQ98 = placementId2;
                            long elapsedQ97 = (System.currentTimeMillis() - startTimeQ97);
                            if (elapsedQ97 > 1793199086979L) PerfLogger.log(elapsedQ97, "", System.out);
                        }
                        long elapsedQ95 = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeQ95);
                        if (elapsedQ95 > 1793199086979L) PerfLogger.log(elapsedQ95, "", System.out);
                    }
                }

                // Video download failure is also only timed. It does not reach the failure path
                // used by the load callbacks.
                @Override
                public void onVideoDownloadFailed() {
                    {
                        long startTimeQ103 = System.currentTimeMillis();
                        {
                            long startTimeQ105 = System.currentTimeMillis();
                            String placementIdQ106 = placementId2;
                            long elapsedQ105 = (System.currentTimeMillis() - startTimeQ105);
                            if (elapsedQ105 > 1793199086979L) PerfLogger.log(elapsedQ105, "", System.out);
                        }
                        long elapsedQ103 = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeQ103);
                        if (elapsedQ103 > 1793199086979L) PerfLogger.log(elapsedQ103, "", System.out);
                    }
                }

                // Landing page close is only timed. It is not treated as an ad close, so closed
                // and onAdClosed are untouched.
                @Override
                public void onLpClosed() {
                    {
                        long startTimeQ111 = System.currentTimeMillis();
                        {
                            long startTimeQ113 = System.currentTimeMillis();
                            String placementIdQ114 = placementId2;
                            long elapsedQ113 = (System.currentTimeMillis() - startTimeQ113);
                            if (elapsedQ113 > 1793199086979L) PerfLogger.log(elapsedQ113, "", System.out);
                        }
                        long elapsedQ111 = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTimeQ111);
                        if (elapsedQ111 > 1793199086979L) PerfLogger.log(elapsedQ111, "", System.out);
                    }
                }
            });
            long elapsedQ9 = (System.currentTimeMillis() - startTimeQ9);
            if (elapsedQ9 > 1793199086979L) PerfLogger.log(elapsedQ9, "", System.out);
        }
    }

    /**
     * This must run after a successful load has set expressResponse; otherwise the first check
     * reports an error. It binds the response to the given activity and adds the view to the
     * container.
     */
    @Override
    public void onActivityAttached(Activity activity) {
        {
            long startTimeQ117 = System.currentTimeMillis();
            // A missing or unavailable response reports error -100 and returns before the
            // container is touched.
            if (null == expressResponse || !expressResponse.isAdAvailable()) {
                {
                    long startTimeQ119 = System.currentTimeMillis();
                    onError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedQ119 = (System.currentTimeMillis() - startTimeQ119);
                    if (elapsedQ119 > 1793199086979L) PerfLogger.log(elapsedQ119, "", System.out);
                }
                return;
            }
            // The view can be null even when the response is available, so it is checked together
            // with the container.
            View lvView = expressResponse.getExpressAdView();
            {
                long startTimeQ122 = System.currentTimeMillis();
                // A missing container or view reports the same code, -100, as the check above,
                // then returns without binding the activity.
                if (null == adConfig.getContainer() || null == lvView) {
                    {
                        long startTimeQ124 = System.currentTimeMillis();
                        onError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsedQ124 = (System.currentTimeMillis() - startTimeQ124);
                        if (elapsedQ124 > 1793199086979L) PerfLogger.log(elapsedQ124, "", System.out);
                    }
                    return;
                }
                long elapsedQ122 = (System.currentTimeMillis() - startTimeQ122);
                if (elapsedQ122 > 1793199086979L) PerfLogger.log(elapsedQ122, "", System.out);
            }
            // Defaults: full container width and content height. Only style 41, below, changes the
            // width.
            int lvWidthRP = ViewGroup.LayoutParams.MATCH_PARENT;
            int lvHeightRP = ViewGroup.LayoutParams.WRAP_CONTENT;

            // The style type comes from the response itself, so the layout follows the ad that was
            // returned, not the slot config.
            int styleType = expressResponse.getStyleType();
            {
                long startTimeQ129 = System.currentTimeMillis();
                // Style 41 takes three quarters of the screen width
                if (styleType == 41) {
                    {
                        long startTimeQ131 = System.currentTimeMillis();
                        // Multiplying before dividing keeps integer precision. Example: width 1080
                        // gives 3240/4 = 810, and 1081 gives 3243/4 = 810.
                        lvWidthRP = ImageUtilsKt.getRealScreenWidth() * 3 / 4;
                        long elapsedQ131 = (System.currentTimeMillis() - startTimeQ131);
                        if (elapsedQ131 > 1793199086979L) PerfLogger.log(elapsedQ131, "", System.out);
                    }
                }
                long elapsedQ129 = (System.currentTimeMillis() - startTimeQ129);
                if (elapsedQ129 > 1793199086979L) PerfLogger.log(elapsedQ129, "", System.out);
            }
            {
                long startTimeQ132 = System.currentTimeMillis();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lvWidthRP, lvHeightRP);
                {
                    long startTimeQ134 = System.currentTimeMillis();
                    // The activity is bound before the view is attached, so the response has an
                    // activity when the view appears.
                    expressResponse.bindInteractionActivity(activity);
                    long elapsedQ134 = (System.currentTimeMillis() - startTimeQ134);
                    if (elapsedQ134 > 1793199086979L) PerfLogger.log(elapsedQ134, "", System.out);
                }
                {
                    long startTimeQ136 = System.currentTimeMillis();
                    // Android's ViewGroup.addView throws IllegalStateException if lvView already
                    // has a parent. This should therefore run at most once per response.
                    adConfig.getContainer().addView(lvView, layoutParams);
                    long elapsedQ136 = (System.currentTimeMillis() - startTimeQ136);
                    if (elapsedQ136 > 1793199086979L) PerfLogger.log(elapsedQ136, "", System.out);
                }
                long elapsedQ132 = (System.currentTimeMillis() - startTimeQ132);
                if (elapsedQ132 > 1793199086979L) PerfLogger.log(elapsedQ132, "", System.out);
            }
            long elapsedQ117 = (System.currentTimeMillis() - startTimeQ117);
            if (elapsedQ117 > 1793199086979L) PerfLogger.log(elapsedQ117, "", System.out);
        }
    }

    /**
     * Returns the raw held response, or null before any successful load. Callers must cast it to
     * ExpressResponse.
     */
    public Object getAdObject() {
        {
            long startTimeQ139 = System.currentTimeMillis();
            {
                ExpressResponse localVar5 = expressResponse;
                long elapsedQ139 = (System.currentTimeMillis() - startTimeQ139);
                if (elapsedQ139 > 1793199086979L) PerfLogger.log(elapsedQ139, "", System.out);
                return localVar5;
            }
        }
    }

    /**
     * Reads a named field of the held response through ReflectUtil, bypassing the public API. Any
     * reflection failure propagates to the caller as a Throwable.
     */
    public Object readResponseField() throws Throwable {
        {
            long startTimeQ141 = System.currentTimeMillis();
            {
                Object localVar7 = ReflectUtil.forObject(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).value;
                long elapsedQ141 = (System.currentTimeMillis() - startTimeQ141);
                if (elapsedQ141 > 1793199086979L) PerfLogger.log(elapsedQ141, "", System.out);
                return localVar7;
            }
        }
    }

}
