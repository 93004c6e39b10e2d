/*
 * Receives a download's key and its new integer status.
 */
package com.adsdk.remote;

/** Told the status of a bridge's download in the download service. */
public interface StatusCallback {
    void onStatusChanged(String key, int status);
}
