package unnamed;

/** The whole chain of a load had its time: a load that has no ad by then fails. */
public final class DelayedStartTask implements Runnable {

    public final AdController3 controller;

    public DelayedStartTask(AdController3 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!controller.isLoading || controller.isLoaded() || controller.isDestroyed()) {
            return;
        }
        AdLoaderChain chain = controller.chain;
        if (chain != null && chain.getBestLoader() != null) {
            return;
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
