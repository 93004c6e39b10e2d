/*
 * Keeps a chain of ad loaders for one placement, decides which loader to show, and swaps a loader
 * for another when it has already been shown or has expired. createFor builds the manager and
 * attaches it to the starting loader. Loaders report back through attach or prepare, and both go
 * through dispatchShow, which sets loadingActive from the loader's filled flag and posts a
 * ShowTask or an AdFailureTask. display and findLoader act only while loadingActive is true, so a
 * filled report must arrive before they do anything. requestLoad and display call themselves again
 * after removing the current loader and moving a replacement to the front.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

public class InterstitialManager extends AdLoaderChain {

    /**
     * Set by createFor. findLoader returns this loader's top loader, and reset reads it without a
     * null check, so it must be set before reset runs on a non-empty manager.
     */
    public AdLoader currentLoader;

    public AdLoader lastLoader;

    /**
     * Set to true when dispatchShow sees a filled loader. Set to false when it sees an unfilled
     * one, or when display gives up on a loader whose cache is still valid. display and findLoader
     * check it first.
     */
    public boolean loadingActive;

    /**
     * Chooses which branch display takes: when false it asks fillSlot for a replacement, and when
     * true it asks getLoaders for a pair of loaders and also calls AdDisplayUtil.displayAd.
     */
    public boolean singleLoader;

    /**
     * Holds the timer handle that the constructor gets from PerfLogger.createTimer for the timer
     * id built below.
     */
    public String cacheTimer;

    // MARK: - Init

    public InterstitialManager(CacheConfig config) {
        // super must run first because the timer id reads the inherited priority and topKey
        // fields.
        super(config);
        String defaultText = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Uses the debug text only when AppHelper.isDebug() is true, and otherwise falls back to
        // defaultText.
        String configText = AppHelper.isDebug()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultText;
        // The timer id joins priority, the config prefix and topKey, with a decoded separator
        // before each one.
        StringBuilder timerId = new StringBuilder();
        timerId.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timerId.append(priority);
        timerId.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timerId.append(config.getPrefix());
        timerId.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        timerId.append(topKey);
        PerfLogger.logConfig(new byte[]{}, new byte[]{}, timerId, configText);
        cacheTimer = PerfLogger.createTimer(new byte[]{}, new byte[]{}, timerId);
    }

    // MARK: - Factory Method

    /**
     * Creates a manager for the given loader and attaches it to the loader,
     * unless the loader already reports a manager of this type.
     * @param config Cache configuration
     * @param loader Loader the manager starts with
     */
    public static InterstitialManager createFor(CacheConfig config, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        InterstitialManager pool = new InterstitialManager(config);
        long createdTime = System.currentTimeMillis();
        pool.currentLoader = loader;
        pool.lastLoader = loader;
        // A null settings value counts as not attached, so a fresh loader is always linked. A
        // loader whose settings are already an InterstitialManager is left as it is, with only the
        // fields above set.
        if (loader.getSettings() == null || !(loader.getSettings() instanceof InterstitialManager)) {
            pool.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both fields are assigned again after unlinkLoader, so they still name loader when
            // attachLoader links this manager to it.
            pool.unlinkLoader(loader, false);
            pool.currentLoader = loader;
            pool.lastLoader = loader;
            loader.attachLoader(pool);
        }
        // Each timing check in this class logs to System.out only when the elapsed milliseconds
        // exceed the fixed threshold constant.
        long attachElapsed = System.currentTimeMillis() - createdTime;
        if (attachElapsed > 1793199080120L) {
            PerfLogger.logElapsed(attachElapsed, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080120L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        return pool;
    }

    // MARK: - Requesting

    @Override
    public boolean requestLoad() {
        // Returns true when the best loader can still be used: either it is not active (not
        // running, no bid won, no capability) or it has been neither shown nor expired. Returns
        // false when there is no best loader.
        long startTime = System.currentTimeMillis();
        AdLoader loader = getBestLoader();
        if (loader != null) {
            // An active loader that was already shown or has expired is used up. pickBest looks
            // for a replacement with the same capability flag.
            if ((loader.isRunning() || loader.isBidWon() || loader.hasCapability()) && (loader.isShown() || PrioritizedAdEntry.isLoaderExpired(loader))) {
                AdLoader nextLoader = pickBest(loader.hasCapability());
                if (nextLoader != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    nextLoader.getSlotId();
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Example: best loader A is running and already shown, and pickBest returns B.
                    // A is removed, B is moved to the front, and the recursive call checks B. If B
                    // is idle, the result is true.
                    removeLoader(loader);
                    moveToFront(nextLoader);
                    boolean result = requestLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080120L) {
                        PerfLogger.logElapsed(elapsed, "", System.out);
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080120L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                // No replacement exists for a used-up loader, so the request fails.
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080120L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080120L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        return false;
    }

    /**
     * Override: does nothing
     */
    @Override
    public void onInit() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080121L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    // MARK: - Display

    /**
     * Shows the best loader, switching to another loader when it cannot be shown,
     * and reports an error when no loader is available.
     * @param activity Caller activity
     */
    @Override
    public void display(Activity activity, int allowExpired) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // When loadingActive is false, the else branch at the end reports -500 through
        // notifyListener.
        if (loadingActive) {
            AdLoader loader0 = getBestLoader();
            if (loader0 == null) {
                // Code 506 goes straight to the listener only when the config flag is set and a
                // listener exists. Every other empty case goes through notifyListener with 509.
                if (getConfig() != null && getConfig().getConfigText() && listener != null) {
                    listener.onFinish(new AdError2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1793199080120L) {
                        PerfLogger.logElapsed(elapsed, "", System.out);
                    }
                    return;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyListener(new AdError2(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080121L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return;
            }

            // Links this manager to the loader it is about to use, as createFor does for the first
            // loader.
            loader0.attachLoader(this);
            StringDecoder.decode(new byte[]{}, new byte[]{});

            boolean loadedNoTimeout = loader0.isShown();
            boolean expiredLoadedLoader = PrioritizedAdEntry.isLoaderExpired(loader0);
            // A loader that is neither shown nor expired is still treated as used up when material
            // is available for its spec key and error codes and isFilled reports it filled. Such a
            // loader then takes the replacement path below.
            if (!loadedNoTimeout && !expiredLoadedLoader && AdMaterialLoader.isMaterialAvailable(loader0.getAdSpec().getSpecKey(), loader0.getErrorCode(), loader0.getErrorCode2() == 0) && isFilled(loader0)) {
                loadedNoTimeout = true;
            }

            if (loadedNoTimeout || expiredLoadedLoader) {
                // buildResult turns the used-up or expired state into the error that is reported
                // if no replacement is found.
                AdError2 aResult = buildResult(loader0, loadedNoTimeout, expiredLoadedLoader);
                aResult.getCode();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader0.getSlotId();
                removeLoader(loader0);
                AdLoader nextLoader = pickLoader(loader0.hasCapability(), true);
                // pickLoader can return loader0 itself. Nulling it stops the recursion from trying
                // to show the loader that was just removed.
                if (nextLoader == loader0) {
                    nextLoader = null;
                }
                if (nextLoader != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    nextLoader.getSlotId();
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unlinkLoader(loader0, false);
                    moveToFront(nextLoader);
                    // The recursive call repeats the whole decision on the new front loader, with
                    // the same activity and allowExpired values.
                    display(activity, allowExpired);
                } else {
                    StringBuilder errorBuilder = PerfLogger.buildPrefix(new byte[]{}, new byte[]{}).append(aResult.getMessage()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aResult.getCode());
                    String error = errorBuilder.toString();
                    // The failure message is the decoded prefix, the result message, a separator
                    // and the result code.
                    loader0.onShowFailed(getConfig(), error);
                    notifyListener(aResult);
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader0.getSlotId();
                // The value from hasCachedEntry is only passed on to fillSlot or getLoaders, which
                // choose the replacement.
                boolean cacheEmpty = AdLoaderCache.hasCachedEntry(loader0);
                AdLoader loader1 = null;

                if (!singleLoader) {
                    // fillSlot may return a better loader. In that case loader0 leaves the chain,
                    // and if it is not running it is recorded under sessionKey and the session is
                    // marked active in the config.
                    AdLoader templateLoader = fillSlot(loader0, cacheEmpty);
                    if (templateLoader != null) {
                        loader1 = templateLoader;
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(loader0);
                        moveToFront(loader1);
                        if (!loader0.isRunning()) {
                            recordLoader(sessionKey, loader0);
                            getConfig().markActive(sessionKey);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        loader1.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        loader0.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (AdLoaderCache.isCacheValid(loader0)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (loader0.isRunning()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            loader0.release();
                        }
                        AdReporter.reportSkip(loader0.getSession(), 1);
                        loadingActive = false;
                        if (listener != null) {
                            listener.onFinish(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199080121L) {
                            PerfLogger.logElapsed(elapsed, "", System.out);
                        }
                        return;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // No replacement and no valid cache, so loader0 itself is shown.
                        loader1 = loader0;
                    }
                } else {
                    // Index 0 holds the replacement loader, which may be null, and index 1 holds
                    // the extra loader passed to AdDisplayUtil.displayAd.
                    AdLoader[] decodeResult = getLoaders(loader0, cacheEmpty);
                    AdLoader templateLoader = decodeResult[0];
                    AdLoader singleLoader0 = decodeResult[1];
                    if (templateLoader != null) {
                        loader1 = templateLoader;
                        // Unlike the other branch, here loader0 is released before it is removed,
                        // and a skip is reported for a valid cache even when a replacement exists.
                        if (loader0.isRunning()) {
                            loader0.release();
                        }
                        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(loader0);
                        moveToFront(loader1);
                        if (!loader0.isRunning()) {
                            recordLoader(sessionKey, loader0);
                            getConfig().markActive(sessionKey);
                        }
                        if (AdLoaderCache.isCacheValid(loader0)) {
                            AdReporter.reportSkip(loader0.getSession(), 1);
                        }
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        loader1.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        loader0.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (AdLoaderCache.isCacheValid(loader0)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (loader0.isRunning()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            loader0.release();
                        }
                        AdReporter.reportSkip(loader0.getSession(), 1);
                        loadingActive = false;
                        if (listener != null) {
                            listener.onFinish(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1793199080121L) {
                            PerfLogger.logElapsed(elapsed, "", System.out);
                        }
                        return;
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        loader1 = loader0;
                    }
                    // In this branch the block check runs twice, so displayAd runs and then the
                    // loadAd call below also runs when loader1 is not blocked.
                    if (config != null && !config.isBlocked(null, loader1)) {
                        AdDisplayUtil.displayAd(loader1, loader0, singleLoader0);
                    }
                }

                // A blocked loader is only tracked. Otherwise loadAd returns the loader that is
                // linked to this manager and asked to show with the caller's activity.
                if (config != null && !config.isBlocked(null, loader1)) {
                    AdLoader singleLoaderTemp = loader1.loadAd(context, getConfig(), tracker, placement, listener);
                    singleLoaderTemp.attachLoader(this);
                    singleLoaderTemp.showAd(activity, allowExpired);
                } else {
                    trackLoad(loader1);
                }
            }
        } else {
            // Reached only when loadingActive is false.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyListener(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080121L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080121L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Returns a loader only while loadingActive is true. The current loader's top loader is
     * preferred, and when there is no current loader and recursive is true, the best pick is moved
     * to the front and then read back through getBestLoader.
     */
    @Override
    public AdLoader findLoader(boolean recursive) {
        long startTime = System.currentTimeMillis();
        if (loadingActive) {
            AdLoader loader = currentLoader;
            if (loader != null) {
                AdLoader topLoader = loader.findTopLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080120L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return topLoader;
            }
            // Without recursion, a missing current loader gives null and the chain is left
            // unchanged.
            if (!recursive) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080120L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return null;
            }

            // Asks pickBest without the capability flag. When it returns null, the method falls
            // through and returns null.
            AdLoader loaderForLoad = pickBest(false);
            if (loaderForLoad != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loaderForLoad.getSlotId();
                moveToFront(loaderForLoad);
                AdLoader result = getBestLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1793199080120L) {
                    PerfLogger.logElapsed(elapsed, "", System.out);
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080120L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
        return null;
    }

    /**
     * Handles a loader's callback the same way prepare does, but dereferences loader with no null
     * check, so a null argument throws here.
     */
    @Override
    public void attach(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getState();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchShow(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080121L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Updates the loading state from the given loader and posts either a
     * show task or a failure task.
     */
    public final void dispatchShow(AdLoader loader) {
        // Applies the loader's filled flag to the manager state and posts the follow-up work
        // through TaskExecutor, so ShowTask or AdFailureTask runs after this call returns.
        long startTime = System.currentTimeMillis();
        // An empty manager ignores the report, and loadingActive keeps its previous value.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080121L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }

        if (loader.filled) {
            // Setting loadingActive before posting ShowTask means display and findLoader act when
            // the task runs.
            loadingActive = true;
            AdLoader loader0 = getBestLoader();
            if (loader0 != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader0.getLabel();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader0.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader0.getPriceOrFallback();
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getState();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskExecutor.execute(new ShowTask(this), false);
        } else {
            // Clearing the flag makes a later display report -500 instead of showing.
            loadingActive = false;
            TaskExecutor.execute(new AdFailureTask(this), false);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080121L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Schedules a ReloadTask unless the manager is empty.
     */
    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080120L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads currentLoader without a null check. createFor sets it, but a manager built with
        // the constructor alone needs it set before reset.
        currentLoader.getSlotId();
        TaskExecutor.execute(new ReloadTask(this), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080120L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

    /**
     * Ignores a null loader. Otherwise it reads the loader's state and slot id and passes it to
     * dispatchShow, as attach does.
     */
    @Override
    public void prepare(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1793199080121L) {
                PerfLogger.logElapsed(elapsed, "", System.out);
            }
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getState();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        dispatchShow(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080121L) {
            PerfLogger.logElapsed(elapsed, "", System.out);
        }
    }

}
