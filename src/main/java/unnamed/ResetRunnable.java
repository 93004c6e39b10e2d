/*
 * Runs one of two jobs, fixed by the constructor used. The presenter is read when the task runs,
 * so if a panel's presenter is cleared first, the panel gets no call.
 */
package unnamed;

/**
 * On the main thread: tells the presenter of a native ad that it was exposed, or starts every loader of a tier.
 */
public final class ResetRunnable implements Runnable {
    public final AbstractAdPanel<?> panel;
    public final AdLoaderQueue queue;

    public ResetRunnable(AbstractAdPanel<?> panel) {
        this.panel = panel;
        this.queue = null;
    }

    public ResetRunnable(AdLoaderQueue queue) {
        this.panel = null;
        this.queue = queue;
    }

    @Override
    public void run() {
        // Each constructor sets exactly one of the two fields and nulls the other, so a non-null
        // queue selects the loader mode.
        if (queue != null) {
            queue.onLoaderReady(queue.head);
            return;
        }
        AdListener2 presenter = panel.presenter;
        if (presenter != null) {
            presenter.onAdExposed();
        }
    }
}
