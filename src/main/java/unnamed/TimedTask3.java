/*
 * When run, installs on the request handler a ForwardingLogger built from the context holder and
 * that same handler, timing the call and logging it only past a fixed threshold.
 */
package unnamed;

import java.util.Objects;

public final class TimedTask3 implements Runnable {
    public final ContextHolder3 handler;
    public final AdRequestHandler queue;

    public TimedTask3(ContextHolder3 contextHolder3, AdRequestHandler adRequestHandler) {
        this.handler = contextHolder3;
        this.queue = adRequestHandler;
    }

    @Override
    public final void run() {
        ContextHolder3 contextHolder = handler;
        AdRequestHandler requestHandler = queue;
        // A null context holder throws here, before setCallback, so the handler is left untouched.
        Objects.requireNonNull(contextHolder);
        long startTime = System.currentTimeMillis();
        // The handler is both the object being configured and an argument to the callback it
        // receives.
        requestHandler.setCallback(new ForwardingLogger(contextHolder, requestHandler));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080286L) {
            TimingLogger.logElapsed(elapsedTime, "", System.out);
        }
    }
}
