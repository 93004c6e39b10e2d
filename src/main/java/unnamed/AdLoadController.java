/*
 * Chooses and shows ad loaders for one placement, swapping in other loaders when the front one has
 * expired or gone stale. tryLoadAd reports whether the front loader is usable, replacing an
 * expired one with pickBest's choice and checking again. showAd takes the best loader, or the
 * first from AdLoadHelper.selectLoaders. It checks expiry and material availability, falls back or
 * upgrades through fillSlot or getLoaders, then loads and shows a copy or reports an error code to
 * the listener. All methods share the inherited loader list, log and started/sharing flags, and
 * each logs its own elapsed time past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdLoadController extends AdBaseHandler {
    /**
     * topKey and priority are read after super(cacheConfig), so the tag holds whatever values the
     * base constructor leaves in them.
     */
    public AdLoadController(CacheConfig cacheConfig) {
        super(cacheConfig);
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.topKey)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(cacheConfig.getPrefix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.priority);
        this.tag = TimingLogger.buildTag(new byte[]{}, new byte[]{}, builder);
    }

    @Override
    public boolean tryLoadAd() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = getBestLoader();
        if (bestLoader == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            // Timing is logged only when the elapsed milliseconds exceed this constant; every
            // return path repeats the same check.
            if (cost > 1793199080118L) {
                TimingLogger.logTiming(cost, "", System.out);
            }
            return false;
        } else if ((bestLoader.isConsumed() || bestLoader.isPreloaded() || bestLoader.hasCapability()) && (bestLoader.isExpired() || PrioritizedAdEntry.isLoaderExpired(bestLoader))) {
            // The expired loader's hasCapability result is passed on to pickBest; a null pick ends
            // the attempt with false.
            AdLoader temp = pickBest(bestLoader.hasCapability());
            if (temp == null) {
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1793199080118L) {
                    TimingLogger.logTiming(cost, "", System.out);
                }
                return false;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            temp.getSlotId();
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The old loader is removed and temp moved to the front before recursing, so the
            // nested tryLoadAd re-examines the list with temp at its head. The recursion stops
            // when pickBest returns null or the front loader passes the check.
            removeLoader(bestLoader);
            moveToFront(temp);
            boolean tryLoadAd = tryLoadAd();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1793199080118L) {
                TimingLogger.logTiming(cost, "", System.out);
            }
            return tryLoadAd;
        } else {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1793199080118L) {
                TimingLogger.logTiming(cost, "", System.out);
            }
            return true;
        }
    }

    @Override
    public void showAd(Activity activity, int flowId) {
        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader loader = getBestLoader();
        if (loader == null) {
            // Only reached when no best loader exists; started is set only when selectLoaders
            // yields a first entry.
            AdLoader[] result = AdLoadHelper.selectLoaders(this.topKey, this.config, null, true, false);
            if (result.length > 0) {
                loader = result[0];
            }
            if (loader != null) {
                this.started = true;
                moveToFront(loader);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // findValidLoader runs before any checks and also prunes expired loaders from loaderList
        // as a side effect.
        AdLoader fallback = findValidLoader();
        if (loader != null) {
            loader.attachLoader(this);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            boolean expired = loader.isExpired();
            boolean stale = PrioritizedAdEntry.isLoaderExpired(loader);
            // cacheReady needs both expiry checks to pass and material to be available, with a
            // zero status code passed as a boolean.
            boolean cacheReady = !expired && !stale
                    && AdMaterialLoader.isMaterialAvailable(loader.getAdSpec().getSpecKey(), loader.getErrorCode(), loader.getStatusCode() == 0);
            // A ready cache whose loader isFilled is routed down the expired path. Example:
            // expired=false, stale=false, material available and isFilled true gives expired=true,
            // so the fallback logic below runs.
            if (cacheReady && isFilled(loader)) {
                expired = true;
            }
            if (expired || stale) {
                AdError2 info = buildResult(loader, expired, stale);
                info.getMessage();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
                if (fallback != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    fallback.getSlotId();
                } else {
                    removeLoader(loader);
                    fallback = pickLoader(loader.hasCapability(), true);
                    if (fallback == loader) {
                        fallback = null;
                    }
                    if (fallback != null) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        fallback.getSlotId();
                    }
                }
                // With a fallback, the old loader is unlinked, the fallback moved to the front and
                // the whole showAd flow restarted recursively. Otherwise the loader gets a failure
                // text built from the result's detail and message, and the listener gets code 503.
                if (fallback != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    unlinkLoader(loader, false);
                    moveToFront(fallback);
                    showAd(activity, flowId);
                } else {
                    String expire = TimingLogger.decodeToBuilder(new byte[]{}, new byte[]{})
                            .append(info.getDetail())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(info.getMessage()).toString();
                    loader.onShowFailed(getConfig(), expire);
                    notifyListener(new AdError2(503, info.getMessage()));
                }
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1793199080117L) {
                    TimingLogger.logTiming(cost, "", System.out);
                }
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            // hasInner feeds both fillSlot and getLoaders below.
            boolean hasInner = AdLoaderCache.hasCachedEntry(loader);
            if (!this.sharing) {
                // In the non-sharing path, a negative compare result makes the valid fallback
                // replace the current loader at the front.
                if (compare(loader, fallback) < 0) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(fallback);
                    moveToFront(fallback);
                    loader = fallback;
                }
                // A non-null result from fillSlot takes the front. The displaced loader, unless
                // consumed, is recorded under sessionKey before loader is switched to the filled
                // one.
                AdLoader filled = fillSlot(loader, hasInner);
                if (filled != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader);
                    moveToFront(filled);
                    if (!loader.isConsumed()) {
                        recordLoader(this.sessionKey, loader);
                        getConfig().isVisible(this.sessionKey);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    filled.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    loader.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    loader = filled;
                } else {
                    // With nothing filled and a valid cache, the flow ends early without loading.
                    // started is cleared, a session event is recorded, the loader is recorded or
                    // released by its consumed state, and the listener gets onFinish with code
                    // -500.
                    if (AdLoaderCache.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        this.started = false;
                        EventDispatcher.record(loader.getSession(), 1);
                        if (!loader.isConsumed()) {
                            recordLoader(this.sessionKey, loader);
                            getConfig().isVisible(this.sessionKey);
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            loader.release();
                        }
                        VideoListener videoListener = this.listener;
                        if (videoListener != null) {
                            videoListener.onFinish(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long j = System.currentTimeMillis();
                        long j2 = j - start;
                        if (j2 > 1793199080118L) {
                            TimingLogger.logTiming(j2, "", System.out);
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // In the sharing path getLoaders yields a pair: index 0 replaces the loader when
                // non-null, and index 1 is handed to displayAd.
                AdLoader[] loaders = getLoaders(loader, hasInner);
                AdLoader primary = loaders[0];
                AdLoader secondary = loaders[1];
                if (primary != null) {
                    // A consumed loader is released before removal, and the later recordLoader
                    // call is skipped for it.
                    if (loader.isConsumed()) {
                        loader.release();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader);
                    moveToFront(primary);
                    if (!loader.isConsumed()) {
                        recordLoader(this.sessionKey, loader);
                        getConfig().isVisible(this.sessionKey);
                    }
                    // The session event is recorded only when the displaced loader's cache is
                    // still valid.
                    if (AdLoaderCache.isCacheValid(loader)) {
                        EventDispatcher.record(loader.getSession(), 1);
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    primary.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    loader.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    if (AdLoaderCache.isCacheValid(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        this.started = false;
                        EventDispatcher.record(loader.getSession(), 1);
                        if (!loader.isConsumed()) {
                            recordLoader(this.sessionKey, loader);
                            getConfig().isVisible(this.sessionKey);
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            loader.release();
                        }
                        VideoListener videoListener2 = this.listener;
                        if (videoListener2 != null) {
                            videoListener2.onFinish(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long j2 = System.currentTimeMillis();
                        long j3 = j2 - start;
                        if (j3 > 1793199080118L) {
                            TimingLogger.logTiming(j3, "", System.out);
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // With neither a primary nor a valid cache, the current loader serves as its
                    // own primary.
                    primary = loader;
                }
                AdController3 config = this.config;
                // displayAd runs only when a config exists and does not block the primary.
                if (config != null && !config.isBlocked(null, primary)) {
                    AdDisplayUtil.displayAd(primary, loader, secondary);
                }
                loader = primary;
            }
            AdController3 config2 = this.config;
            // The shown ad is the copy returned by loadAd, attached to this handler before showAd.
            // A missing or blocking config only tracks the load.
            if (config2 != null && !config2.isBlocked(null, loader)) {
                AdLoader copy = loader.loadAd(this.context, getConfig(), this.tracker, this.placement, this.listener);
                copy.attachLoader(this);
                copy.showAd(activity, flowId);
            } else {
                trackLoad(loader);
            }
        } else {
            // No loader was found at all. started is cleared and the listener gets 509 when the
            // placement is allowed, otherwise 500.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.started = false;
            int errorCode;
            String errorMsg;
            if (getConfig().isAllowed(this.placement)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            notifyListener(new AdError2(errorCode, errorMsg));
        }
        long j4 = System.currentTimeMillis();
        long j5 = j4 - start;
        if (j5 > 1793199080118L) {
            TimingLogger.logTiming(j5, "", System.out);
        }
    }

    @Override
    public void onAdLoaderChanged(AdLoader loader, AdLoader replacement) {
        long startTime = System.currentTimeMillis();
        if (replacement != null) {
            if (replacement.getSettings() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                replacement.getSettings().removeLoader(replacement);
            }
            if (!replacement.isConsumed()) {
                recordLoader(this.sessionKey, replacement);
            }
        }
        if (!loader.isConsumed()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loader);
            recordLoader(this.sessionKey, loader);
            moveToFront(loader);
        }
        long end = System.currentTimeMillis();
        long cost = end - startTime;
        if (cost > 1793199080117L) {
            TimingLogger.logTiming(cost, "", System.out);
        }
    }

    /**
     * Returns the first loader in list order that passes both expiry checks, removing expired ones
     * through the iterator while scanning. Example: with [expired A, fresh B, C], A is removed, B
     * is returned and C stays untouched. A null or empty list, or one where every loader has
     * expired, gives null.
     */
    public final AdLoader findValidLoader() {
        long start = System.currentTimeMillis();
        if (this.loaderList == null || this.loaderList.size() == 0) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1793199080118L) {
                TimingLogger.logTiming(cost, "", System.out);
            }
            return null;
        }
        Iterator<AdLoader> iter = this.loaderList.iterator();
        // Removal goes through the iterator so the scan can continue past each dropped entry in
        // the same pass.
        try {
            while (iter.hasNext()) {
                AdLoader ld = iter.next();
                if (ld.isExpired() || PrioritizedAdEntry.isLoaderExpired(ld)) {
                    iter.remove();
                } else {
                    long end2 = System.currentTimeMillis();
                    long cost2 = end2 - start;
                    if (cost2 > 1793199080118L) {
                        TimingLogger.logTiming(cost2, "", System.out);
                    }
                    return ld;
                }
            }
        } catch (Exception e) {
            // any failure while scanning counts as no valid loader
        }
        long end3 = System.currentTimeMillis();
        long cost3 = end3 - start;
        if (cost3 > 1793199080118L) {
            TimingLogger.logTiming(cost3, "", System.out);
        }
        return null;
    }
}
