/*
 * Receives one boolean outcome from a chain of steps.
 */
package com.lorradex.callback.chain;

/** Told whether a chain of checks took the request. */
public interface ChainCallback {
    void onResult(boolean handled);
}
