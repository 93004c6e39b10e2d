/*
 * Holds a Context and a ConnectivityManager for the downloader, reached through static accessors
 * that take the monitor as their first argument.
 */
package com.lorradex.download;

import android.content.Context;
import android.net.ConnectivityManager;

/** Watches the network for the downloader. */
public class NetworkMonitor {
    private final Context context;
    /**
     * Stays null until setConnectivityManager is called; the getter returns whatever was set last.
     */
    private ConnectivityManager connectivityManager;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public static Context getContext(NetworkMonitor monitor) {
        return monitor.context;
    }

    public static ConnectivityManager getConnectivityManager(NetworkMonitor monitor) {
        return monitor.connectivityManager;
    }

    public static void setConnectivityManager(NetworkMonitor monitor, ConnectivityManager manager) {
        monitor.connectivityManager = manager;
    }
}
