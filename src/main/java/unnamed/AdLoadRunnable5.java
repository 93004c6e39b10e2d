/*
 * Runs one selection pass over a shared AdBaseHandler, which the code also casts to AdLoaderChain
 * throughout, so the handler must be both. The pass exits early in several cases: when requested
 * is already set; when nothing is pending or busy and the chain is not acyclic; or when chain
 * matching, the price limit or shouldStop rules the candidate out. Otherwise it takes a candidate
 * from nextCandidate, links it to a chain loader, an alternative or the current loader, and
 * reorders the chain with moveToFront. It then advances the handler. Next it either schedules a
 * preloadable terminal loader with a delayed task on uiHandler, or initializes and tries the best
 * loader, submits AdLoadTask5 and sets requested.
 */
package unnamed;

import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

/**
 * Holds no state of its own beyond the handler, so every decision reads and mutates flags on that
 * shared object, and a later pass sees the changes an earlier one made.
 */
public final class AdLoadRunnable5 implements Runnable {
    /**
     * The handler whose requested, changed, started, pendingLoader and scheduled fields this pass
     * updates; it is reused on each run.
     */
    public final AdBaseHandler manager;

    public AdLoadRunnable5(AdBaseHandler manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        AdBaseHandler manager = this.manager;
        Objects.requireNonNull(manager);
        // Start time for the elapsed figure computed on every exit path and passed to TimingLogger
        // only when it exceeds the fixed threshold.
        long _t = System.currentTimeMillis();

        // After a completed pass sets requested, later runs land here: they leave the handler
        // alone and, at most, record the current loader with its own settings and end the session
        // keyed by sessionKey.
        if (manager.requested) {
            if (manager.currentLoader != null) {
                AdLoader bestLoader = ((AdLoaderChain) manager).getBestLoader();
                // When the best loader is still the current one, nothing is recorded, because the
                // current choice has not been displaced.
                if (bestLoader != null && bestLoader == manager.currentLoader) {
                    long _td = System.currentTimeMillis() - _t;
                    if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
                    return;
                }
                if (manager.currentLoader.getSettings() != null) {
                    manager.currentLoader.getSettings().recordLoader(((AdLoaderChain) manager).sessionKey, manager.currentLoader);
                    if (manager.currentLoader.createAd() != null)
                        manager.currentLoader.createAd().onSessionEnd(((AdLoaderChain) manager).sessionKey);
                }
            }
            long _td = System.currentTimeMillis() - _t;
            if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
            return;
        }
        // Gives up when there is no pending work, the handler is not busy and isAcyclic reports
        // false; any one of the three being true lets the pass continue.
        if (!manager.hasPending && !manager.busy && !((AdLoaderChain) manager).isAcyclic()) {
            long _td = TimingLogger.elapsed(new byte[]{}, new byte[]{}, _t);
            if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
            return;
        }

        // With skipCache set, the candidate stays null, so the price checks below are skipped and
        // only shouldStop decides whether to continue.
        AdLoader adLoader = null;
        if (!manager.skipCache)
            adLoader = manager.nextCandidate();
        if (adLoader == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adLoader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            adLoader.getPriceOrFallback();
        }

        // Pick a loader from the linked chain whose floor price the candidate meets.
        AdLoader chainLoader;
        boolean chainPicked;
        // Without useConfig, the candidate must match a loader in the linked chain or the pass
        // returns; with useConfig, this matching is skipped and chainPicked stays false.
        if (!manager.useConfig) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adLoader != null) {
                AdLoaderChain chainLink = manager.chainLink;
                if (chainLink != null) {
                    // The cursor supplies the chain's current loader and the one after it, and the
                    // candidate's floor price is compared against each in that order.
                    AdCursor timeoutInfo = chainLink.getTimeoutInfo();
                    AdLoader currentLink = timeoutInfo.current;
                    chainLoader = timeoutInfo.next;
                    double floorPrice = adLoader.getFloorPrice();
                    if (currentLink != null) {
                        double currentFloor = currentLink.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        currentLink.getSlotId();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // A candidate floor at least as high as the current link's floor picks the
                        // current link. For example, a candidate at 2.0 against a current floor of
                        // 1.5 picks current.
                        if (floorPrice >= currentFloor) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            chainLoader = currentLink;
                            chainPicked = true;
                        } else if (currentLink.filled) {
                            chainPicked = false;
                            chainLoader = null;
                        } else if (chainLoader == null) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            chainPicked = true;
                        } else {
                            // For example, with a candidate at 1.0, an unfilled current link at
                            // 1.5 and a next floor of 0.8, the candidate meets 0.8 and the next
                            // loader is picked.
                            double nextFloor = chainLoader.getFloorPrice();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            chainLoader.getSlotId();
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (floorPrice >= nextFloor) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                chainPicked = true;
                            } else {
                                chainPicked = false;
                                chainLoader = null;
                            }
                        }
                    } else if (chainLoader != null) {
                        // With no current link, only the next loader's floor decides, using the
                        // same at-least-as-high rule.
                        double nextFloor = chainLoader.getFloorPrice();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        chainLoader.getSlotId();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (floorPrice >= nextFloor) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            chainPicked = true;
                        } else {
                            chainPicked = false;
                            chainLoader = null;
                        }
                    } else {
                        chainPicked = false;
                        chainLoader = null;
                    }
                } else {
                    chainPicked = false;
                    chainLoader = null;
                }
            } else {
                chainPicked = false;
                chainLoader = null;
            }
            if (!chainPicked) {
                long _td = System.currentTimeMillis() - _t;
                if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
                return;
            }
        } else {
            // The config path enters the steps below with chainPicked false, which is the only way
            // to reach them with chainPicked false.
            chainPicked = false;
            chainLoader = null;
        }

        if (adLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The proceed flag starts as the inverse of the price-limit switch. When the limit is
            // disabled, the candidate proceeds unless the fallback check below vetoes it. When it
            // is enabled, the candidate proceeds only if it clears the limit.
            boolean proceed = !((AdLoaderChain) manager).config.isEnabled();
            boolean limitEnabled = ((AdLoaderChain) manager).config.isEnabled();
            Double priceLimit = ((AdLoaderChain) manager).config.getPriceLimit();
            if (limitEnabled) {
                // A candidate priced below the configured limit is replaced by itself, without
                // proceeding; the pass then returns if shouldStop says so, or falls through to
                // advance.
                if (priceLimit != null && adLoader.getPriceOrFallback() < priceLimit) {
                    new StringBuilder().append(((AdLoaderChain) manager).tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((AdLoaderChain) manager).config.getPriceLimit()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    manager.replaceLoader(adLoader, adLoader, false);
                    if (manager.shouldStop()) {
                        long _td = System.currentTimeMillis() - _t;
                        if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
                        return;
                    }
                } else {
                    new StringBuilder().append(((AdLoaderChain) manager).tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((AdLoaderChain) manager).config.getPriceLimit());
                    proceed = true;
                }
            } else {
                // When a fallback loader's floor is at least the candidate's price, the chain is
                // reset from head to the fallback, and the candidate is not linked.
                AdLoader fallback = ((AdLoaderChain) manager).fallbackLoader;
                if (fallback != null && fallback.getFloorPrice() >= adLoader.getPriceOrFallback()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    adLoader.getSlotId();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    adLoader.getPriceOrFallback();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    ((AdLoaderChain) manager).fallbackLoader.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    manager.replaceLoader(((AdLoaderChain) manager).head, ((AdLoaderChain) manager).fallbackLoader, true);
                    proceed = false;
                }
            }
            if (proceed) {
                // Reaching here with chainPicked false implies useConfig is set, so this branch
                // effectively runs when useConfig is on and cacheEnabled is off.
                if (!chainPicked && (!manager.useConfig || !manager.cacheEnabled)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    adLoader.getPriceOrFallback();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    manager.currentLoader.getPriceOrFallback();
                    // A candidate priced at least as high as the current loader takes the lead. It
                    // is linked to whichever of the alternative and the current loader is priced
                    // higher; on a tie, the current loader wins.
                    if (adLoader.getPriceOrFallback() >= manager.currentLoader.getPriceOrFallback()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AdLoader findAlternative = manager.findAlternative(adLoader);
                        AdLoader current = manager.currentLoader;
                        if (findAlternative == null || !(findAlternative.getPriceOrFallback() > manager.currentLoader.getPriceOrFallback())) {
                            findAlternative = current;
                        }
                        adLoader.linkLoader(findAlternative);
                        // The changed flag is raised only for a finished, preloadable candidate,
                        // and it triggers the terminal-loader handling after advance.
                        if (adLoader.isFinished() && adLoader.isPreloadable())
                            manager.changed = true;
                        ((AdLoaderChain) manager).moveToFront(adLoader);
                    } else {
                        // A cheaper candidate keeps the current loader in front, and started is
                        // set so the terminal check later skips its no-terminal branch.
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        ((AdLoaderChain) manager).started = true;
                        // A candidate whose floor reaches the enabled limit is detached from the
                        // chain and from its own link before it is scheduled or recorded.
                        if (((AdLoaderChain) manager).config.isEnabled() && ((AdLoaderChain) manager).config.getPriceLimit() != null && adLoader.getFloorPrice() >= ((AdLoaderChain) manager).config.getPriceLimit()) {
                            new StringBuilder().append(((AdLoaderChain) manager).tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((AdLoaderChain) manager).config.getPriceLimit());
                            ((AdLoaderChain) manager).log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            ((AdLoaderChain) manager).unlinkLoader(adLoader, false);
                            adLoader.linkLoader(null);
                            // An unfilled preloadable candidate is loaded directly, and LoaderTask
                            // is posted after timeoutMillis. A filled non-preloadable candidate is
                            // only recorded under sessionKey and counted.
                            if (adLoader.isPreloadable()) {
                                if (!adLoader.filled) {
                                    manager.requested = true;
                                    manager.scheduled = adLoader;
                                    manager.uiHandler.postDelayed(new LoaderTask(manager, adLoader), ((AdLoaderChain) manager).timeoutMillis);
                                    ((BaseAdLoader) adLoader).scheduleLoad();
                                }
                            } else if (adLoader.filled) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                ((AdLoaderChain) manager).recordLoader(((AdLoaderChain) manager).sessionKey, adLoader);
                                ((AdLoaderChain) manager).incrementCounter(adLoader);
                            }
                        }
                        // The current loader is unlinked from its own settings before it is moved
                        // to the front.
                        AdLoader currentLoader = manager.currentLoader;
                        if (currentLoader != null) {
                            AdLoaderChain settings = currentLoader.getSettings();
                            if (settings != null) {
                                ((AdLoaderChain) manager).log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                settings.unlinkLoader(manager.currentLoader, false);
                            }
                        }
                        ((AdLoaderChain) manager).moveToFront(manager.currentLoader);
                    }
                } else {
                    if (chainPicked) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    if (manager.useConfig && manager.cacheEnabled) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // In the chain-picked or cached path, the candidate links to chainLoader only
                    // when that loader is non-null, ready and filled, and either there is no
                    // alternative or it outprices the alternative. With 3.0 against 2.5,
                    // chainLoader wins; with 3.0 against 3.0, the alternative wins.
                    AdLoader findAlternative = manager.findAlternative(adLoader);
                    adLoader.linkLoader(chainLoader == null || !chainLoader.ready
                            || !chainLoader.filled || findAlternative != null
                            && !(chainLoader.getPriceOrFallback() > findAlternative.getPriceOrFallback())
                            ? findAlternative : chainLoader);
                    if (adLoader.isFinished() && adLoader.isPreloadable())
                        manager.changed = true;
                    ((AdLoaderChain) manager).moveToFront(adLoader);
                }
            }
        } else if (manager.shouldStop()) {
            long _td = System.currentTimeMillis() - _t;
            if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
            return;
        }

        // Advance runs on every path that did not return, before changed is inspected.
        manager.advance();
        if (manager.changed) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoader terminal = manager.getTerminal();
            if (terminal == null) {
                if (!((AdLoaderChain) manager).started)
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                AdLoader fallback = ((AdLoaderChain) manager).fallbackLoader;
                // The terminal loader is initialized unless a fallback floor is at least its
                // price.
                if (fallback == null || fallback.getFloorPrice() < terminal.getPriceOrFallback()) {
                    terminal.initialize();
                }
            }
            // An unfilled, preloadable, finished BaseAdLoader terminal becomes pendingLoader. It
            // is loaded with AdShowTask posted after timeoutMillis and its view stamped with
            // uptime, and the pass ends without touching the best loader.
            if ((terminal instanceof BaseAdLoader) && terminal.isFinished()) {
                if (terminal.isPreloadable() && !terminal.filled) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    manager.pendingLoader = terminal;
                    manager.requested = true;
                    manager.uiHandler.postDelayed(new AdShowTask(manager), ((AdLoaderChain) manager).timeoutMillis);
                    ((BaseAdLoader) manager.pendingLoader).scheduleLoad();
                    manager.pendingLoader.adView.setTimestamp(SystemClock.uptimeMillis());
                    long _td = System.currentTimeMillis() - _t;
                    if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
                    return;
                }
            }
        }
        // The best loader is retried against the current loader only if it is finished or in
        // bidding mode, and it is initialized before onInit and tryLoad run.
        AdLoader bestLoader = ((AdLoaderChain) manager).getBestLoader();
        if (bestLoader != null) {
            if (bestLoader.isFinished() || bestLoader.isBiddingMode())
                manager.trackRetry(bestLoader, manager.currentLoader);
            bestLoader.initialize();
        }
        manager.onInit();
        if (bestLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            bestLoader.getLabel();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            bestLoader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            bestLoader.getPriceOrFallback();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        ((AdLoaderChain) manager).tryLoad(bestLoader);
        // The best loader is looked up again after tryLoad, since tryLoad may change which loader
        // ranks best.
        AdLoader newBest = ((AdLoaderChain) manager).getBestLoader();
        if (newBest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            newBest.getLabel();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            newBest.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            newBest.getPriceOrFallback();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The follow-up task is submitted before requested is set, and the setting of requested
        // makes later runs take the early branch at the top.
        TaskExecutor.execute(new AdLoadTask5(manager));
        manager.requested = true;
        // Unlike the earlier config reads, this one is null-checked before the session keyed by
        // sessionKey is ended.
        AdController3 config = ((AdLoaderChain) manager).config;
        if (config != null) {
            config.onSessionEnd(((AdLoaderChain) manager).sessionKey);
        }
        long _td = System.currentTimeMillis() - _t;
        if (_td > 1793199080077L) TimingLogger.print(_td, "", System.out);
    }
}
