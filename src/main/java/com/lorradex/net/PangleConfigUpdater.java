/*
 * Each call to callback builds a fresh result callback bound to this updater instance.
 */
package com.lorradex.net;

import com.lorradex.listener.ListResultCallback;

/** Updates the SDK's settings at start. */
public class PangleConfigUpdater {
    public ListResultCallback callback() {
        return new PangleConfigCallback(this);
    }
}
