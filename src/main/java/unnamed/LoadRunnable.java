/*
 * Works in one of two modes, chosen by the constructor. Given a tier, run asks the tier's state,
 * cast to LogSink, to load the tier's placement and returns. Otherwise run resets the chain if
 * there is one and then runs the callback if there is one. The chain constructor stores the chain
 * on the controller when the object is built, not when it runs.
 */
package unnamed;

/**
 * Starts a chain: the tier's loaders ({@link #LoadRunnable(AdLoaderBase)}), or the whole chain of a controller's
 * load, which the controller then holds.
 */
public final class LoadRunnable implements Runnable {

    public final AdController3 controller;
    public final AdLoaderChain chain;
    public final Runnable callback;
    public final AdLoaderBase tier;

    public LoadRunnable(AdController3 controller, AdLoaderChain chain, Runnable callback) {
        this.controller = controller;
        this.chain = chain;
        if (controller != null) {
            controller.chain = chain;
        }
        this.callback = callback;
        this.tier = null;
    }

    public LoadRunnable(AdController3 controller, ChainObserver observer, Runnable callback) {
        // The observer must be an AdLoaderChain, or this cast throws.
        this(controller, (AdLoaderChain) observer, callback);
    }

    public LoadRunnable(AdLoaderBase tier) {
        this.controller = null;
        this.chain = null;
        this.callback = null;
        this.tier = tier;
    }

    @Override
    public void run() {
        if (tier != null) {
            ((LogSink) tier.state).requestLoad(tier.placement);
            return;
        }
        if (chain != null) {
            chain.reset();
        }
        if (callback != null) {
            callback.run();
        }
    }
}
