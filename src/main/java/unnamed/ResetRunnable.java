package unnamed;

/** Tells the presenter of a native ad that it was exposed, on the main thread. */
public final class ResetRunnable implements Runnable {
    public final AbstractAdPanel<?> panel;

    public ResetRunnable(AbstractAdPanel<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        AdListener2 presenter = panel.presenter;
        if (presenter != null) {
            presenter.onAdExposed();
        }
    }
}
