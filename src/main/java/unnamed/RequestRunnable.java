/*
 * Defers a callback notification to whichever thread runs it. run() passes the handler's appId, a
 * false flag, the URL and the slot callback to AdSdkInitializer.notifyCallbacksOf, and times that
 * call.
 */
package unnamed;

import java.util.Objects;

public final class RequestRunnable implements Runnable {
    public final AdSdkInitializer.Callback handler;
    public final String url;
    public final AdSlot2.Callback callback;

    public RequestRunnable(AdSdkInitializer.Callback handler, String url, AdSlot2.Callback callback) {
        this.handler = handler;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AdSdkInitializer.Callback target = this.handler;
        String targetUrl = this.url;
        AdSlot2.Callback slotCallback = this.callback;
        // A null handler throws NullPointerException here, before anything is notified.
        Objects.requireNonNull(target);
        long elapsed = System.currentTimeMillis();
        AdSdkInitializer.notifyCallbacksOf(target.appId, false, targetUrl, slotCallback);
        elapsed = System.currentTimeMillis() - elapsed;
        // The duration is logged only when it exceeds this fixed threshold.
        if (elapsed > 1793199078811L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }

    }
}
