/*
 * Posts runnables to the main looper's queue through one shared Handler, so they run later on the
 * main thread.
 */
package com.lorradex.util;

import android.os.Handler;
import android.os.Looper;

/** Hands work to the main thread. */
public final class Dispatcher {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
