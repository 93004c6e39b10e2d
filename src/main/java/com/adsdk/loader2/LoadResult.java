/*
 * Wraps a delivery runnable behind a volatile done flag: deliver runs the runnable only while the
 * flag is clear and then sets it, and discard sets it without running anything, so after either
 * call deliver does nothing.
 */
package com.adsdk.loader2;

/** Loaded data, waiting to be handed over once, or dropped. */
public class LoadResult {
    private final Runnable delivery;
    private volatile boolean done;

    public LoadResult(Runnable delivery) {
        this.delivery = delivery;
    }

    public void deliver() {
        if (!done) {
            // The flag is set before running, so a deliver call made from inside the runnable
            // itself does nothing.
            done = true;
            delivery.run();
        }
    }

    public void discard() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
