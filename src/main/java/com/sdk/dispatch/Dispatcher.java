/*
 * Only nests Callback, an interface that takes one Android Message.
 */
package com.sdk.dispatch;

import android.os.Message;

/** Handles the messages of the SDK's handlers. */
public final class Dispatcher {
    public interface Callback {
        void handleMessage(Message msg);
    }
}
