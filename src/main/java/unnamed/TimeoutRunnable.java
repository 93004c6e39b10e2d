/*
 * Picks a fallback when a chain's time is up, by the chain's kind. An AdBaseHandler handles its
 * own timeout. An AdLoaderQueue restarts its current loader at the front, or reports failure.
 * Other chains are ignored.
 */
package unnamed;

/**
 * The time of a chain is up: a tier takes the best ad that has filled, or moves on to the next tier; the head
 * takes what has answered.
 */
public final class TimeoutRunnable implements Runnable {

    public final AdLoaderChain chain;

    public TimeoutRunnable(AdLoaderChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        // A destroyed chain gets nothing, whatever its kind.
        if (chain.destroyed) {
            return;
        }
        if (chain instanceof AdBaseHandler) {
            ((AdBaseHandler) chain).onTimeout();
            return;
        }
        if (!(chain instanceof AdLoaderQueue)) {
            return;
        }
        AdLoaderQueue queue = (AdLoaderQueue) chain;
        // A queue that is already loading or stopped is left alone, so a repeated run does
        // nothing.
        if (queue.loading || queue.stopped) {
            return;
        }
        // Set before the restart, so this runnable can restart each queue at most once.
        queue.stopped = true;
        if (queue.currentLoader != null) {
            queue.moveToFront(queue.currentLoader);
            queue.loading = true;
            queue.startLoading(queue.currentLoader);
        } else {
            // With no current loader there is nothing to fall back on, so the queue reports
            // failure.
            queue.notifyFailure();
        }
    }
}
