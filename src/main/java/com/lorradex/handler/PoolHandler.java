/*
 * A Handler that forwards every message to whichever Dispatcher.Callback is bound, so one instance
 * can be reused by rebinding it.
 */
package com.lorradex.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.sdk.dispatch.Dispatcher;

/** A handler on its own thread, kept in the pool; its messages go to the bound callback. */
public class PoolHandler extends Handler {
    private Dispatcher.Callback callback;

    public PoolHandler(Looper looper, Dispatcher.Callback callback) {
        super(looper);
        this.callback = callback;
    }

    public void bindCallback(Dispatcher.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // With a null callback, messages are dropped.
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }

    public void quit() {
        // Quits the looper and discards its pending messages, so the handler can run no more work.
        getLooper().quit();
    }
}
