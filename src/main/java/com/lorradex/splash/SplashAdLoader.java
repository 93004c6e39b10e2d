/*
 * Per-slot loader state: an atomic loading flag that callers can claim with compareAndSet, and a
 * plain start time.
 */
package com.lorradex.splash;

import java.util.concurrent.atomic.AtomicBoolean;

/** The SDK splash loader: the slot, whether it loads, and since when. */
public class SplashAdLoader {
    public final String slot;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public long loadStartTime;

    public SplashAdLoader(String slot) {
        this.slot = slot;
    }
}
