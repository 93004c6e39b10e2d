/*
 * One process-wide Handler on the main looper; whatever is posted through it runs on the UI
 * thread.
 */
package com.adsdk.app;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class HandlerProvider {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN;
    }
}
