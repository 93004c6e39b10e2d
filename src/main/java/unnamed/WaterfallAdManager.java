package unnamed;

import android.app.Activity;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.List;

public class WaterfallAdManager extends AdLoaderBase {

    public WaterfallAdManager(CacheConfig config) {
        super(config);
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(positionId)
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(config.getName())
                .append(StringDecoder.decode(new byte[0], new byte[0])).append(extraInfo);
        logTag = PerfLogger.build(new byte[0], new byte[0], builder);
    }

    // Picks the loader with the highest priority, then the highest tier, then the latest timestamp.
    public static AdLoader selectBestLoader(List<AdLoader> loaderList) {
        long enterTime = System.currentTimeMillis();
        AdLoader loader = null;

        for (AdLoader currentLoader : loaderList) {
            if (loader == null || (loader.getPriority() == currentLoader.getPriority()
                    ? loader.getTier() == currentLoader.getTier()
                    ? loader.getTimestamp() < currentLoader.getTimestamp()
                    : loader.getTier() < currentLoader.getTier()
                    : loader.getPriority() < currentLoader.getPriority())) {
                loader = currentLoader;
            }
        }

        long exeTime = System.currentTimeMillis() - enterTime;
        if (exeTime > 1793199080127L) {
            PerfLogger.log(exeTime, "", System.out);
        }

        return loader;
    }


public static void showAdInternal(final AdLoaderBase t, Activity activity, int containerWidth) {
    long enterTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[0], new byte[0]);
    AdLoader currentLoader = t.findLoader(true);
    AdLoader bestLoader = selectBestLoader(t.loaderList);
    if (t.loaderList.size() > 0) {
        t.getAdView().updateCache(t.cachedLoaders);
    }
    if (currentLoader == null) {
        AdLoader[] loaders = AdLoadHelper.findLoaders(t.positionId, t.loadParams, null, true, false);
        if (loaders.length > 0) {
            currentLoader = loaders[0];
        }
        if (currentLoader != null) {
            t.showing = true;
            t.setCurrentLoader(currentLoader);
        } else {
            StringDecoder.decode(new byte[0],
                    new byte[0]);
        }
    }
    if (currentLoader != null) {
        currentLoader.setManager(t);
        StringDecoder.decode(new byte[0], new byte[0]);
        boolean loaderExpired = currentLoader.isExpired();
        boolean adExpired = AdEntry.isExpired(currentLoader);
        if (!loaderExpired && !adExpired && AdMaterialLoader.isMaterialStale(currentLoader.getConfig().getPlacementId(), currentLoader.getAdData(), currentLoader.getTier() == 0)
                && t.hasInvalidMaterial(currentLoader)) {
            loaderExpired = true;
        }
        if (loaderExpired || adExpired) {
            final AdError2 adError = t.createExpiredError(currentLoader, loaderExpired, adExpired);
            adError.getMessage();
            StringDecoder.decode(new byte[0], new byte[0]);
            currentLoader.getName();
            if (bestLoader != null) {
                t.loaderList.remove(bestLoader);
                StringDecoder.decode(new byte[0], new byte[0]);
                bestLoader.getName();
            } else {
                t.removeLoader(currentLoader);
                bestLoader = t.nextLoader(currentLoader.isRetryable(), true);
                if (bestLoader == currentLoader) {
                    bestLoader = null;
                }
                if (bestLoader != null) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    bestLoader.getName();
                }
            }
            if (bestLoader != null) {
                StringDecoder.decode(new byte[0], new byte[0]);
                bestLoader.getName();
                t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                t.releaseLoader(currentLoader, false);
                t.setCurrentLoader(bestLoader);
                t.showAd(activity, containerWidth);
            } else {
                String loaderMsg = PerfLogger.newBuilder(new byte[0], new byte[0]).append(adError.getCode()).append(StringDecoder.decode(new byte[0], new byte[0])).append(adError.getMessage()).toString();
                currentLoader.onShowFailed(t.getAdView(), loaderMsg);
                AdErrorReporter mErrorReporter = t.errorReporter;
                if (mErrorReporter != null) {
                    mErrorReporter.onError(adError);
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
            boolean reachMaxExp = AdLoaderCache.reachedMaxExposure(currentLoader);
            AdLoader newLoader;
            if (!t.multiLoaderMode) {
                newLoader = t.findReplacement(currentLoader, reachMaxExp);
                if (newLoader != null) {
                    t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    t.removeLoader(currentLoader);
                    t.setCurrentLoader(newLoader);
                    if (!currentLoader.isPreloaded()) {
                        t.addToCache(t.cachedLoaders, currentLoader);
                        t.getAdView().updateCache(t.cachedLoaders);
                    }
                    StringDecoder.decode(new byte[0],
                            new byte[0]);
                    newLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                    currentLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    if (AdLoaderCache.shouldRecycle(currentLoader)) {
                        StringDecoder.decode(new byte[0], new byte[0]);
                        StringDecoder.decode(new byte[0], new byte[0]);
                        AdReporter.report(currentLoader.getAdId(), 1);
                        if (!currentLoader.isPreloaded()) {
                            t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                            t.removeLoader(currentLoader);
                            t.addToCache(t.cachedLoaders, currentLoader);
                            t.getAdView().updateCache(t.cachedLoaders);
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            currentLoader.destroy();
                        }
                        t.showing = false;
                        AdErrorReporter mErrorReporter = t.errorReporter;
                        if (mErrorReporter != null) {
                            mErrorReporter.onError(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
                        }
                        long exeTime = System.currentTimeMillis() - enterTime;
                        if (exeTime > 1793199080126L) {
                            PerfLogger.log(exeTime, "", System.out);
                        }
                        return;
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    newLoader = currentLoader;
                }
            } else {
                AdLoader[] newLoaders = t.findReplacements(currentLoader, reachMaxExp);
                newLoader = newLoaders[0];
                AdLoader newLoader2 = newLoaders[1];
                if (newLoader != null) {
                    if (currentLoader.isPreloaded()) {
                        currentLoader.destroy();
                    }
                    t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                    t.removeLoader(currentLoader);
                    t.setCurrentLoader(newLoader);
                    if (!currentLoader.isPreloaded()) {
                        t.addToCache(t.cachedLoaders, currentLoader);
                        t.getAdView().updateCache(t.cachedLoaders);
                    }
                    if (AdLoaderCache.shouldRecycle(currentLoader)) {
                        AdReporter.report(currentLoader.getAdId(), 1);
                    }
                    StringDecoder.decode(new byte[0], new byte[0]);
                    newLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                    currentLoader.getPriority();
                    StringDecoder.decode(new byte[0], new byte[0]);
                } else {
                    if (AdLoaderCache.shouldRecycle(currentLoader)) {
                        StringDecoder.decode(new byte[0], new byte[0]);
                        StringDecoder.decode(new byte[0], new byte[0]);
                        AdReporter.report(currentLoader.getAdId(), 1);
                        if (!currentLoader.isPreloaded()) {
                            t.log.append(StringDecoder.decode(new byte[0], new byte[0]));
                            t.removeLoader(currentLoader);
                            t.addToCache(t.cachedLoaders, currentLoader);
                            t.getAdView().updateCache(t.cachedLoaders);
                        } else {
                            StringDecoder.decode(new byte[0], new byte[0]);
                            currentLoader.destroy();
                        }
                        t.showing = false;
                        AdErrorReporter mErrorReporter = t.errorReporter;
                        if (mErrorReporter != null) {
                            mErrorReporter.onError(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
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
                if (t.getAdView() != null) {
                    if (!t.getAdView().handlesDisplay(null, newLoader)) {
                        AdDisplayUtil.prepare(newLoader, currentLoader, newLoader2);
                    }
                } else {
                    currentLoader = newLoader;
                    newLoader = currentLoader;
                }
            }
            if (t.getAdView() != null && !t.getAdView().handlesDisplay(null, newLoader)) {
                AdLoader templ = newLoader.createTemplate(t.adContext, t.getAdView(), t.showListener, t.adParams, t.errorReporter);
                templ.setManager(t);
                templ.show(activity, containerWidth);
            } else {
                t.showLoader(newLoader);
            }
        }
    } else if (t.backupSource != null) {
        StringDecoder.decode(new byte[0], new byte[0]);
        t.backupSource.showAd(activity, containerWidth);
    } else {
        StringDecoder.decode(new byte[0], new byte[0]);
        t.showing = false;
        int errorCode;
        String errorDesc;
        if (t.getAdView().isLimitReached(t.adParams)) {
            errorCode = 509;
            errorDesc = StringDecoder.decode(new byte[0], new byte[0]);
        } else {
            errorCode = 500;
            errorDesc = StringDecoder.decode(new byte[0], new byte[0]);
        }
        AdErrorReporter mErrorReporter = t.errorReporter;
        if (mErrorReporter != null) {
            mErrorReporter.onError(new AdError2(errorCode, errorDesc));
        }
    }
    long exeTime = System.currentTimeMillis() - enterTime;
    if (exeTime > 1793199080127L) {
        PerfLogger.log(exeTime, "", System.out);
    }
}

@Override
public boolean isAdReady() {
        long enterTime = System.currentTimeMillis();
        AdLoader currentLoader = getTopLoader(true);
        if (currentLoader == null) {
            if (backupSource != null) {
                boolean result = backupSource.isAdReady();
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

        boolean reloadAd = (currentLoader.isPreloaded() || currentLoader.isBidding() || currentLoader.isRetryable())
                && (currentLoader.isExpired()
                || AdEntry.isExpired(currentLoader));
        if (!reloadAd) {
            long exeTime = System.currentTimeMillis() - enterTime;
            if (exeTime > 1793199080126L) {
                PerfLogger.log(exeTime, "", System.out);
            }
            return true;
        }

        // Expired loader: switch to a retry loader and check again
        AdLoader md = findRetryLoader(currentLoader.isRetryable());
        if (md != null) {
            StringDecoder.decode(new byte[0],
                    new byte[0]);
            md.getName();
            log.append(StringDecoder.decode(new byte[0], new byte[0]));
            removeLoader(currentLoader);
            setCurrentLoader(md);
            boolean result = isAdReady();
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

@Override
public void showAd(Activity activity, final int containerWidth) {
        long enterTime = System.currentTimeMillis();
        showAdInternal(this, activity, containerWidth);
        long exeTime = System.currentTimeMillis() - enterTime;
        if (exeTime > 1793199080127L) {
            PerfLogger.log(exeTime, "", System.out);
        }
    }
}
