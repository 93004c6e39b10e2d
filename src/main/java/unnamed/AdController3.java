/*
 * Drives the ad of one position from configuration to show. The constructor derives every key from
 * the request's placement and wraps the app listener twice: ControllerListener fans events out to
 * the listeners list, and StateListener first records them in this controller's flags. load resets
 * the flags and hands off to TimedTask4. AdLoadState then stores the fetched configuration in
 * pendingRequest, and buildChain turns it into a chain. show plays the chain's ad, or a cached
 * loader when no chain exists. release makes load and show no-ops and detaches the app listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad of a position: it fetches the position's configuration, builds the chain of its network loaders, hears
 * which one fills, and shows it. {@code new AdController3(activity, new AdEventListener(position), params,
 * listener).load()}, then {@link #show(Activity)} once the listener hears {@code onAdLoaded}, and {@link #release()}.
 */
public class AdController3 {

    /** Modes of a load, set with {@link #addFlags(int)} by the preloads. */
    public static final int FLAG_PRELOAD = 2;
    /**
     * Bits in flags; hasFlags with several bits set needs all of them.
     */
    public static final int FLAG_REFILL = 4;
    public static final int FLAG_SESSION = 32;
    public static final int FLAG_BACKGROUND = 256;
    /**
     * 0x10 is bit 16, separate from the four flags above.
     */
    public static final int STATE_MERGED = 0x10;

    public Context context;
    public final AdEventListener request;
    public AdViewState view;
    public VideoListener listener;
    public final ControllerListener handlerListener;
    /**
     * Shared with handlerListener, which is built from this list; copy-on-write lets a listener be
     * added while events are being delivered.
     */
    public final List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    public String configKey;
    public String placementName;
    public String placementKey;
    public String ownerKey;
    public String ownerId;
    public String requestKey;
    public String slotType;
    public int attempt;
    public long startUptime;
    public long timeoutMs;
    public boolean hidden;
    /**
     * busy is cleared by detach and reset; loadingFlag only by reset; started is cleared by load
     * and prepare.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);
    public AtomicBoolean loadingFlag = new AtomicBoolean(false);
    public AtomicBoolean started = new AtomicBoolean(false);
    public boolean isLoading;
    public boolean closed;
    public AdLoader cachedLoader;
    public AdLoaderChain chain;
    public AdConfig4 pendingRequest;
    public AbstractAdChain pending;
    public ConfigHolder configHolder = new ConfigHolder();
    public ChainNode node;
    public LoaderSnapshot snapshot;
    public final LoadState loadState = new LoadState();
    public AdInfo2 adInfo;
    public StringBuilder traceBuilder;
    public Object deadline;
    public Object frames;
    public Object helper;
    public Object timeout;
    public Object info;

    /**
     * Every callback this controller posts runs on the main thread; stop and release drop all of
     * them at once with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, ViewState> viewStates = new HashMap<>();
    private final Map<String, ContentItem> trackers = new HashMap<>();
    private final Map<String, PageCacheUtils.ZoneEntry> zoneEntries = new HashMap<>();
    private final List<String> tags = new ArrayList<>();
    private int flags;
    private int option;
    private int state;
    private String options;
    private AbstractAdChain rootTask;
    private ReadyCallback readyListener;
    private AdController3 parent;
    private boolean initialized;
    private boolean released;
    private boolean loaded;
    private boolean failed;
    private boolean shown;
    private boolean clicked;
    private boolean dismissed;
    private boolean consumed;
    private int errorCode;
    private String lastError;

    public AdController3(Context context, AdEventListener request, AdViewState params, AdListener2 listener) {
        this.context = context;
        this.request = request;
        this.view = params;
        // With no request every key stays null, and the request is not added to listeners.
        this.configKey = request != null ? request.getPlacement() : null;
        this.placementName = configKey;
        this.placementKey = configKey;
        this.ownerKey = configKey;
        this.slotType = configKey;
        // StateListener wraps ControllerListener, so the chain's events update this controller
        // before the app hears them.
        this.handlerListener = new ControllerListener(this, listener, listeners);
        this.listener = new StateListener(this, handlerListener);
        if (request != null) {
            listeners.add(request);
        }
    }

    /** A copy that loads the same position for the same listener, as the preloads do. */
    public static AdController3 of(AdController3 other) {
        // Only context, request, view, the app listener and flags carry over; chain, cached loader
        // and load state start fresh in the copy.
        AdController3 copy = new AdController3(other.context, other.request, other.view,
                other.handlerListener.getPrimaryListener());
        copy.parent = other;
        copy.flags = other.flags;
        return copy;
    }

    public static AdController3 prepare(AdController3 controller) {
        controller.prepare();
        return controller;
    }

    // The load.

    /** Starts the load of the position: its configuration, then the chain of its loaders. */
    public void load() {
        // After release, load returns at once, because listener is null by then.
        if (released) {
            return;
        }
        initialized = true;
        loaded = false;
        failed = false;
        shown = false;
        isLoading = true;
        // started, busy, pending, rootTask and chain are cleared so that nothing from a previous
        // load is reused; flags and cachedLoader are kept.
        started.set(false);
        busy.set(false);
        pending = null;
        rootTask = null;
        chain = null;
        listener.onAdRequested();
        // The configuration fetch and chain building continue in TimedTask4, off this call.
        TaskExecutor.execute(new TimedTask4(this), true);
    }

    public void init() {
        initialized = true;
    }

    public void prepare() {
        initialized = true;
        started.set(false);
    }

    /** The load of this position is ready to go: its node waits to be launched. */
    public void start() {
        startUptime = SystemClock.uptimeMillis();
        isLoading = true;
    }

    /** Builds the chain of this position from its configuration and starts it. */
    public void buildChain() {
        // A configuration stored by AdLoadState.onComplete or bindLoader wins over the cached
        // lookup.
        AdConfig4 config = pendingRequest != null ? pendingRequest : CacheKeys.lookup(configKey);
        if (config == null) {
            listener.onAdFailed(configKey);
            return;
        }
        AdLoaderFactory4.Options options = new AdLoaderFactory4.Options(this, config);
        // run is called directly, so the chain is built on the caller's thread.
        new AdLoadRunnable2(this, options, null).run();
    }

    /** A loader that a chain let go comes back to this controller, which may still show it. */
    public void setParentLoader(String tag, AdLoader loader) {
        // Only a loader whose ad has not been consumed is kept for a later show.
        if (loader != null && !loader.isConsumed()) {
            cachedLoader = loader;
        }
    }

    public void requestLoad(Context context) {
        // An existing context is never replaced, only filled in when missing.
        if (context != null && this.context == null) {
            this.context = context;
        }
        // Readiness is signalled only when the chain already holds a best loader; notifyReady
        // signals without checking.
        if (readyListener != null && chain != null && chain.getBestLoader() != null) {
            readyListener.onReady(this);
        }
    }

    /** The chain of the position has answered. */
    public void notifyReady(String placement) {
        if (readyListener != null) {
            readyListener.onReady(this);
        }
    }

    /**
     * Flags, released and chain are left as they are; only the result of the last load is cleared.
     */
    public void resetState() {
        loaded = false;
        failed = false;
        shown = false;
        closed = false;
        errorCode = 0;
        cachedLoader = null;
    }

    public boolean shouldLoad() {
        return !released && !isActive();
    }

    /** A load that replaces the ad a preload keeps. */
    public boolean isActive() {
        // True when either the preload bit or the refill bit is set.
        return hasFlags(FLAG_PRELOAD) || hasFlags(FLAG_REFILL);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean hasCachedAd() {
        return cachedLoader != null && cachedLoader.isReady();
    }

    /** The ad that an earlier load of this position left in the caches, if it can still be shown. */
    public AdLoader getCachedLoader() {
        // With no configuration cached for the key there is nothing to look up.
        AdConfig4 config = CacheKeys.lookup(configKey);
        if (config == null) {
            return null;
        }
        AdLoader loader = AdManager4.get().findLoader(config, null, false, false);
        // A loader that is found but not ready is neither returned nor stored, so cachedLoader
        // keeps its previous value.
        if (loader != null && loader.isReady()) {
            cachedLoader = loader;
            return loader;
        }
        return null;
    }

    public AdLoader findLoader(AdConfig4 config, boolean anySource) {
        AdLoader loader = AdManager4.get().findLoader(config, null, anySource, false);
        // The loader manager is asked only when the first search finds nothing and anySource is
        // set.
        if (loader == null && anySource) {
            loader = ((AdLoaderManager) AdManager4.getLoaderManager()).selectLoaderFor(config, null, false, false);
        }
        return loader;
    }

    public boolean isSameLoader(AdConfig4 config, AdLoader loader) {
        // Compared by identity: the loader must be the cached one and its settings must be this
        // exact chain object.
        return loader != null && loader == cachedLoader && chain != null && loader.getSettings() == chain;
    }

    /** Takes a cached ad as the result of this load. */
    public void bindLoader(AdConfig4 config, AdLoader loader, String placement) {
        cachedLoader = loader;
        pendingRequest = config;
        // The ad is bound through the controller's StateListener, so the loader's events update
        // this controller.
        loader.loadAd(context, this, view, placement, listener);
        loaded = true;
        isLoading = false;
        // This goes through StateListener, so onLoaded also runs and the app hears loaded even
        // though no network request was made.
        listener.onAdLoaded();
    }

    public boolean useLoader(AdConfig4 config, AdLoader loader) {
        // A missing or unready loader leaves this controller untouched.
        if (loader == null || !loader.isReady()) {
            return false;
        }
        bindLoader(config, loader, placementName);
        return true;
    }

    public void startPreload() {
        // The flag is set before load, so anything that reads isActive during the load already
        // sees it.
        addFlags(FLAG_PRELOAD);
        load();
    }

    public void preloadAd() {
        addFlags(FLAG_SESSION);
        load();
    }

    public void stopPreload() {
        clearFlags(FLAG_PRELOAD);
        stop();
    }

    public void cancelPreload() {
        clearFlags(FLAG_SESSION);
        stop();
    }

    /**
     * Unlike release, the chain is released but the chain field stays set.
     */
    private void stop() {
        isLoading = false;
        handler.removeCallbacksAndMessages(null);
        if (chain != null) {
            chain.release();
        }
    }

    // Showing.

    /** Shows the ad of the position that filled; the listener hears that it shows, is clicked and closes. */
    public void show(Activity activity) {
        show(activity, 0);
    }

    public void show(Activity activity, int flowId) {
        if (released || activity == null) {
            return;
        }
        // With no chain, a cached loader is shown directly.
        if (chain == null && cachedLoader != null) {
            shown = true;
            // The loader is taken out of every cache before it shows, so no other load can pick up
            // the same ad.
            AdManager4.removeEverywhere(cachedLoader);
            cachedLoader.loadAd(activity, this, view, placementName, listener).show(activity, flowId);
            return;
        }
        if (chain == null) {
            // Neither a chain nor a cached ad: the listener hears a failure for the configuration
            // key.
            listener.onAdFailed(configKey);
            return;
        }
        shown = true;
        chain.showAd(activity, flowId);
    }

    public boolean isReady() {
        AdLoader loader = currentLoader();
        return loader != null && loader.isReady();
    }

    /** The loader that holds this position's ad. */
    public AdLoader currentLoader() {
        // The chain's best loader comes first; the cached loader is used only when the chain has
        // none.
        if (chain != null) {
            AdLoader best = chain.getBestLoader();
            if (best != null) {
                return best;
            }
        }
        return cachedLoader;
    }

    public AdLoader getLoader() {
        return currentLoader();
    }

    public static AdLoaderChain getLoader(AdController3 controller) {
        return controller.chain;
    }

    public void release() {
        released = true;
        isLoading = false;
        handler.removeCallbacksAndMessages(null);
        if (chain != null) {
            chain.release();
            chain = null;
        }
        // The app listener is detached as well, so events that arrive later reach nobody.
        listener = null;
        handlerListener.setPrimaryListener(null);
    }

    // What the chains and caches read.

    public static AdLoaderChain getChain(AdController3 controller) {
        return controller.chain;
    }

    public AdLoaderChain getChain() {
        return chain;
    }

    public static Handler getHandler(AdController3 controller) {
        return controller.handler;
    }

    public MultiAdListener getHandler() {
        return handlerListener;
    }

    public static VideoListener getListener(AdController3 controller) {
        return controller.listener;
    }

    public VideoListener getListener() {
        return listener;
    }

    public AdViewState getContainer() {
        return view;
    }

    public String placementId() {
        return configKey;
    }

    public String getPlacementId() {
        return configKey;
    }

    public String getPlacement() {
        return placementName;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getName() {
        return configKey;
    }

    public String getKey() {
        return configKey;
    }

    public String getSlotKey() {
        return configKey;
    }

    public String getSlotName() {
        return placementName;
    }

    public String getFloorPrice() {
        return configKey;
    }

    public String getRequestInfo() {
        return configKey;
    }

    public String getUserToken() {
        AdConfig4 config = CacheKeys.lookup(configKey);
        return config != null ? config.getFallbackId() : null;
    }

    public String getAdUnit() {
        return configKey;
    }

    public String getAdUnitId() {
        return configKey;
    }

    public String getSourceId() {
        return configKey;
    }

    public String getChannelId() {
        return AppHelper.getChannel();
    }

    public String getUserId() {
        return ownerId;
    }

    public String getSessionKey() {
        // requestKey starts null, so the session key is the configuration key until requestKey is
        // set.
        return requestKey != null ? requestKey : configKey;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public static String getRequestKey(AdController3 controller) {
        return controller.requestKey;
    }

    public String getRequestId() {
        return requestKey;
    }

    public static String keyOf(AdController3 controller) {
        return controller.configKey;
    }

    public AdConfig4 getConfig() {
        return pendingRequest != null ? pendingRequest : CacheKeys.lookup(configKey);
    }

    public AdSlot2 getSlot() {
        AdLoader loader = currentLoader();
        return loader != null ? loader.getAdSpec() : null;
    }

    public AdController3 getParent() {
        return parent;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public ChainNode getStatus() {
        return node;
    }

    public int getPriority() {
        AdConfig4 config = getConfig();
        return config != null ? config.getPriority() : 0;
    }

    public long getTimeout() {
        AdConfig4 config = getConfig();
        // Zero when no configuration exists.
        return config != null ? config.getTimeoutMillis() : 0L;
    }

    public long getTimeoutMs() {
        // An absolute uptime deadline: at uptime 10000 with a 3000 ms timeout it returns 13000;
        // with no configuration it returns now.
        return SystemClock.uptimeMillis() + getTimeout();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String touch() {
        // A configuration key "home" with hash code 255 gives "home@ff".
        return configKey + "@" + Integer.toHexString(hashCode());
    }

    public String getSummary() {
        return touch() + " " + tags;
    }

    public void log(String message) {
        // The buffer is created on first use; each message ends with a newline.
        if (traceBuilder == null) {
            traceBuilder = new StringBuilder();
        }
        traceBuilder.append(message).append('\n');
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    public ContentItem getTracker(String placement) {
        // Created on first use for each placement and kept, so this never returns null.
        ContentItem item = trackers.get(placement);
        if (item == null) {
            item = new ContentItem();
            item.setKey(placement);
            trackers.put(placement, item);
        }
        return item;
    }

    public ViewState getViewState(String placement) {
        // Also creates on demand; every placement passed here later counts in hasPlacement.
        ViewState state = viewStates.get(placement);
        if (state == null) {
            state = new ViewState();
            viewStates.put(placement, state);
        }
        return state;
    }

    /** The node of this position's load in the search over the positions that load together. */
    public AbstractAdChain getState() {
        return rootTask;
    }

    public ViewState getState(String placement) {
        return getViewState(placement);
    }

    public void putZoneEntry(String placement, PageCacheUtils.ZoneEntry entry) {
        zoneEntries.put(placement, entry);
    }

    public boolean hasPlacement(String placement) {
        // Matches the configuration key or any placement whose ViewState was ever created; null
        // always gives false.
        return placement != null && (placement.equals(configKey) || viewStates.containsKey(placement));
    }

    /** The ad of this chain went back to the cache: another load of the position may take it. */
    public void isVisible(String sessionKey) {
        markActive(sessionKey);
    }

    public void markActive(String sessionKey) {
        getTracker(sessionKey).setTimestamp(SystemClock.uptimeMillis());
    }

    public void applySession(String sessionKey) {
        onSessionEnd(sessionKey);
    }

    public void onSessionEnd(String sessionKey) {
        ViewState state = getViewState(sessionKey);
        // Each session end of a placement advances its ViewState index by one.
        state.index++;
    }

    public void setOptions(String placement) {
        this.options = placement;
    }

    public boolean isAllowed(String placement) {
        return !released && hasPlacement(placement);
    }

    public boolean isBlocked(Activity activity, AdLoader loader) {
        return released || loader == null;
    }

    public boolean shouldFallback(Activity activity, AdLoader loader) {
        return loader == null || loader.isConsumed();
    }

    public boolean isValidFor(AdLoader loader) {
        return !released && loader != null && loader.isReady();
    }

    public AdLoaderManager getLoaderManager() {
        return (AdLoaderManager) AdManager4.getLoaderManager();
    }

    public AdLoaderManager getProvider() {
        return getLoaderManager();
    }

    public boolean isTracking() {
        return hasFlags(FLAG_SESSION);
    }

    public boolean usesBootstrap() {
        return hasFlags(FLAG_BACKGROUND);
    }

    /** The price under which a preload does not replace the ad that the caches hold. */
    public Double getPriceLimit() {
        // Null when no snapshot has been taken.
        if (snapshot != null) {
            return snapshot.floorPrice;
        }
        return null;
    }

    public Double getMaxRetries() {
        return getPriceLimit();
    }

    public Double hasListener() {
        return getPriceLimit();
    }

    public boolean isEnabled() {
        // Same test as isActive, plus not released.
        return !released && (hasFlags(FLAG_PRELOAD) || hasFlags(FLAG_REFILL));
    }

    public boolean isBusy() {
        return busy.get();
    }

    public boolean findTopLoader() {
        return hasFlags(FLAG_BACKGROUND);
    }

    public boolean getLabel() {
        return hasFlags(FLAG_PRELOAD);
    }

    public boolean getTag() {
        return hasFlags(FLAG_REFILL);
    }

    public boolean getAd2() {
        return hasFlags(FLAG_SESSION);
    }

    public boolean getConfigText() {
        return getAd2();
    }

    // Flags and states.

    public void addFlags(int flag) {
        // Bits only accumulate here; clearFlags removes them.
        flags |= flag;
    }

    public void clearFlags(int flag) {
        flags &= ~flag;
    }

    public boolean hasFlags(int flag) {
        // All bits of the argument must be set: with flags 34 (2 and 32), hasFlags(2) is true,
        // while hasFlags(6) is false because 34 & 6 is 2.
        return (flags & flag) == flag;
    }

    public void setOption(int option) {
        // The bits are recorded in option and also turned on in flags.
        this.option |= option;
        addFlags(option);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setReadyListener(ReadyCallback readyListener) {
        this.readyListener = readyListener;
    }

    public void setRootTask(AbstractAdChain task) {
        // Both fields point to the same task; load clears both.
        this.rootTask = task;
        this.pending = task;
    }

    public void setFrames(Object frames) {
        this.frames = frames;
    }

    public void setView(AdViewState view) {
        this.view = view;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isCached() {
        return cachedLoader != null;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public boolean isDestroyed() {
        return released;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public AdLoadQueue getLastResult() {
        return rootTask != null ? rootTask.getLoadQueue() : null;
    }

    /** The load ended: the chain is done with this controller. */
    public static void detach(AdController3 controller) {
        controller.busy.set(false);
    }

    public static void markPending(AdController3 controller) {
        controller.isLoading = false;
    }

    /** Clears what a failed or finished load left. */
    public static void reset(AdController3 controller) {
        controller.busy.set(false);
        // Unlike detach, this also clears loadingFlag.
        controller.loadingFlag.set(false);
    }

    public static void refresh(AdController3 controller) {
        controller.isLoading = false;
    }

    /** The ad is there: the app's listener gets what it is. */
    public void onLoaded() {
        loaded = true;
        failed = false;
        isLoading = false;
        AdLoader loader = currentLoader();
        // adInfo is replaced only when the loader carries one, and the price is written into that
        // same object, which the loader also holds.
        if (loader != null && loader.adInfo2 != null) {
            adInfo = loader.adInfo2;
            adInfo.price = loader.getPriceOrFallback();
        }
        giveAdInfo();
    }

    /** The app's listener gets what the ad that filled is. */
    private void giveAdInfo() {
        // Only an app listener that extends AdListenerBase gets the info; it is handed over on
        // load and again on show.
        AdListener2 app = handlerListener.getPrimaryListener();
        if (adInfo != null && app instanceof AdListenerBase) {
            ((AdListenerBase) app).adInfo = adInfo;
        }
    }

    public void onFailed(AdError2 error) {
        failed = true;
        isLoading = false;
        // A null error sets the failed flags but keeps the previous code and message.
        if (error != null) {
            errorCode = error.getCode();
            lastError = error.getMessage();
        }
    }

    public void onShown() {
        shown = true;
        consumed = true;
        giveAdInfo();
    }

    public void onClicked() {
        clicked = true;
    }

    public void onDismissed() {
        dismissed = true;
        closed = true;
    }

    public void report() {
        configHolder.commit();
        configHolder.dispatch(this);
    }

    @Override
    public String toString() {
        return touch();
    }

    /** Keeps the controller's state in step with what its chain tells the listeners. */
    static final class StateListener extends MultiAdListener {
        private final AdController3 controller;

        StateListener(AdController3 controller, ControllerListener target) {
            // Every event is recorded in the controller first and then forwarded to
            // ControllerListener, so a listener that reads isLoaded, isShown and the like inside
            // its callback sees the new state.
            super(target, null);
            this.controller = controller;
        }

        @Override
        public void onAdLoaded() {
            controller.onLoaded();
            super.onAdLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            // A failure that arrives only as a message is recorded with code 500.
            controller.onFailed(new AdError2(500, message));
            super.onAdFailed(message);
        }

        @Override
        public void onAdExposed() {
            controller.onShown();
            super.onAdExposed();
        }

        @Override
        public void onAdClicked() {
            controller.onClicked();
            super.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            controller.onDismissed();
            super.onAdClosed();
        }
    }

    /** The record of one load: its configuration, slot and times, read by the reports. */
    public static class LoadState {
        public AdConfig4 config;
        public String placement;
        public String slot;
        public long startedAt;
        public long finishedAt;

        /**
         * finishedAt goes back to 0 so that 0 means still running; a start at 1000 and a finish at
         * 1450 took 450 ms.
         */
        public void start(AdConfig4 config, String placement) {
            this.config = config;
            this.placement = placement;
            this.startedAt = SystemClock.uptimeMillis();
            this.finishedAt = 0;
        }

        public void setSlot(String slot) {
            this.slot = slot;
        }

        public void finish(AdConfig4 config) {
            this.config = config;
            this.finishedAt = SystemClock.uptimeMillis();
        }
    }

    /** Hears the position's configuration that the request fetches, and builds the chain from it. */
    public static class AdLoadState implements MessageCallback {
        public final AdController3 controller;
        public final String key;
        private AdConfig4 config;

        public AdLoadState(AdController3 controller, String key) {
            this.controller = controller;
            this.key = key;
        }

        public void setConfig(AdConfig4 config) {
            this.config = config;
            // The configuration is stored and then taken through onComplete, exactly as if the
            // fetch had delivered it.
            onComplete(config);
        }

        @Override
        public void onMessage(int code, String message) {
            AdError2 error = new AdError2(code, message);
            controller.onFailed(error);
            // listener is null after release, so nothing is told then.
            VideoListener listener = controller.listener;
            if (listener != null) {
                // onFinish runs before onAdFailed.
                listener.onFinish(error);
                listener.onAdFailed(message);
            }
        }

        @Override
        public void onComplete(AdConfig4 config) {
            if (config == null) {
                // A missing configuration becomes a failure with code -1 and the key as its
                // message.
                onMessage(-1, key);
                return;
            }
            this.config = config;
            // Stored on the controller so that buildChain and getConfig use this configuration
            // instead of the cached lookup.
            controller.pendingRequest = config;
            ContentItem item = controller.getTracker(key);
            // The chain is built off the callback's thread, along with the position's tracker,
            // which is created on first use.
            TaskExecutor.execute(new AdLoadRunnable6(this, config, item), false);
        }
    }

    /** The price zones of the sources of a chain, kept together until they are applied. */
    public static class EntryBatch {
        public final AdController3 controller;
        public final List<PageCacheUtils.ZoneEntry> entries = new ArrayList<>();

        public EntryBatch(AdController3 controller) {
            this.controller = controller;
        }

        public void add(PageCacheUtils.ZoneEntry entry) {
            entries.add(entry);
        }
    }
}
