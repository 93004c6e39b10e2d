/*
 * The callback for a failed load, given an integer error code and a message.
 */
package com.adsdk.loader2;

/** Told when neither the cache nor the network had the data. */
public interface LoadListener {
    void onError(int code, String message);
}
