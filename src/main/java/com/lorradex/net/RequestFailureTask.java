/*
 * Runnable for a request that threw an IOException. It logs the error and then gives the owner's
 * callback an empty list, so listeners see a failure as an empty result instead of an exception.
 */
package com.lorradex.net;

import com.lorradex.log.ErrorLogger;
import java.io.IOException;
import java.util.Collections;

/** Tells the callback that a request failed: an empty list. */
public class RequestFailureTask implements Runnable {
    public final RequestCallback owner;
    public final IOException error;

    public RequestFailureTask(RequestCallback owner, IOException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        ErrorLogger.log(error);
        // With no callback set, the error is still logged but nobody is told.
        if (owner.callback != null) {
            owner.callback.onResult(Collections.emptyList());
        }
    }
}
