/*
 * Receives the integer result code of a call.
 */
package com.adsdk.result;

/** Told the result code of a bridge call. */
public interface ResultCallback {
    void onResult(int code);
}
