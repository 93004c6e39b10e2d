/*
 * Decorates a LoadListener so each answer is posted to one static main-looper handler. The
 * callbacks run later, in posting order, never on the caller's stack.
 */
package com.sdk.loader2;

import android.os.Handler;
import android.os.Looper;

/** Hands a load's answer to the listener on the main thread. */
public class ListenerWrapper implements LoadListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final LoadListener listener;

    public ListenerWrapper(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        MAIN.post(() -> listener.onSuccess(data));
    }

    @Override
    public void onError(int code, String message) {
        MAIN.post(() -> listener.onError(code, message));
    }
}
