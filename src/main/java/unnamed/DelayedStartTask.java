/*
 * A timeout check on an ad controller's loader chain, run after a delay. It stops when the
 * controller has already loaded, failed or been destroyed, or when the chain has a best loader.
 * Otherwise it walks every tier and every loader in it, and reposts itself while any loader has
 * started but not finished. Only when none is pending does it fail the load with error 504,
 * telling the controller, the chain and the video listener.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

/**
 * The whole chain of a load had its time: while a loader of it still waits for its network the check comes again,
 * and a load that has no ad by then fails.
 */
public final class DelayedStartTask implements Runnable {

    public final AdController3 controller;

    public DelayedStartTask(AdController3 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.isLoaded() || controller.isFailed() || controller.isDestroyed()) {
            return;
        }
        AdLoaderChain chain = controller.chain;
        if (chain != null && chain.getBestLoader() != null) {
            return;
        }
        for (AdLoaderChain tier = chain; tier != null; tier = tier.getParent()) {
            for (AdLoader loader = tier.head; loader != null; loader = loader.getParent2()) {
                if (loader.initialized.get() && !loader.isFinished()) {
                    // The repost waits at least one second: a chain timeout of 300 ms still
                    // reposts after 1000 ms, and one of 5000 ms after 5000 ms.
                    AdController3.getHandler(controller).postDelayed(this, Math.max(1000L, chain.getTimeoutMillis()));
                    return;
                }
            }
        }
        AdError2 error = new AdError2(504, controller.getPlacementId());
        controller.onFailed(error);
        if (chain != null) {
            chain.notifyListener(error);
            chain.release();
        }
        VideoListener listener = controller.listener;
        if (listener != null) {
            listener.onAdFailed(error.getMessage());
        }
    }
}
