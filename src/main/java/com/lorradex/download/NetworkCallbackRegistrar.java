/*
 * Registers for network state changes when run, for example on a background thread. Using the
 * monitor's context, it fetches the system ConnectivityManager from the application context and
 * stores it on the monitor through static accessors. It then registers a NetworkStateCallback
 * wrapping this runnable, with a request built with no added criteria. A null context skips all of
 * it, and any exception is logged rather than rethrown.
 */
package com.lorradex.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta({0, 1, 83, 934})
public class NetworkCallbackRegistrar implements Runnable {

    public final NetworkMonitor monitor;

    public NetworkCallbackRegistrar(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        try {
            if (NetworkMonitor.getContext(monitor) != null) {
                // The manager must be stored before the next line reads it back from the monitor.
                NetworkMonitor.setConnectivityManager(monitor, (ConnectivityManager) NetworkMonitor.getContext(monitor).getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE));
               NetworkMonitor.getConnectivityManager(monitor).registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkStateCallback(this));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
