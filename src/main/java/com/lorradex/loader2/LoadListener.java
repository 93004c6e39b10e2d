/*
 * Receives either a load's data, with whether it came from cache and its link target, raw data as
 * it arrives, or a failure code with a message.
 */
package com.lorradex.loader2;

import com.lorradex.model.LinkTarget;

/** Told how a load of SDK data ended. */
public interface LoadListener {
    void onSuccess(Object data, boolean fromCache, LinkTarget target);

    void onDataReceived(Object data);

    void onFailure(int code, String message);
}
