/*
 * One process-wide Handler on the main looper, returned to the loaders for their timing.
 */
package com.adsdk.common;

import android.os.Handler;
import android.os.Looper;

/** The handler that the loaders time on. */
public final class HandlerManager {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
