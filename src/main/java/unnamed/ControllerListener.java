/*
 * Relays ad lifecycle callbacks for one AdController3 to the listeners held by MultiAdListener,
 * updating that controller before each delegation. Every callback times itself and some inner
 * steps with System.currentTimeMillis, and passes any elapsed time above a threshold to
 * TimingLog.reportSlow. The failure and load callbacks reset the controller first and refresh it
 * just before delegating. The load callback does most of the work: for a loader whose ad spec slot
 * matches, it weighs floor prices against loaders from AdLoadHelper and from the controller's
 * provider, records them in LoaderRegistry, and sets the loader's delay from the best competitor.
 * The finish and request callbacks schedule AdDisplayTask and ReloadTask3 on TaskExecutor.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class ControllerListener
extends MultiAdListener {
    /**
     * Every callback of this listener reads or updates this controller, and AdDisplayTask receives
     * it, so work scheduled later acts on the same controller.
     */
    public final AdController3 controller;

    /**
     * The listener and list go to MultiAdListener, which the super calls in each callback rely on;
     * the controller is stored only here.
     */
    public ControllerListener(AdController3 adController, AdListener2 listener, List list) {
        super(listener, list);
        this.controller = adController;
    }

    @Override
    public void onAdClosed() {
        // Time for the whole callback is measured from here and reported only when it exceeds the
        // threshold; inner steps have their own timers.
        long start = System.currentTimeMillis();
        AdController3 adController = this.controller;
        long closeStart = System.currentTimeMillis();
        // The controller is marked closed before super.onAdClosed, so any listener reached through
        // the superclass already sees it as closed.
        adController.closed = true;
        long closeElapsed = System.currentTimeMillis() - closeStart;
        if (closeElapsed > 1793199080251L) {
            TimingLog.reportSlow(closeElapsed, "", System.out);
        }
        super.onAdClosed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080245L) {
            TimingLog.reportSlow(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdFailed(String error) {
        long start = System.currentTimeMillis();
        // Reset comes first and refresh only after the error has been examined, so the controller
        // stays in its reset state while the failure is inspected, and the delegated listeners see
        // it refreshed.
        AdController3.reset(this.controller);
        String message = this.controller + StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        if (this.controller.isActive()) {
            String key = AdController3.keyOf(this.controller);
            long checkStart = System.currentTimeMillis();
            // Logging and classification run only when the controller is active and AppHelper
            // reports ready; otherwise only the readiness check itself is timed.
            if (!AppHelper.isReady()) {
                long checkElapsed = System.currentTimeMillis() - checkStart;
                if (checkElapsed > 1793199080336L) {
                    TimingLog.reportSlow(checkElapsed, "", System.out);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                TimingLog.appendLabeled(new byte[]{}, new byte[]{}, builder, key);
                String text = TimingLog.appendAndBuild(new byte[]{}, new byte[]{}, builder);
                // The placement id is appended only when a config exists for the controller's key;
                // a null from CacheKeys.findConfig skips that step.
                AdConfig4 config = CacheKeys.findConfig(key);
                if (config != null) {
                    TimingLog.builderOf(text)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(config.getPlacementId()).toString();
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The error text is tested by substring in a fixed order, so the first test that
                // matches decides the branch, even when the error contains several of the tested
                // substrings.
                if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (!error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (!error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && !error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (error.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long checkElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, checkStart);
                if (checkElapsed > 1793199080336L) {
                    TimingLog.reportSlow(checkElapsed, "", System.out);
                }
            }
        }
        AdController3.refresh(this.controller);
        // When the error equals this one decoded value, a null controller throws
        // NullPointerException here, before super.onAdFailed runs.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(error)) {
            Objects.requireNonNull(this.controller);
        }
        super.onAdFailed(error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080245L) {
            TimingLog.reportSlow(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        // A controller with no loader list, or an empty one, is reset before the current loader is
        // read.
        if (AdController3.getLoader(this.controller) == null || AdController3.getLoader(this.controller).isEmpty()) {
            AdController3.reset(this.controller);
            StringBuilder builder = new StringBuilder().append(this.controller);
            TimingLog.appendDecoded(new byte[]{}, new byte[]{}, builder);
        }
        // Bidding below applies only when this loader's ad spec slot equals the decoded slot name;
        // any other loader goes straight to the reset that follows the registry block.
        AdLoader loader = this.controller.currentLoader();
        AdController3 adController = this.controller;
        String cacheKey = LoaderRegistry.normalCacheKey;
        long registryStart = System.currentTimeMillis();
        // The label lets the pending-or-cache check skip the removal while the block is still
        // timed.
        registry: {
            if (loader != null && loader.getAdSpec() != null
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSpec().getSlot())) {
                bidding: {
                    if (adController != null) {
                        if (adController.isActive()) {
                            long weightStart = System.currentTimeMillis();
                            // A weight of exactly -99.0 selects the bidding path; any other weight
                            // only registers the loader with an empty request id.
                            int bidding = loader.weight == -99.0 ? 1 : 0;
                            long weightElapsed = System.currentTimeMillis() - weightStart;
                            if (weightElapsed > 1793199080109L) {
                                TimingLog.reportSlow(weightElapsed, "", System.out);
                            }
                            if (bidding != 0) {
                                long biddingStart = System.currentTimeMillis();
                                // An expired loader gets no delay and is not registered under the
                                // request id.
                                if (loader.isExpired()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    long biddingElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, biddingStart);
                                    if (biddingElapsed > 1793199080161L) {
                                        TimingLog.reportSlow(biddingElapsed, "", System.out);
                                    }
                                } else {
                                    String sourceId = adController.getSourceId();
                                    String requestId = adController.getRequestId();
                                    // The loader is registered under the controller's request id
                                    // before competitors are chosen, so it is on record even if
                                    // bidding stops early.
                                    LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, requestId);
                                    // selectLoaders returns a pair: index 0 is compared by floor
                                    // price, and index 1 serves as the competitor when index 0 is
                                    // this same loader.
                                    AdLoader[] loaders = AdLoadHelper.selectLoaders(sourceId, adController, null, true, true);
                                    AdLoader competitor;
                                    if (loaders[0] != null) {
                                        LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders[0], requestId);
                                        LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders[1], requestId);
                                        // A top pick with a higher floor price ends bidding
                                        // through break bidding, leaving the delay unchanged; for
                                        // example, 6.0 against this loader's 5.0 stops here, while
                                        // 5.0 against 5.0 continues.
                                        if (loaders[0].getFloorPrice() > loader.getFloorPrice()) {
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            long biddingElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, biddingStart);
                                            if (biddingElapsed > 1793199080161L) {
                                                TimingLog.reportSlow(biddingElapsed, "", System.out);
                                            }
                                            break bidding;
                                        }
                                        // When the top pick is a different loader, it replaces
                                        // this one in the registry and becomes the competitor;
                                        // when it is this loader, the runner-up at index 1
                                        // competes instead.
                                        if (!((Object) loaders[0]).equals(loader)) {
                                            LoaderRegistry.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, loaders[0]);
                                            competitor = loaders[0];
                                        } else {
                                            competitor = loaders[1];
                                        }
                                        LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), loaders[1], requestId);
                                    } else {
                                        competitor = null;
                                    }
                                    if (adController.getProvider() != null) {
                                        // The provider's pair, looked up through the config for
                                        // the source id, is weighed the same way and can override
                                        // the competitor found above.
                                        AdLoader[] cachedLoaders = adController.getProvider()
                                                .loadAdPair(CacheKeys.findConfig(adController.getSourceId()), null, true);
                                        if (cachedLoaders != null && cachedLoaders[0] != null) {
                                            LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedLoaders[0], requestId);
                                            LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedLoaders[1], requestId);
                                            if (cachedLoaders[0].getFloorPrice() > loader.getFloorPrice()) {
                                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                                long biddingElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, biddingStart);
                                                if (biddingElapsed > 1793199080161L) {
                                                    TimingLog.reportSlow(biddingElapsed, "", System.out);
                                                }
                                                break bidding;
                                            }
                                            if (!((Object) cachedLoaders[0]).equals(loader)) {
                                                // A cached loader becomes the competitor only when
                                                // none was found yet or its floor price beats the
                                                // current one; for example, a competitor at 2.0 and
                                                // a cached loader at 3.0 make the cached loader the
                                                // competitor.
                                                if (competitor == null || competitor.getFloorPrice() < cachedLoaders[0].getFloorPrice()) {
                                                    LoaderRegistry.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, loaders[0]);
                                                    competitor = cachedLoaders[0];
                                                }
                                            } else if (cachedLoaders[1] != null && (competitor == null
                                                    || competitor.getFloorPrice() < cachedLoaders[1].getFloorPrice())) {
                                                // When the cached top pick is this loader, the
                                                // cached runner-up competes under the same
                                                // higher-floor rule.
                                                competitor = cachedLoaders[1];
                                            }
                                        }
                                    }
                                    // The competitor is registered whatever its value, including
                                    // null when neither source produced one.
                                    LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), competitor, requestId);
                                    if (competitor == null) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        loader.getFloorPrice();
                                        // With no competitor, the delay is simply the loader's own
                                        // floor price.
                                        loader.setDelay(loader.getFloorPrice());
                                    } else {
                                        // cap at the competitor's price plus one
                                        double raisedPrice = BigDecimal.valueOf(competitor.resolvePrice())
                                                .add(BigDecimal.valueOf(1.0)).doubleValue();
                                        // BigDecimal.valueOf works from the double's decimal text,
                                        // so 3.2 plus 1.0 gives exactly 4.2 before conversion
                                        // back; with a floor of 5.0 the delay becomes min(5.0,
                                        // 4.2) = 4.2, while a floor of 4.0 keeps 4.0.
                                        double min = Math.min(loader.getFloorPrice(), raisedPrice);
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        loader.setDelay(min);
                                    }
                                    long biddingElapsed = System.currentTimeMillis() - biddingStart;
                                    if (biddingElapsed > 1793199080161L) {
                                        TimingLog.reportSlow(biddingElapsed, "", System.out);
                                    }
                                }
                            } else {
                                // A non-bidding loader is only registered, with an empty request
                                // id, and gets no delay.
                                LoaderRegistry.add(StringDecoder.decode(new byte[]{}, new byte[]{}), loader, "");
                            }
                        } else if (AppHelper.isReady()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            adController.isActive();
                        }
                    }
                }
                // If the registry still has pending or cached entries, the loader is kept; only
                // when both checks are false does LoaderRegistry.remove run.
                if (LoaderRegistry.hasPending() || LoaderRegistry.hasCache()) {
                    long registryElapsed = System.currentTimeMillis() - registryStart;
                    if (registryElapsed > 1793199080161L) {
                        TimingLog.reportSlow(registryElapsed, "", System.out);
                    }
                    break registry;
                }
                LoaderRegistry.remove(loader, -1);
            }
            long registryElapsed = System.currentTimeMillis() - registryStart;
            if (registryElapsed > 1793199080161L) {
                TimingLog.reportSlow(registryElapsed, "", System.out);
            }
        }
        // This reset runs for every load callback, whether or not the slot matched, and it comes
        // before the fallback decision.
        AdController3.reset(this.controller);
        new StringBuilder().append(this.controller)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader != null ? loader.getSequence() : -1).toString();
        // On fallback, the load becomes a failure: onAdFailed runs its reset, refresh and
        // delegation, the session is reported with code 2, and the method returns without
        // super.onAdLoaded or the tracking step.
        if (this.controller.shouldFallback(null, loader)) {
            this.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdReporter.report(loader.getSession(), 2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080245L) {
                TimingLog.reportSlow(elapsed, "", System.out);
            }
            return;
        }
        if (this.controller.isActive()) {
            AdController3.keyOf(this.controller);
            AdLoader currentLoader = this.controller.currentLoader();
            long readyStart = System.currentTimeMillis();
            if (!AppHelper.isReady()) {
                long readyElapsed = System.currentTimeMillis() - readyStart;
                if (readyElapsed > 1793199080336L) {
                    TimingLog.reportSlow(readyElapsed, "", System.out);
                }
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The current loader's session is finished only when the controller is active, the
                // app is ready, and both the loader and its session are non-null.
                if (currentLoader != null && currentLoader.getSession() != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    currentLoader.getSession().finish();
                }
                long readyElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, readyStart);
                if (readyElapsed > 1793199080336L) {
                    TimingLog.reportSlow(readyElapsed, "", System.out);
                }
            }
        }
        AdController3.refresh(this.controller);
        // Listeners are notified only after the refresh, so they see the refreshed controller.
        super.onAdLoaded();
        // A tracked loader that is neither shown nor running and has a non-zero error code is
        // stored under the controller's placement key, in the slot-list provider when the
        // controller uses bootstrap and in the registry otherwise.
        if (this.controller.isTracking() && loader != null
                && !loader.isShown() && !loader.isRunning()
                && loader.getErrorCode2() != 0) {
            if (this.controller.usesBootstrap()) {
                AdManager4 provider = AdManager4.getSlotListProvider();
                String placementKey = this.controller.placementKey;
                provider.putLoader(placementKey, loader);
            } else {
                AdManager4.getRegistry().putLoader(this.controller.placementKey, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080245L) {
            TimingLog.reportSlow(elapsed, "", System.out);
        }
    }

    @Override
    public void onFinish(AdError2 adError) {
        long start = System.currentTimeMillis();
        AdController3.keyOf(this.controller);
        long readyStart = System.currentTimeMillis();
        if (!AppHelper.isReady()) {
            long readyElapsed = System.currentTimeMillis() - readyStart;
            if (readyElapsed > 1793199080336L) {
                TimingLog.reportSlow(readyElapsed, "", System.out);
            }
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // When the app is ready, a non-null error has its message read and is then cleared;
            // that same object, after clear, is what AdDisplayTask receives below.
            if (adError != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.getMessage();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adError.clear();
            }
            long readyElapsed = System.currentTimeMillis() - readyStart;
            if (readyElapsed > 1793199080336L) {
                TimingLog.reportSlow(readyElapsed, "", System.out);
            }
        }
        AdController3 adController = this.controller;
        long displayStart = System.currentTimeMillis();
        // A null controller throws here, before any display task is scheduled and before
        // super.onFinish runs.
        Objects.requireNonNull(adController);
        long scheduleStart = System.currentTimeMillis();
        // Display work is handed to TaskExecutor rather than run inline, and super.onFinish is
        // called right after the handoff.
        TaskExecutor.execute(new AdDisplayTask(adController, adError));
        long scheduleElapsed = System.currentTimeMillis() - scheduleStart;
        if (scheduleElapsed > 1793199080249L) {
            TimingLog.reportSlow(scheduleElapsed, "", System.out);
        }
        long displayElapsed = System.currentTimeMillis() - displayStart;
        if (displayElapsed > 1793199080251L) {
            TimingLog.reportSlow(displayElapsed, "", System.out);
        }
        super.onFinish(adError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080245L) {
            TimingLog.reportSlow(elapsed, "", System.out);
        }
    }

    @Override
    public void onAdRequested() {
        long start = System.currentTimeMillis();
        AdController3.keyOf(this.controller);
        long readyStart = System.currentTimeMillis();
        if (!AppHelper.isReady()) {
            long readyElapsed = System.currentTimeMillis() - readyStart;
            if (readyElapsed > 1793199080336L) {
                TimingLog.reportSlow(readyElapsed, "", System.out);
            }
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            long readyElapsed = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, readyStart);
            if (readyElapsed > 1793199080336L) {
                TimingLog.reportSlow(readyElapsed, "", System.out);
            }
        }
        // ReloadTask3 receives this listener rather than just the controller, and it is scheduled
        // before super.onAdRequested notifies the wrapped listeners.
        TaskExecutor.execute(new ReloadTask3(this));
        super.onAdRequested();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080245L) {
            TimingLog.reportSlow(elapsed, "", System.out);
        }
    }
}
