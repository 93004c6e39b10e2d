/*
 * Debug logging for ad loads. endTrace logs the milliseconds since the request's startTime, and
 * reportLoadResult logs the slot, the success flag, the code and the message.
 */
package com.lorradex.trace;

import android.util.Log;
import com.lorradex.model.AdRequest;
import com.lorradex.model.LinkTarget;

/** Logs the steps of an ad load. */
public final class AdTracer {
    public static void endTrace(AdRequest request) {
        Log.d("AdTracer", "end " + request.id + " after " + (System.currentTimeMillis() - request.startTime) + " ms");
    }

    public static void reportLoadResult(String slot, boolean fromCache, boolean success, LinkTarget target, long code, String message) {
        Log.d("AdTracer", slot + " " + success + " " + code + " " + message);
    }
}
