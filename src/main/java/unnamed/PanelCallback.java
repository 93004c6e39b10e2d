/*
 * A Runnable that reads panel.presenter when it runs rather than when it is built, and calls
 * onAdClicked only if a presenter is set at that moment.
 */
package unnamed;

/** Tells the presenter of a native ad that it was clicked, on the main thread. */
public final class PanelCallback implements Runnable {
    public final AbstractAdPanel<?> panel;

    public PanelCallback(AbstractAdPanel<?> panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        AdListener2 presenter = panel.presenter;
        if (presenter != null) {
            presenter.onAdClicked();
        }
    }
}
