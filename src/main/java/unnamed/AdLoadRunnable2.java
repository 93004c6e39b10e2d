/*
 * Builds the loaders for one ad request and hands them to TaskExecutor. Each primary view becomes
 * an AdLoader through AdLoaderFactory4; views the selector matches and unavailable loaders are
 * dropped. The rest go into one controller that is created on first use: an AdLoadController for
 * non-rewarded requests, an AdLoadingController for rewarded ones. Extra views then become
 * fallback chains, one for each run of equal slots, linked through setParent and registered with
 * that controller. The controller, holding the head chain, is run in a LoadRunnable with the
 * finish callback; without a controller, the head chain itself is run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds the loader chains for an ad request and hands them to the task executor.
 */
public final class AdLoadRunnable2 implements Runnable {

    /**
     * Controller passed to every LoadRunnable; run rejects it when null.
     */
    public final AdController3 dispatcher;
    /**
     * Request options that supply the context, config, listeners, ids and the rewarded flag.
     */
    public final AdLoaderFactory4.Options request;
    /**
     * Passed through unchanged to the LoadRunnable.
     */
    public final Runnable callback;

    /**
     * Stores the arguments without checks; a null dispatcher only fails once run executes.
     */
    public AdLoadRunnable2(final AdController3 dispatcher,
                     final AdLoaderFactory4.Options request,
                     final Runnable callback) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdController3 controller = this.dispatcher;
        AdLoaderFactory4.Options options = this.request;
        Runnable finishCallback = this.callback;
        // Throws NullPointerException before any loader or chain is built.
        Objects.requireNonNull(controller);
        // Two clocks: startTime measures the whole method, innerStartTime the time up to the end
        // of dispatch.
        long startTime = System.currentTimeMillis();
        long innerStartTime = System.currentTimeMillis();
        final String adUnitId = options.adUnitId;
        final boolean rewarded = options.rewarded;
        final Context context = options.context;
        final AdConfig4 config = options.config;
        // The options' own controller, which need not be the dispatcher; it supplies placement,
        // listener and container, and is the callback of every CacheConfig.
        final AdController3 owner = options.controller;
        final String placementId = owner.placementId();
        final String sessionTag = options.sessionTag;
        final VideoListener listener = owner.getListener();
        final AdViewState container = owner.getContainer();
        final AdListenerHolder eventListener = options.eventListener;
        final long requestId = options.requestId;
        final int maxCount = config.maxCount();
        final boolean preload = config.preload();
        final boolean hasCache = config.hasCache();
        // The cache is only used when views are present and not expired
        final boolean useCache = hasCache &&
                config.getViews() != null &&
                config.getViews().size() > 0 &&
                !config.isExpired();
        // Only in debug builds, when a cache is configured but unusable, expired and empty caches
        // take separate branches; the decoded results are discarded.
        if (AppHelper.isDebug() && hasCache && !useCache) {
            if (config.isExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        final String adType = config.adType();
        final AdLoaderTracker tracker = new AdLoaderTracker();
        final int depth = config.depth();
        // Unit info is looked up by config depth and supplies the unit id and the fallback
        // timeout.
        final ConfigReply.AdUnitInfo unitInfo = AdSchedulerHolder.getScheduler().getUnit(depth);
        final int unitId = unitInfo.unitId;
        final int defaultTimeout = unitInfo.defaultTimeout;
        int timeout = AdLoaderFactory4.resolveTimeout(config);
        // A positive resolved timeout that differs from the default is kept; zero, negative or
        // equal values fall back to the default. For example, resolved 0 with default 5000 gives
        // 5000, while resolved 3000 stays 3000.
        if (timeout > 0 && timeout != defaultTimeout) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            int timeoutSeconds = timeout / 1000;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            timeout = defaultTimeout;
        }
        ArrayList<AdConfig4.AdContainerView> views = config.getViews();
        ArrayList<AdConfig4.AdContainerView> extraViews = config.getExtraViews();
        // With a usable cache the configured extra views are replaced by one blank view, so
        // exactly one fallback chain is built.
        if (useCache) {
            extraViews = new ArrayList<>();
            extraViews.add(new AdConfig4.AdContainerView());
        }

        // Without a ready app there is no selector, so no view is filtered in either loop.
        final SortedSelector selector = (AppHelper.isReady()) ? new SortedSelector() : null;

        // One Options instance is shared by every CacheConfig built below, holding the event
        // listener and the request id.
        final CacheConfig.Options cacheOptions = new CacheConfig.Options();
        cacheOptions.setStore(eventListener);
        cacheOptions.setExpiryMillis(requestId);

        // Set when any view is skipped by the selector in either loop; it triggers the toast near
        // the end.
        boolean filtered = false;
        AdLoadController loadController = null;
        AdLoadingController loadingController = null;
        for (final AdConfig4.AdContainerView view : views) {
            // Matching views are skipped before any loader is created for them.
            if (selector != null && selector.matches(view)) {
                filtered = true;
                continue;
            }
            final AdLoader loader = AdLoaderFactory4.create(adUnitId, context, view, listener, container,
                    eventListener, requestId, placementId, owner, unitId);
            // A null loader only reaches the else branch, which reads the title and decodes
            // strings.
            if (loader != null) {
                // State is copied from the config before the availability check, so that check
                // sees it.
                loader.copyStateFrom(config);
                // Loaders failing checkAvailable are dropped silently, whether rewarded or not.
                if (!loader.checkAvailable()) {
                    continue;
                }
                // Level 0 marks the primary controller's config; fallback chains use their slot
                // number as level.
                final CacheConfig cacheConfig = new CacheConfig();
                cacheConfig.setCallback(owner);
                cacheConfig.setLevel(0);
                cacheConfig.setName(placementId);
                cacheConfig.setLabel(sessionTag);
                cacheConfig.setFilter(listener);
                cacheConfig.setContext(context);
                cacheConfig.setPolicy(container);
                cacheConfig.setPrefix(config.getSession());
                cacheConfig.setTimeout(depth);
                cacheConfig.setPath(adUnitId);
                cacheConfig.setRetries(config.getTimeoutMillis());
                cacheConfig.setOptions(cacheOptions);
                cacheConfig.setEnabled(preload);
                cacheConfig.setCacheSize(maxCount);
                cacheConfig.setSuffix(adType);
                cacheConfig.setVerbose(hasCache);
                // Non-rewarded: every available loader joins loadController, which is built from
                // the first loader's CacheConfig; CacheConfigs made for later loaders go unused.
                if (!rewarded) {
                    if (loadController == null) {
                        loadController = new AdLoadController(cacheConfig);
                        ((AdLoaderChain) loadController).setTimeoutMillis(timeout);
                        ((ChainObserver) loadController).setPicked(AdLoaderFactory4.pick(loadController, preload, useCache));
                    }
                    ((AdLoaderChain) loadController).appendLoader(loader);
                    // Each loader's session inherits the chain timeout resolved above.
                    loader.getSession().setTimeout(((AdLoaderChain) loadController).getTimeoutMillis());
                    continue;
                }
                // Rewarded loaders join only if isAvailable also holds; otherwise they are loaded
                // with false and reported with code 508.
                if (loader.isAvailable()) {
                    if (loadingController == null) {
                        loadingController = new AdLoadingController(cacheConfig);
                        ((AdLoaderChain) loadingController).setTimeoutMillis(timeout);
                        ((ChainObserver) loadingController).setPicked(AdLoaderFactory4.pick(loadingController, preload, useCache));
                    }
                    ((AdLoaderChain) loadingController).appendLoader(loader);
                    loader.getSession().setTimeout(((AdLoaderChain) loadingController).getTimeoutMillis());
                    continue;
                }
                // Rewarded request whose loader is not available: report it
                loader.load(false);
                AdReporter.report(loader.getSession(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                StringDecoder.decode(new byte[]{}, new byte[]{});
                view.getTitle();
            } else {
                view.getTitle();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Build the chained fallback loaders, one chain per slot
        int lastSlot = -1;
        // Head and tail of the linked fallback chains; both stay null if no chain is built.
        Object firstChain = null;
        Object lastChain = null;
        for (final AdConfig4.AdContainerView extraView : extraViews) {
            // In preload or cache mode no loaders are created, but chains are still built.
            final boolean skipLoader = preload || useCache;
            Object head;
            AdLoader loader;
            if (!skipLoader) {
                head = firstChain;
                // createLoader may mark the view filtered; a null loader skips the view entirely,
                // so no chain is made for it.
                final AdLoaderFactory4.LoaderResult result = AdLoaderFactory4.createLoader(options, extraView, unitInfo, selector);
                filtered |= result.filtered;
                loader = result.loader;
                if (loader == null) {
                    TextUtils.isEmpty(result.message);
                    continue;
                }
                // The tracker records each created loader and is finished after the loop unless
                // preloading.
                tracker.addLoader(loader);
            } else {
                head = firstChain;
                loader = null;
            }
            // A new chain starts whenever the slot differs from the previous view's. For example,
            // slots 1,1,2,1 yield three chains: [1,1], [2], [1]. In skip mode every slot is 1, so
            // one chain is built.
            int slot = extraView.getSlot();
            if (skipLoader) {
                slot = 1;
            }
            Object chain;
            if (lastSlot != slot) {
                final CacheConfig cacheConfig = new CacheConfig();
                cacheConfig.setCallback(owner);
                cacheConfig.setLevel(slot);
                cacheConfig.setName(placementId);
                cacheConfig.setLabel(sessionTag);
                cacheConfig.setFilter(listener);
                cacheConfig.setContext(context);
                cacheConfig.setPolicy(container);
                cacheConfig.setPrefix(config.getSession());
                cacheConfig.setPath(adUnitId);
                cacheConfig.setOptions(cacheOptions);
                cacheConfig.setTimeout(depth);
                cacheConfig.setRetries(config.getTimeoutMillis());
                cacheConfig.setOptions(cacheOptions);
                cacheConfig.setEnabled(preload);
                cacheConfig.setCacheSize(maxCount);
                cacheConfig.setSuffix(adType);
                cacheConfig.setVerbose(hasCache);
                // Preload and cache modes both use RewardedAdController or InterstitialTask, which
                // also get the config; otherwise rewarded requests get AdLoadTask and others
                // WaterfallAdManager.
                if (preload) {
                    if (rewarded) {
                        chain = new RewardedAdController(cacheConfig, config);
                    } else {
                        chain = new InterstitialTask(cacheConfig, config);
                    }
                } else if (useCache) {
                    if (rewarded) {
                        chain = new RewardedAdController(cacheConfig, config);
                    } else {
                        chain = new InterstitialTask(cacheConfig, config);
                    }
                } else if (rewarded) {
                    chain = new AdLoadTask(cacheConfig);
                } else {
                    chain = new WaterfallAdManager(cacheConfig);
                }
                // The chain observes whichever primary controller matches the request type, if the
                // first loop built one.
                ChainObserver observer;
                if (rewarded) {
                    observer = loadingController;
                } else {
                    observer = loadController;
                }
                if (observer != null) {
                    ((AdLoaderQueue) chain).registerObserver(observer);
                }
                ((AdLoaderChain) chain).setTimeoutMillis(timeout);
                // The first chain built becomes the head; each later one is set as parent of the
                // previous tail, extending the list from the head.
                if (head == null) {
                    head = chain;
                } else {
                    ((AdLoaderChain) lastChain).setParent((AdLoaderChain) chain);
                }
                lastSlot = slot;
            } else {
                chain = lastChain;
            }
            // Only real loaders are appended, to the new chain or to the current one sharing its
            // slot.
            if (!skipLoader && loader != null) {
                ((AdLoaderChain) chain).appendLoader(loader);
            }
            firstChain = head;
            lastChain = chain;
        }
        // Reports through ToastUtils when any view was filtered.
        if (filtered) {
            ToastUtils.瑊縪(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Picks the same controller the chains were registered with.
        ChainObserver observer;
        if (rewarded) {
            observer = loadingController;
        } else {
            observer = loadController;
        }
        // Skipped in preload mode, where no loaders were tracked.
        if (!preload) {
            tracker.finish(observer);
        }
        // With a controller, it holds the head chain and runs; without one, the head chain runs
        // directly and is null if no fallback chain was built.
        if (observer != null) {
            if (firstChain != null) {
                observer.setChain((AdLoaderChain) firstChain);
            }
            long dispatchStart = System.currentTimeMillis();
            TaskExecutor.execute(new LoadRunnable(controller, observer, finishCallback), false);
            long dispatchTime = System.currentTimeMillis() - dispatchStart;
            // Durations are logged to System.out only when they exceed a fixed threshold.
            if (dispatchTime > 1793199080251L) {
                TimingLogger.log(dispatchTime, "", System.out);
            }
            long innerTime = System.currentTimeMillis() - innerStartTime;
            if (innerTime > 1793199080124L) {
                TimingLogger.log(innerTime, "", System.out);
            }
        } else {
            long dispatchStart = System.currentTimeMillis();
            TaskExecutor.execute(new LoadRunnable(controller, (AdLoaderChain) firstChain, finishCallback), false);
            long dispatchTime = System.currentTimeMillis() - dispatchStart;
            if (dispatchTime > 1793199080251L) {
                TimingLogger.log(dispatchTime, "", System.out);
            }
            long innerTime = System.currentTimeMillis() - innerStartTime;
            if (innerTime > 1793199080124L) {
                TimingLogger.log(innerTime, "", System.out);
            }
        }

        // Total time from the start of run, logged under the same threshold rule.
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1793199080251L) {
            TimingLogger.log(totalTime, "", System.out);
        }
    }
}
