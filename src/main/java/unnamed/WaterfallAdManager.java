/*
 * Decides which ad loader in a waterfall to show or load. It replaces loaders that are expired or
 * already filled with other candidates, and reports to the listener when nothing can be shown.
 * selectBestLoader ranks candidates. showAdInternal drives the show path against a shared
 * AdLoaderBase, reading and changing its loaderList, started flag, log and listener. requestLoad
 * answers whether a usable loader exists, dropping expired ones along the way. When a manager has
 * no loader of its own, both the show path and requestLoad hand off to its parent manager.
 */
package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Holds no fields of its own; all state it touches (loaderList, started, log, listener, parent,
 * sessionKey) comes from AdLoaderBase, and the static show path works on that state through the
 * instance it is given.
 */
public class WaterfallAdManager extends AdLoaderBase {

    public WaterfallAdManager(CacheConfig config) {
        super(config);
        // topKey and priority are read after super(config) has run, so the tag holds whatever
        // values the base constructor left in them.
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(topKey)
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(config.getName())
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(priority);
        tag = PerfLogger.build(new byte[0], new byte[0], builder);
    }

    // Picks the loader with the highest priority, then the highest tier, then the latest timestamp.
    public static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        long enterTime = System.currentTimeMillis();
        AdLoader loader = null;

        for (AdLoader currentLoader : loaderList) {
            // The nested ternary compares priority first, then tier, then timestamp, using strict
            // less-than at each level. For example, with A (priority 2, tier 1, time 100) followed
            // by B (priority 2, tier 1, time 200), B replaces A. If B instead equals A in all
            // three, A is kept, so on a full tie the earlier list entry wins. An empty list
            // returns null.
            if (loader == null || (loader.getPriority() == currentLoader.getPriority()
                    ? loader.getTier() == currentLoader.getTier()
                    ? loader.getTimestamp() < currentLoader.getTimestamp()
                    : loader.getTier() < currentLoader.getTier()
                    : loader.getPriority() < currentLoader.getPriority())) {
                loader = currentLoader;
            }
        }

        // The elapsed time is passed to PerfLogger only when it exceeds the fixed threshold; every
        // method here ends with the same check before each return.
        long exeTime = System.currentTimeMillis() - enterTime;
        if (exeTime > 1793199080127L) {
            PerfLogger.log(exeTime, "", System.out);
        }

        return loader;
    }


/**
 * Show path for manager t. It settles on a loader in up to three steps: the current loader, a
 * replacement, then the parent manager. Each step ends by showing an ad, calling showAd again, or
 * calling the listener's onFinish.
 */
public static void showAdInternal(final AdLoaderBase t, Activity activity, int containerWidth) {
    long enterTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[0], new byte[0]);
    // The current loader and the best ranked loader are both taken before anything is changed, so
    // bestLoader reflects loaderList as it was on entry.
    AdLoader currentLoader = t.findLoader(true);
    AdLoader bestLoader = selectBestLoader(t.loaderList);
    if (t.loaderList.size() > 0) {
        t.getConfig().isVisible(t.sessionKey);
    }
    // With no current loader, the first loader from AdLoadHelper.selectLoaders is used instead;
    // starting the manager and moving that loader to the front makes it the one the rest of the
    // method works with.
    if (currentLoader == null) {
        AdLoader[] loaders = AdLoadHelper.selectLoaders(t.topKey, t.config, null, true, false);
        if (loaders.length > 0) {
            currentLoader = loaders[0];
        }
        if (currentLoader != null) {
            t.started = true;
            t.moveToFront(currentLoader);
        } else {
            StringDecoder.decode(new byte[0],
                    new byte[0]);
        }
    }
    if (currentLoader != null) {
        currentLoader.setManager(t);
        StringDecoder.decode(new byte[0], new byte[0]);
        boolean loaderExpired = currentLoader.isExpired();
        boolean adExpired = PrioritizedAdEntry.isLoaderExpired(currentLoader);
        // A loader that is not expired, has its material available and is already filled is
        // treated as expired, sending it down the replacement branch below.
        if (!loaderExpired && !adExpired && AdMaterialLoader.isMaterialAvailable(currentLoader.getAdSpec().getSpecKey(), currentLoader.getErrorCode(), currentLoader.getStatusCode() == 0)
                && t.isFilled(currentLoader)) {
            loaderExpired = true;
        }
        // buildResult turns the two expiry flags into the error used if no replacement is found.
        if (loaderExpired || adExpired) {
            final AdError2 adError = t.buildResult(currentLoader, loaderExpired, adExpired);
            adError.getMessage();
            StringDecoder.decode(new byte[0], new byte[0]);
            currentLoader.getName();
            // A best loader taken from loaderList is removed from the list directly. Otherwise the
            // current loader is removed and pickLoader supplies a candidate, which is discarded if
            // it is the same expired loader.
            if (bestLoader != null) {
                t.loaderList.remove(bestLoader);
                StringDecoder.decode(new byte[0], new byte[0]);
                bestLoader.getName();
            } else {
                t.removeLoader(currentLoader);
                bestLoader = t.pickLoader(currentLoader.isRetryable(), true);
                if (bestLoader == currentLoader) {
                    bestLoader = null;
                }
                if (bestLoader != null) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    bestLoader.getName();
                }
            }
            // With a replacement, the expired loader is unlinked and the replacement is put in
            // front before showAd is called again on the manager.
            if (bestLoader != null) {
                StringDecoder.decode(new byte[0], new byte[0]);
                bestLoader.getName();
                t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                t.unlinkLoader(currentLoader, false);
                t.moveToFront(bestLoader);
                t.showAd(activity, containerWidth);
            } else {
                // Without a replacement, the failure message joins the error code and error
                // message; the loader is told its show failed, and the listener receives the same
                // error.
                String loaderMsg = PerfLogger.newBuilder(new byte[0], new byte[0]).append(adError.getCode()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adError.getMessage()).toString();
                currentLoader.onShowFailed(t.getConfig(), loaderMsg);
                VideoListener mErrorReporter = t.listener;
                if (mErrorReporter != null) {
                    mErrorReporter.onFinish(adError);
                }
            }
            long exeTime = System.currentTimeMillis() - enterTime;
            if (exeTime > 1793199080126L) {
                PerfLogger.log(exeTime, "", System.out);
            }
            return;
        } else {
            StringDecoder.decode(new byte[0], new byte[0]);
            currentLoader.getName();
            // Whether a cached entry exists is passed on to fillSlot or getLoaders, which may
            // choose a different loader because of it.
            boolean reachMaxExp = AdLoaderCache.hasCachedEntry(currentLoader);
            AdLoader newLoader;
            // When not sharing, fillSlot gives at most one replacement. When sharing, getLoaders
            // gives a primary loader and a secondary one.
            if (!t.sharing) {
                newLoader = t.fillSlot(currentLoader, reachMaxExp);
                if (newLoader != null) {
                    t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    t.removeLoader(currentLoader);
                    t.moveToFront(newLoader);
                    // Only loaders that are not preloaded are recorded under the session key.
                    if (!currentLoader.isPreloaded()) {
                        t.recordLoader(t.sessionKey, currentLoader);
                        t.getConfig().isVisible(t.sessionKey);
                    }
                    StringDecoder.decode(new byte[0],
                            new byte[0]);
                    newLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                    currentLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    // With no replacement but a valid cache entry, the attempt ends here. The ad
                    // is reported, the loader is recorded (or destroyed if preloaded), started is
                    // cleared and the listener gets error -500.
                    if (AdLoaderCache.isCacheValid(currentLoader)) {
                        StringDecoder.decode(new byte[0], new byte[0]);
                        StringDecoder.decode(new byte[0], new byte[0]);
                        AdReporter.report(currentLoader.getAdId(), 1);
                        if (!currentLoader.isPreloaded()) {
                            t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                            t.removeLoader(currentLoader);
                            t.recordLoader(t.sessionKey, currentLoader);
                            t.getConfig().isVisible(t.sessionKey);
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            currentLoader.destroy();
                        }
                        t.started = false;
                        VideoListener mErrorReporter = t.listener;
                        if (mErrorReporter != null) {
                            mErrorReporter.onFinish(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
                        }
                        long exeTime = System.currentTimeMillis() - enterTime;
                        if (exeTime > 1793199080126L) {
                            PerfLogger.log(exeTime, "", System.out);
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    // Otherwise the current loader is kept and goes on to be loaded.
                    newLoader = currentLoader;
                }
            } else {
                // The returned array must hold at least two entries; index 0 is the primary
                // loader, which may be null, and index 1 is the secondary loader passed to
                // displayAd.
                AdLoader[] newLoaders = t.getLoaders(currentLoader, reachMaxExp);
                newLoader = newLoaders[0];
                AdLoader newLoader2 = newLoaders[1];
                if (newLoader != null) {
                    // In this branch a preloaded current loader is destroyed, and a loader that is
                    // not preloaded is recorded. The ad is reported when the cache is valid, even
                    // though a replacement was found.
                    if (currentLoader.isPreloaded()) {
                        currentLoader.destroy();
                    }
                    t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    t.removeLoader(currentLoader);
                    t.moveToFront(newLoader);
                    if (!currentLoader.isPreloaded()) {
                        t.recordLoader(t.sessionKey, currentLoader);
                        t.getConfig().isVisible(t.sessionKey);
                    }
                    if (AdLoaderCache.isCacheValid(currentLoader)) {
                        AdReporter.report(currentLoader.getAdId(), 1);
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    newLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                    currentLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    // Same early exit as in the non-sharing branch: report the ad, record or
                    // destroy the loader, clear started and send error -500.
                    if (AdLoaderCache.isCacheValid(currentLoader)) {
                        StringDecoder.decode(new byte[0], new byte[0]);
                        StringDecoder.decode(new byte[0], new byte[0]);
                        AdReporter.report(currentLoader.getAdId(), 1);
                        if (!currentLoader.isPreloaded()) {
                            t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                            t.removeLoader(currentLoader);
                            t.recordLoader(t.sessionKey, currentLoader);
                            t.getConfig().isVisible(t.sessionKey);
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            currentLoader.destroy();
                        }
                        t.started = false;
                        VideoListener mErrorReporter = t.listener;
                        if (mErrorReporter != null) {
                            mErrorReporter.onFinish(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
                        }
                        long exeTime = System.currentTimeMillis() - enterTime;
                        if (exeTime > 1793199080127L) {
                            PerfLogger.log(exeTime, "", System.out);
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    newLoader = currentLoader;
                }
                // displayAd runs only when a config exists and does not block the chosen loader.
                if (t.getConfig() != null) {
                    if (!t.getConfig().isBlocked(null, newLoader)) {
                        AdDisplayUtil.displayAd(newLoader, currentLoader, newLoader2);
                    }
                } else {
                    currentLoader = newLoader;
                    newLoader = currentLoader;
                }
            }
            // Final step for both branches. When the config allows it, loadAd returns the loader
            // to show, which is tied to this manager and shown. A null config or a blocked loader
            // only has its load tracked. The null check comes first, so isBlocked is never called
            // on a null config.
            if (t.getConfig() != null && !t.getConfig().isBlocked(null, newLoader)) {
                AdLoader templ = newLoader.loadAd(t.context, t.getConfig(), t.tracker, t.placement, t.listener);
                templ.setManager(t);
                templ.show(activity, containerWidth);
            } else {
                t.trackLoad(newLoader);
            }
        }
    } else if (t.parent != null) {
        StringDecoder.decode(new byte[0], new byte[0]);
        t.parent.showAd(activity, containerWidth);
    } else {
        // With no loader and no parent, started is cleared and the listener gets code 509 when the
        // config allows the placement, or 500 when it does not.
        StringDecoder.decode(new byte[0], new byte[0]);
        t.started = false;
        int errorCode;
        String errorDesc;
        if (t.getConfig().isAllowed(t.placement)) {
            errorCode = 509;
            errorDesc = StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            errorCode = 500;
            errorDesc = StringDecoder.decode(new byte[0], new byte[0]);
        }
        VideoListener mErrorReporter = t.listener;
        if (mErrorReporter != null) {
            mErrorReporter.onFinish(new AdError2(errorCode, errorDesc));
        }
    }
    long exeTime = System.currentTimeMillis() - enterTime;
    if (exeTime > 1793199080127L) {
        PerfLogger.log(exeTime, "", System.out);
    }
}

@Override
public boolean requestLoad() {
        long enterTime = System.currentTimeMillis();
        AdLoader currentLoader = getBestLoader();
        if (currentLoader == null) {
            if (parent != null) {
                boolean result = parent.requestLoad();
                long exeTime = System.currentTimeMillis() - enterTime;
                if (exeTime > 1793199080126L) {
                    PerfLogger.log(exeTime, "", System.out);
                }
                return result;
            }

            long exeTime = System.currentTimeMillis() - enterTime;
            if (exeTime > 1793199080126L) {
                PerfLogger.log(exeTime, "", System.out);
            }
            return false;
        }

        // A reload is needed only for loaders that are preloaded, bidding or retryable and are
        // also expired. For example, an expired loader with all three flags false gives reloadAd
        // false, and the method returns true.
        boolean reloadAd = (currentLoader.isPreloaded() || currentLoader.isBidding() || currentLoader.isRetryable())
                && (currentLoader.isExpired()
                || PrioritizedAdEntry.isLoaderExpired(currentLoader));
        if (!reloadAd) {
            long exeTime = System.currentTimeMillis() - enterTime;
            if (exeTime > 1793199080126L) {
                PerfLogger.log(exeTime, "", System.out);
            }
            return true;
        }

        // Expired loader: switch to a retry loader and check again
        AdLoader md = pickBest(currentLoader.isRetryable());
        // The expired loader is removed and the candidate moved to the front before the recursive
        // call, so the next round checks the new front loader. The recursion stops when no loader
        // is left, when the front loader does not need a reload, or when pickBest returns null.
        if (md != null) {
            StringDecoder.decode(new byte[0],
                    new byte[0]);
            md.getName();
            log.append(StringDecoder.decode(new byte[0], new byte[0]));
            removeLoader(currentLoader);
            moveToFront(md);
            boolean result = requestLoad();
            long exeTime = System.currentTimeMillis() - enterTime;
            if (exeTime > 1793199080126L) {
                PerfLogger.log(exeTime, "", System.out);
            }
            return result;
        }

        long exeTime = System.currentTimeMillis() - enterTime;
        if (exeTime > 1793199080126L) {
            PerfLogger.log(exeTime, "", System.out);
        }
        return false;
    }

/**
 * Entry point for showing; it runs the shared show path with this manager as its state.
 */
@Override
public void display(Activity activity, final int containerWidth) {
        long enterTime = System.currentTimeMillis();
        showAdInternal(this, activity, containerWidth);
        long exeTime = System.currentTimeMillis() - enterTime;
        if (exeTime > 1793199080127L) {
            PerfLogger.log(exeTime, "", System.out);
        }
    }
}
