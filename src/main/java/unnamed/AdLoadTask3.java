/*
 * Runs one decision pass over a handler that is also an AdLoaderChain. If a load was already
 * requested, it only applies the session key to the config. Otherwise, when the handler has a
 * listener or the chain is acyclic, it weighs the handler's current loader against a candidate by
 * price and moves the winner to the front of the chain. After a move, a ready preload can make a
 * finished terminal loader the pending one, and finishLoad closes the pass. Each exit path
 * measures the time since start and reports it only above a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

// Decides which loader (current vs candidate) is moved to the front of the chain
public final class AdLoadTask3 implements Runnable {
    /**
     * Handler this task reads and changes. Most paths cast it to AdLoaderChain, so a handler of
     * another type fails with ClassCastException.
     */
    public final AdBaseHandler adController;

    public AdLoadTask3(AdBaseHandler adController) {
        this.adController = adController;
    }

    @Override
    public final void run() {
        AdBaseHandler controller = adController;
        // A null handler throws NullPointerException here, before any timing starts.
        Objects.requireNonNull(controller);
        long start = System.currentTimeMillis();
        // Once a load has been requested, only the session key is applied and the task returns
        // without reordering the chain.
        if (controller.loadRequested) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLoaderChain adLoaderChain = (AdLoaderChain)controller;
            if (adLoaderChain.getConfig() != null) {
                adLoaderChain.getConfig().applySession(adLoaderChain.sessionKey);
            }
            long elapsed = System.currentTimeMillis() - start;
            // The report goes to System.out only when elapsed exceeds this fixed threshold;
            // shorter runs are not reported.
            if (elapsed > 1793199080078L) {
                TimingLogger.report(elapsed, "", System.out);
            }
            return;
        }
        // Because of short-circuiting, the AdLoaderChain cast and the acyclic check run only when
        // the handler has no listener.
        if (controller.hasListener || ((AdLoaderChain)controller).isAcyclic()) {
            AdLoader currentLoader = controller.getLoader();
            AdLoader candidate = controller.getCandidate();
            // The candidate may be null. Each later price read on it is guarded, and
            // shouldSwapToCurrentFromCandidate can only become true when it is non-null.
            if (candidate == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                candidate.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                candidate.getPriceOrFallback();
            }
            boolean shouldSwapToCurrentFromCandidate = false;
            boolean finalizeCandidate = false;
            if (!controller.useConfig) {
                // without config the candidate has to reach the minimum price
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A negative minPrice disables this path. For example, with minPrice 0.5, a
                // candidate priced 0.7 is swapped in, while a candidate priced 0.3 or a null
                // candidate ends the task.
                boolean shouldUseFallback = controller.minPrice >= 0.0 && candidate != null && candidate.getPriceOrFallback() >= controller.minPrice;
                if (shouldUseFallback) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    shouldSwapToCurrentFromCandidate = true;
                } else {
                    long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                    if (elapsed > 1793199080078L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return;
                }
            } else {
                boolean hasCurrentLoader = currentLoader != null;
                // With config, the handler's own loader is kept when the handler is not released
                // and its floor exceeds the price of the loader from getLoader. For example, a
                // floor of 2.0 against a price of 1.5 keeps it.
                finalizeCandidate = hasCurrentLoader
                        && !controller.released
                        && controller.currentLoader.getFloorPrice() > currentLoader.getPriceOrFallback();
                if (finalizeCandidate) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    controller.currentLoader.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    currentLoader.getPriceOrFallback();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (!hasCurrentLoader) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            if (finalizeCandidate) {
                // the controller's loader floor price beats the cached loader, keep it in front
                StringDecoder.decode(new byte[]{}, new byte[]{});
                controller.currentLoader.getFloorPrice();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                currentLoader.getPriceOrFallback();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                ((AdLoaderChain)controller).started = true;

                // The loader is unlinked from the chain its settings point to before it is moved,
                // so it does not stay linked in both places.
                AdLoaderChain adLoaderChain = controller.currentLoader.getSettings();
                if (adLoaderChain != null) {
                    ((AdLoaderChain)controller).log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoaderChain.unlinkLoader(controller.currentLoader, false);
                }
                ((AdLoaderChain)controller).moveToFront(controller.currentLoader);
            } else if (shouldSwapToCurrentFromCandidate) {
                // preloadReady is set only for a finished, preloadable candidate. It is read after
                // the move to pick a pending loader.
                if (candidate.isFinished() && candidate.isPreloadable()) {
                    controller.preloadReady = true;
                }
                ((AdLoaderChain)controller).moveToFront(candidate);
            } else {
                // Neither keep nor swap was decided. The pass continues only for a root loader or
                // a handler with a listener.
                boolean isRootOrListener = controller.isRootLoader() || controller.hasListener;
                if (!isRootOrListener) {
                    long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                    if (elapsed > 1793199080078L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return;
                } else if (candidate != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A handler that uses config and has been released takes the candidate without
                    // a price comparison.
                    if (controller.useConfig && controller.released) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (candidate.isFinished() && candidate.isPreloadable()) {
                            controller.preloadReady = true;
                        }
                        ((AdLoaderChain)controller).moveToFront(candidate);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        candidate.getPriceOrFallback();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        controller.currentLoader.getPriceOrFallback();
                        // Ties favour the candidate: with both prices at 1.0, the candidate is
                        // moved to the front.
                        if (candidate.getPriceOrFallback() >= controller.currentLoader.getPriceOrFallback()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (candidate.isFinished() && candidate.isPreloadable()) {
                                controller.preloadReady = true;
                            }
                            ((AdLoaderChain)controller).moveToFront(candidate);
                        } else {
                            // The candidate is cheaper, so the current loader is kept with the
                            // same unlink-then-move steps as above.
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            ((AdLoaderChain)controller).started = true;
                            AdLoader loader = controller.currentLoader;
                            if (loader != null) {
                                AdLoaderChain loaderChain = loader.getSettings();
                                if (loaderChain != null) {
                                    ((AdLoaderChain)controller).log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loaderChain.unlinkLoader(controller.currentLoader, false);
                                }
                            }
                            ((AdLoaderChain)controller).moveToFront(controller.currentLoader);
                        }
                    }
                } else if (controller.hasSettings()) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199080078L) {
                        TimingLogger.report(elapsed, "", System.out);
                    }
                    return;
                }
            }
            if (controller.preloadReady) {
                ((AdLoaderChain)controller).started = !(controller.getCandidate() == null);
                AdLoader terminal = controller.findTerminal();
                // The terminal loader becomes pending only if it is a BaseAdLoader that is both
                // finished and preloadable.
                if ((terminal instanceof BaseAdLoader) && terminal.isFinished() && terminal.isPreloadable()) {
                    controller.pendingLoader = terminal;
                }
            }
            // Every path that reaches this line finishes the load, including the no-candidate case
            // without settings.
            controller.finishLoad();
            long activity = System.currentTimeMillis() - start;
            if (activity > 1793199080078L) {
                TimingLogger.report(activity, "", System.out);
            }
        } else {
            // Neither a listener nor an acyclic chain: nothing is decided, and only the timing
            // check runs.
            long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
            if (elapsed > 1793199080078L) {
                TimingLogger.report(elapsed, "", System.out);
            }
        }
    }
}
