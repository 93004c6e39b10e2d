/*
 * Receives whether a fetch succeeded, its data string, and whether the data came from cache.
 */
package com.lorradex.handler;

/** Told how a fetch of SDK data ended. */
public interface ResultHandler {
    void handle(boolean success, String data, boolean cached);
}
