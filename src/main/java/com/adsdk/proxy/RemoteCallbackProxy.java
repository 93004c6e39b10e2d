/*
 * Wraps a StatusCallback in a Binder so the download service can hold it: onStatusChanged forwards
 * each key and status unchanged to the wrapped callback, and asBinder hands back the object
 * itself.
 */
package com.adsdk.proxy;

import android.os.Binder;
import android.os.IBinder;
import com.adsdk.core.PendingItem;
import com.adsdk.remote.StatusCallback;

/** The binder form of a bridge's status callback, held by the download service. */
public class RemoteCallbackProxy extends Binder implements PendingItem {
    private final StatusCallback callback;

    public RemoteCallbackProxy(StatusCallback callback) {
        this.callback = callback;
    }

    public void onStatusChanged(String key, int status) {
        callback.onStatusChanged(key, status);
    }

    /**
     * The object already is a Binder, so it serves as its own binder with no separate stub.
     */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
