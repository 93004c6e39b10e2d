/*
 * Keeps a flag that the system's network callbacks flip: true after onAvailable, false after
 * onLost, and false before either arrives.
 */
package com.lorradex.download;

import android.net.ConnectivityManager;
import android.net.Network;

/** Follows whether a network is there. */
public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkCallbackRegistrar registrar;
    /**
     * volatile because the callbacks can run on a different thread from the code that reads the
     * flag.
     */
    public volatile boolean available;

    public NetworkStateCallback(NetworkCallbackRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onAvailable(Network network) {
        available = true;
    }

    @Override
    public void onLost(Network network) {
        available = false;
    }
}
