/*
 * Tracks one ad network's attempt to fill an ad position, from the request to the show or the
 * release. load starts the request: it stamps the start time, posts a timeout task on the
 * main-thread handler and calls the subclass's onInit. The network then answers through adHelper,
 * an AdCallback that sends fills to onLoaded and failures to startLoading before the app's
 * listener hears anything. Both outcomes cancel the timeout and hand the loader to its chain when
 * one is attached, and otherwise to adListener. The order is load, then a fill, then a show;
 * release stops every later load, and refresh resets the state so that load runs again.
 */
package com.a1.p.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.a1.p.x3.webbridge.SplashAdActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AbstractAdPanel;
import unnamed.AdBannerView;
import unnamed.AdConfig4;
import unnamed.AdController3;
import unnamed.AdEventListener;
import unnamed.AdLoadTask6;
import unnamed.AdLoaderBase;
import unnamed.AdLoaderChain;
import unnamed.AdManager4;
import unnamed.AdInfo2;
import unnamed.AdLayoutShower;
import unnamed.AdListener2;
import unnamed.AdSlot2;
import unnamed.AdType;
import unnamed.AdViewState;
import unnamed.ContentItem;
import unnamed.DefaultAdView;
import unnamed.LabelHost;
import unnamed.PageCacheUtils;
import unnamed.StringDecoder;
import unnamed.VideoListener;

/**
 * One network's load of an ad position: the request that a network loader sends, its price, its place in the
 * chain of its position, and the state that the chain reads (loaded, failed, shown, expired).
 * A network loader sends its request in {@link #onInit()}; it reports a fill through the listener
 * ({@link #adHelper}) and a failure through {@link #setUnitId(String)} then {@link #startLoading()}. The chain
 * that holds the loader ({@link #getSettings()}) hears both; a native loader keeps the ad it got in
 * {@link #listener}.
 */
public abstract class AdLoader {

    /**
     * Bit masks combined in flags, each a distinct power of two, so hasFlags(FLAG_BIDDING |
     * FLAG_BID_WON), a mask of 6, is true only when both bits are set.
     */
    public static final int FLAG_BIDDING = 2;
    public static final int FLAG_BID_WON = 4;
    public static final int FLAG_CACHED = 8;
    public static final int FLAG_SHARED = 16;
    public static final int FLAG_PRELOADED = 32;

    public Context context;
    public final Application application;
    public final AdSlot2 adSlot;
    public final AdConfig4.AdContainerView adContainer;
    public AdViewState adConfig2;
    public final String adType;
    /**
     * Bound to the main looper, so the timeout task runs on the main thread;
     * removeCallbacksAndMessages(null) on this handler drops every task this loader posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by load and cleared only by refresh; while it is set, load(false) returns at once, so a
     * second load needs refresh or force.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * Record of this load for the reports: its key is adType, and it receives the start time, the
     * fill or pick timestamps and the latest error message.
     */
    public final ContentItem adView = new ContentItem();
    public final LoadState loadState = new LoadState();

    public AdListener2 adHelper;
    public AdListener2 adListener;
    public AbstractAdPanel listener;
    public AdInfo2 adInfo2;
    /** The controller whose load built this loader, or that shows it now. */
    public AdController3 adController;
    public PageCacheUtils.ZoneEntry zoneEntry;
    public boolean hasListener;

    public String tag;
    public String adTag;
    public String logTag;
    public String name;
    public String placementId;
    public String placementId2;
    public String adSlotId;
    public String baseUrl;
    public String sendRawJson;
    public String url;
    public String unitName2;
    public String unitName3;
    public String unitName26;
    public String activityName;
    public String bidToken;
    /** The host that {@link #showInHost} opened for this ad: it closes with the ad, the app hears the close once. */
    public String hostId;

    public boolean finished;
    public boolean filled;
    public boolean loaded;
    public boolean ready;
    public int state;
    public int errorCode2;
    public int maxRetries;
    public double weight;
    public long startTime;
    /**
     * 10000 ms, so the timeout task is posted 10 seconds after load starts, unless a fill or a
     * failure cancels it first.
     */
    public long loadTimeoutMs = 10000;
    /**
     * 30 minutes, that is 1800000 ms; copyStateFrom replaces it with a positive ttl, and a value
     * of zero or less turns expiry off.
     */
    public long expireMillis = 30 * 60 * 1000;

    /**
     * Bit set of the FLAG_ constants, changed only through the add and clear methods.
     */
    private int flags;
    /**
     * Zero means no code was given; startLoading turns a zero into -1 when the load fails.
     */
    private int errorCode;
    private String errorMessage;
    /**
     * Null until setPrice is called; while it is null, the price falls back to the container's
     * weight.
     */
    private Double price;
    /**
     * Negative means unset; once it is zero or more, resolvePrice uses it in place of the price.
     */
    private double delay = -1;
    private int index;
    private int eventCount;
    private int tier;
    private boolean running;
    private boolean shown;
    private boolean released;
    private AdLoader parent2;
    private AdLoader nextLoader;
    private AdLoader linked;
    private String unitId;
    /**
     * The chain that hears this loader's fill or failure; while it is null, the app's listener
     * hears them directly.
     */
    private AdLoaderChain settings;

    public AdLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adContainer, AdListener2 listener,
            AdViewState viewState, String adType) {
        this.context = context;
        // A null context leaves application null; otherwise the application context is cast to
        // Application.
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.adSlot = adSlot;
        this.adContainer = adContainer;
        // Never null from here on, so show and showNativeAd call getContainer without a check;
        // loadAd replaces it only with a non-null state.
        this.adConfig2 = viewState != null ? viewState : new AdViewState();
        this.adType = adType;
        this.adListener = listener;
        // Networks are given adHelper rather than the listener, so each fill or failure updates
        // this loader and its chain before the app hears it.
        this.adHelper = new AdCallback(this, listener);
        this.adInfo2 = new AdInfo2(adType, adType, null, null, 0);
        // Without a container, weight and tier stay 0.
        if (adContainer != null) {
            this.weight = adContainer.getWeight();
            this.tier = adContainer.getSlot();
        }
        this.name = adSlot != null ? adSlot.getName() : null;
        // All of these identifiers start as adType.
        this.placementId2 = adType;
        this.adSlotId = adType;
        this.unitName2 = adType;
        this.activityName = adType;
        this.adView.setKey(adType);
    }

    /** Sends this network's request; a loader answers through its listener. */
    public abstract void onInit();

    // The load.

    public void loadAd() {
        load(false);
    }

    public void load(boolean force) {
        // Returns at once after release, or when a load has already started and force is false;
        // force starts a new request even while one is pending.
        if (released || (initialized.get() && !force)) {
            return;
        }
        initialized.set(true);
        // Clears the previous outcome so that the once-only guards in onLoaded and startLoading
        // accept this load's answer.
        finished = false;
        filled = false;
        errorMessage = null;
        // elapsedRealtime keeps counting through deep sleep; isExpired measures the ad's age from
        // this request start, not from the fill.
        startTime = SystemClock.elapsedRealtime();
        adView.setStartedAt(SystemClock.uptimeMillis());
        // The timeout task: onLoaded and startLoading remove it through cancelPending, and
        // refresh, stopLoading and release drop it as well.
        handler.postDelayed(new AdLoadTask6(this), loadTimeoutMs);
        try {
            onInit();
        } catch (RuntimeException e) {
            setUnitId(String.valueOf(e.getMessage()));
            startLoading();
        }
    }


    public void refresh() {
        // Drops the timeout too, then clears every outcome flag so the next load(false) runs;
        // released, errorCode, the price and the flag bits stay as they are.
        handler.removeCallbacksAndMessages(null);
        initialized.set(false);
        finished = false;
        filled = false;
        shown = false;
        running = false;
    }

    public void stopLoading() {
        handler.removeCallbacksAndMessages(null);
        // Marks only loadState; finished, filled and the rest keep their values, so isFinished may
        // still be false.
        loadState.finished = true;
    }

    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The network filled: the chain of this loader's position takes it. */
    public void onLoaded() {
        // Ignores a second fill of the same load; a fill that arrives after a failure still passes
        // and turns the loader into a filled one.
        if (finished && filled) {
            return;
        }
        // Removes the timeout so it cannot fire after the fill.
        cancelPending();
        finished = true;
        filled = true;
        loaded = true;
        ready = true;
        hasListener = true;
        loadState.finished = true;
        adView.setTimestamp(SystemClock.uptimeMillis());
        AdLoaderChain chain = settings;
        // With a chain, only the chain is told; the app's listener is not called from here.
        if (chain != null) {
            chain.prepare(this);
            return;
        }
        // adListener is called rather than adHelper, so the fill does not loop back into onLoaded.
        AdListener2 target = adListener;
        if (target != null) {
            target.onAdLoaded();
        }
    }

    /** The load failed or timed out: the chain moves on to its next loader. */
    public void startLoading() {
        // Ignores a repeat failure of the same load; a failure after a fill still passes and
        // clears filled, so the ad counts as failed from then on.
        if (finished && !filled) {
            return;
        }
        cancelPending();
        finished = true;
        filled = false;
        loaded = true;
        loadState.finished = true;
        // A failure with no code, such as an exception thrown by onInit, reports -1; errorCode2
        // keeps the value that the chain reads.
        if (errorCode == 0) {
            errorCode = -1;
        }
        errorCode2 = errorCode;
        hasListener = true;
        AdLoaderChain chain = settings;
        if (chain != null) {
            // With a chain, only the chain hears the failure; the message waits in errorMessage.
            chain.attach(this);
            return;
        }
        AdListener2 target = adListener;
        if (target != null) {
            target.onAdFailed(errorMessage);
        }
    }

    /**
     * errorMessage, unitId and the report record all get the same text; this does not end the
     * load, so callers pair it with startLoading where a failure is meant.
     */
    public void setUnitId(String message) {
        this.errorMessage = message;
        this.unitId = message;
        adView.setMessage(message);
    }

    /**
     * The code has to be set before startLoading runs, or the failure reports -1.
     */
    public void logMessage(int code, String message) {
        this.errorCode = code;
        setUnitId(message);
    }

    /**
     * reportError and recordError only record the text, and the load goes on.
     */
    public void reportError(String message) {
        setUnitId(message);
    }

    public void reportError(int code, String message) {
        logMessage(code, message);
    }

    public void recordError(String message) {
        setUnitId(message);
    }

    public void handleShow(String message) {
        setUnitId(message);
        startLoading();
    }

    public void notifyFailed() {
        startLoading();
    }

    public void notifyFailure(int code, String message) {
        logMessage(code, message);
        startLoading();
    }

    public void notifyLoadFailed(String message) {
        setUnitId(message);
        startLoading();
    }

    /**
     * Cancels the timeout without recording an outcome, so the load stays open until a fill or a
     * failure arrives.
     */
    public void finishLoading() {
        cancelPending();
    }

    /**
     * Sets finished alone: with filled false this reads as a failure to isFailed, yet no chain or
     * listener is told.
     */
    public void markFinished() {
        finished = true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // Showing.

    public void showAd(Activity activity, int flowId) {
        show(activity, flowId);
    }

    public void show(Activity activity, int flowId) {
        // Only filled is checked here; an expired ad or one already shown is not refused.
        if (activity == null || !filled) {
            return;
        }
        // Marks the ad as used before drawing it, so isReady turns false even when drawing fails.
        shown = true;
        addFlags(FLAG_CACHED);
        AdType type = getLoadCallback();
        // The base getLoadCallback returns FEED, so only a subclass that reports SPLASH or
        // INTERACTION and has no container uses the full-screen host.
        if ((type == AdType.SPLASH || type == AdType.INTERACTION) && adConfig2.getContainer() == null) {
            showInHost(activity);
            return;
        }
        onActivityAttached(activity);
    }

    /** Opens the full-screen host of this ad: it draws the ad into its container and tells when it closes. */
    public void showInHost(Activity activity) {
        // Unique for each live loader object: the class name, then @, then the identity hash in
        // hex.
        String adId = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));
        hostId = adId;
        // Both maps are static and keyed by adId; the host activity finds this loader's listeners
        // through the id that the intent carries.
        SplashAdActivity.showListeners.put(adId, new AdLayoutShower(this, activity));
        // The close listener reads adListener when the close happens, not when it is registered,
        // so a listener set later through loadAd is the one told.
        SplashAdActivity.closeListeners.put(adId, id -> {
            AdListener2 target = adListener;
            if (target != null) {
                target.onAdClosed();
            }
        });
        Intent intent = new Intent(activity, SplashAdActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        activity.startActivity(intent);
    }

    public void showAd(Activity activity) {
        // flowId 0 is passed on; show never reads flowId.
        show(activity, 0);
    }

    public void show2(Activity activity) {
        // The activity is not used: the ad goes into the container of adConfig2.
        showNativeAd();
    }

    /** Draws the ad that the network handed back into the activity or the container. */
    public void onActivityAttached(Activity activity) {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroy();
    }

    /**
     * Shows the ready native ad ({@link #listener}) in the position's container: the default template, as this
     * loader adjusts it ({@link #selectResult}), bound to the ad; the app hears the show through its presenter.
     */
    public void showNativeAd() {
        ViewGroup container = adConfig2.getContainer();
        // Without a native ad or a container, nothing is drawn and no listener is called.
        if (listener == null || container == null) {
            return;
        }
        // selectResult is the subclass hook; the base version returns the template unchanged.
        AdBannerView template = selectResult(new DefaultAdView(application, container));
        template.setNativeDate(listener);
        container.addView(template.getAdRootView());
    }

    public void destroy() {
        release();
    }

    public void release() {
        // After this, load always returns at once, and isAvailable, checkAvailable and isEnabled
        // are false; nothing clears released.
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    // Flags.

    public void addFlags(int flag) {
        // addFlags, addFlags2 and addFlags3 all OR the same bits in, and adding a bit that is
        // already set changes nothing.
        flags |= flag;
    }

    public void addFlags2(int flag) {
        flags |= flag;
    }

    public void addFlags3(int flag) {
        flags |= flag;
    }

    public void clearFlag(int flag) {
        flags &= ~flag;
    }

    public void clearHiddenFlag(int flag) {
        flags &= ~flag;
    }

    public boolean hasFlags(int flag) {
        // True only when every bit of the mask is set; a mask of 0 always gives true.
        return (flags & flag) == flag;
    }

    public boolean isBiddingMode() {
        return hasFlags(FLAG_BIDDING);
    }

    public boolean isBidding() {
        return hasFlags(FLAG_BIDDING);
    }

    public boolean isBidWon() {
        return hasFlags(FLAG_BID_WON);
    }

    public boolean isCachingEnabled() {
        return hasFlags(FLAG_CACHED);
    }

    public boolean hasCapability() {
        return hasFlags(FLAG_SHARED);
    }

    public boolean isFlag32Set() {
        return hasFlags(FLAG_PRELOADED);
    }

    public boolean isPreloaded() {
        return hasFlags(FLAG_PRELOADED);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    // State that the chain reads.

    public boolean isFinished() {
        return finished;
    }

    public boolean isFailed() {
        // True after a failure, and also after markFinished on a loader that has no fill.
        return finished && !filled;
    }

    public boolean isReady() {
        // A filled ad stays ready until it is shown or expires; show, onAdExposed and the show
        // callbacks set shown.
        return filled && !shown && !isExpired();
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isReadyToShow() {
        return isReady();
    }

    public boolean isAvailable() {
        // A loader still waiting or holding a fill is available, and a failed or released one is
        // not: after a failure, finished is true and filled false, so the result is false.
        return !released && (!finished || filled);
    }

    public boolean checkAvailable() {
        return !released;
    }

    public boolean isConsumed() {
        return shown;
    }

    public boolean hasHelper() {
        return finished && !filled;
    }

    public boolean isRetryable() {
        // Reads the maxRetries field, which getMaxRetries does not return.
        return finished && !filled && maxRetries > 0;
    }

    public boolean isExpired() {
        // An unfilled loader, or one never loaded (startTime 0), never expires.
        if (!filled || startTime == 0) {
            return false;
        }
        // A load at elapsed 1000 ms with the default 1800000 ms: at 1801001 ms the age is 1800001,
        // more than the limit, so the ad has expired.
        return expireMillis > 0 && SystemClock.elapsedRealtime() - startTime > expireMillis;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isUnsupported() {
        return !isSupported();
    }

    public boolean isEnabled() {
        return !released;
    }

    public boolean isPreloadable() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean useSchedulerConfig() {
        return hasFlags(FLAG_SHARED);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorCode2() {
        return errorCode2;
    }

    public int getStatusCode() {
        // Zero for a fill; otherwise the stored code, which stays 0 until a failure or logMessage
        // sets it.
        return filled ? 0 : errorCode;
    }

    public int getState() {
        // Checked in order: filled gives 2, then finished without a fill gives 3, then a started
        // load gives 1, else 0; a fill after a failure therefore reads 2.
        return filled ? 2 : finished ? 3 : initialized.get() ? 1 : 0;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void incrementEventCount() {
        eventCount++;
    }

    // Price.

    public double getFloorPrice() {
        return getPriceOrFallback();
    }

    public double getPriceOrFallback() {
        // An explicit price comes first, then the container's current weight, and the weight field
        // applies only when there is no container.
        if (price != null) {
            return price;
        }
        return adContainer != null ? adContainer.getWeight() : weight;
    }

    public double resolvePrice() {
        // With delay -1, no price and a container weight of 1.5, the result is 1.5; after
        // setDelay(2.0) it is 2.0.
        return delay >= 0 ? delay : getPriceOrFallback();
    }

    public void setPrice(Double price) {
        // Passing null clears the price, so the weight applies again.
        this.price = price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDelay(double price) {
        this.delay = price;
    }

    /** This loader won the bid; {@code other} is the runner-up whose price it pays. */
    public void linkLoader(AdLoader other) {
        // linkLoader and bindLoader both set linked; only the FLAG_BID_WON bit tells the winner
        // from the loser.
        this.linked = other;
        addFlags(FLAG_BID_WON);
    }

    /** This loader lost the bid to {@code other}. */
    public void bindLoader(AdLoader other) {
        this.linked = other;
        clearFlag(FLAG_BID_WON);
    }

    // The chain.

    /** The chain that holds this loader and hears its fill or failure; a cached ad leaves the caches. */
    public void attachLoader(AdLoaderChain chain) {
        this.settings = chain;
        // A null chain only detaches: the caches are left alone, and later outcomes go straight to
        // adListener.
        if (chain != null) {
            AdManager4.removeEverywhere(this);
        }
    }

    public void setManager(AdLoaderBase chain) {
        attachLoader(chain);
    }

    public AdLoaderChain getSettings() {
        return settings;
    }

    public AdController3 createAd() {
        return adController;
    }

    /** The controller that keeps this loader's ad for a later show. */
    public AdController3 getCachedAd() {
        AdController3 owner = adController;
        // The controller counts only while its cachedLoader is this very loader; once it caches
        // another loader, null is returned.
        return owner != null && owner.cachedLoader == this ? owner : null;
    }

    /** The chain picked this loader's ad: its time of validity starts. */
    public void initialize() {
        adView.setTimestamp(SystemClock.uptimeMillis());
    }

    public void copyStateFrom(AdConfig4 config) {
        if (config == null) {
            return;
        }
        placementId = config.getPlacementId();
        // A ttl of zero or less keeps the current expiry; a positive ttl is stored as it is, in
        // the units of expireMillis.
        if (config.ttl > 0) {
            expireMillis = config.ttl;
        }
    }

    public void applyZoneEntry(PageCacheUtils.ZoneEntry entry, Object extra) {
        // extra is ignored.
        this.zoneEntry = entry;
    }

    /** Hands this loader's ad to the controller that shows it: its context, parameters and listener. */
    public AdLoader loadAd(Context context, AdController3 controller, AdViewState viewState, String placement,
            VideoListener listener) {
        // Each argument overwrites its field only when it is non-null, so a null keeps what the
        // loader already had.
        if (context != null) {
            this.context = context;
        }
        this.adController = controller;
        if (viewState != null) {
            this.adConfig2 = viewState;
        }
        if (placement != null) {
            this.placementId = placement;
        }
        if (listener != null) {
            this.adListener = listener;
            // The callback that the networks hold is repointed as well, so later events reach the
            // new listener.
            if (adHelper instanceof AdCallback) {
                ((AdCallback) adHelper).target = listener;
            }
        }
        // Returns this loader so calls can be chained.
        return this;
    }

    /** Loads this unit for a listener of its own, as a mediation SDK loads for the position it is asked for. */
    public void requestAd(AdEventListener listener) {
        if (listener != null) {
            adListener = listener;
            if (adHelper instanceof AdCallback) {
                ((AdCallback) adHelper).target = listener;
            }
        }
        // loadAd means load(false): if this loader has already started a load, nothing is
        // requested until refresh.
        loadAd();
    }

    /** Fetches this unit's ad for a listener of its own, for the slot that the unit serves. */
    public void loadForSlot(AdEventListener listener) {
        requestAd(listener);
    }

    /** The cached ad cannot be shown any more: the reason goes to the reports. */
    public void onShowFailed(AdController3 controller, String message) {
        // Only the message is recorded; the load state and the chain are untouched, so a filled ad
        // stays filled.
        setUnitId(message);
        if (controller != null) {
            controller.log(message);
        }
    }

    public AdLoader getParent2() {
        return parent2;
    }

    public void setParentLoader(AdLoader next) {
        // Writes parent2, the link that findTopLoader walks; setDelegate writes nextLoader, which
        // findTopLoader never reads.
        this.parent2 = next;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setDelegate(AdLoader previous) {
        this.nextLoader = previous;
    }

    /** The first loader from this one on that holds an ad. */
    public AdLoader findTopLoader() {
        AdLoader it = this;
        // Walks the parent2 links starting at this loader: if this one failed and its parent2 is
        // filled and not shown, that parent is returned. The links must not loop back on
        // themselves, or the walk never ends.
        while (it != null) {
            if (it.filled && !it.shown) {
                return it;
            }
            it = it.parent2;
        }
        return null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAdIndex() {
        return index;
    }

    // What the loader is.

    public AdSlot2 getAdSpec() {
        return adSlot;
    }

    public AdConfig4.AdContainerView getConfig() {
        return adContainer;
    }

    public AdConfig4.AdContainerView getSourceConfig() {
        return adContainer;
    }

    public AdConfig4.AdContainerView getSize() {
        return adContainer;
    }

    public ContentItem getSession() {
        return adView;
    }

    public AdInfo2 getAdParams() {
        return adInfo2;
    }

    public String getSlotId() {
        return adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdId() {
        return placementId;
    }

    public String getId() {
        return adType;
    }

    public String getImpId() {
        return adView.getKey();
    }

    public String getSessionId() {
        return adView.getKey();
    }

    public String getLabel() {
        return tag;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        // Null when the loader has no slot; describe then prints null before the colon.
        return adSlot != null ? adSlot.getType() : null;
    }

    public AdType getAdType() {
        return getLoadCallback();
    }

    public String getAdSource() {
        return getPlatform();
    }

    public String getUserAgent() {
        return adView.getUserAgent();
    }

    public String describe() {
        // A platform X and an adType of 7 give X:7.
        return getPlatform() + ":" + adType;
    }

    public AdType getLoadCallback() {
        // Subclasses override this; with the FEED default, show never uses the full-screen host.
        return AdType.FEED;
    }

    public int getPriority() {
        // Read from the container on each call, whereas getTier returns the slot copied at
        // construction.
        return adContainer != null ? adContainer.getSlot() : 0;
    }

    public int getTier() {
        return tier;
    }

    public long getTimestamp() {
        return startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /** How many minutes the ad keeps once loaded. */
    public int getMaxRetries() {
        // The default 1800000 ms gives 30; integer division drops part minutes, so 90000 ms gives
        // 1.
        return (int) (expireMillis / 60000L);
    }

    public int getSequence() {
        return index;
    }

    // What the network handed back, for the reports.

    public AdInfo2 getAdInfo() {
        return adInfo2;
    }

    /**
     * These report accessors return null here, and subclasses override them.
     */
    public Object getAdData() throws Throwable {
        return null;
    }

    public Object getAdInfoJson() throws Throwable {
        return null;
    }

    public Object getAdJson() throws Throwable {
        return null;
    }

    public Object getAdMeta() throws Throwable {
        return null;
    }

    public Object toJson() throws Throwable {
        return null;
    }

    public Map<String, Object> toMap() {
        return null;
    }

    public String buildRequestJson(boolean reward) {
        return null;
    }

    /** Writes the loader's state into its record. */
    public void putAndLog() {
        // A filled loader with price 2.5 writes X:7 2 2.5 into the record's message, replacing any
        // error text that was there.
        adView.setMessage(describe() + " " + getState() + " " + getPriceOrFallback());
    }

    public void flushTimer() {
    }

    public void logElapsed() {
    }

    public AdBannerView selectResult(AdBannerView view) {
        // Hook called by showNativeAd; returning a different view replaces the default template.
        return view;
    }

    public LabelHost wrapResult(LabelHost host) {
        return host;
    }

    @Override
    public String toString() {
        return describe();
    }

    /** Whether the load ended, read by the handlers of the chain. */
    public static class LoadState {
        /**
         * Set by onLoaded, startLoading and stopLoading; load and refresh never clear it, so it
         * stays true from the first outcome on.
         */
        public boolean finished;
    }

    /**
     * The listener that a network loader calls: a fill goes to the chain of the position before the app's
     * listener hears it; a show, that the networks report as onAdRequested, onAdShown or onAdExposed, reaches it
     * once as onAdExposed.
     */
    public static class AdCallback implements AdListener2 {
        public AdLoader ad;
        public AdListener2 target;
        /**
         * Never cleared, so this callback sends onAdExposed at most once in its life, even across
         * refresh.
         */
        private boolean exposed;

        public AdCallback(AdLoader ad, AdListener2 target) {
            this.ad = ad;
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            // With a loader attached, the fill goes through onLoaded, which tells the chain or
            // adListener; the target is called directly only when ad is null.
            AdLoader loader = ad;
            if (loader != null) {
                loader.onLoaded();
            } else if (target != null) {
                target.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String errMsg) {
            // Records the message, then ends the load as a failure; no code is set here, so the
            // failure reports -1 unless a code was set earlier.
            AdLoader loader = ad;
            if (loader != null) {
                loader.setUnitId(errMsg);
                loader.startLoading();
            } else if (target != null) {
                target.onAdFailed(errMsg);
            }
        }

        @Override
        public void onAdRequested() {
            // Counts as an exposure first, then still forwards onAdRequested, so the app may hear
            // both.
            onAdExposed();
            if (target != null) {
                target.onAdRequested();
            }
        }

        @Override
        public void onAdClicked() {
            if (target != null) {
                target.onAdClicked();
            }
        }

        @Override
        public void onAdPlayEnd() {
            if (target != null) {
                target.onAdPlayEnd();
            }
        }

        @Override
        public void onAdClosed() {
            if (target != null) {
                target.onAdClosed();
            }
            // Only a host opened by showInHost has a hostId; its close listener is removed and its
            // page finished after the app hears the close.
            if (ad != null && ad.hostId != null) {
                SplashAdActivity.closeListeners.remove(ad.hostId);
                com.app.core.adsource.SplashAdActivity.finishPage(ad.hostId);
            }
        }

        @Override
        public void onAdExposed() {
            // shown is set on every exposure, even when there is no target, so isReady turns
            // false.
            if (ad != null) {
                ad.shown = true;
            }
            if (target != null && !exposed) {
                exposed = true;
                target.onAdExposed();
            }
        }

        @Override
        public void onAdShown() {
            onAdExposed();
            if (target != null) {
                target.onAdShown();
            }
        }

        @Override
        public void onAdRewarded() {
            if (target != null) {
                target.onAdRewarded();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) {
                target.onSkippedVideo();
            }
        }
    }
}
