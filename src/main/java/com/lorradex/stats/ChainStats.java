/*
 * Writes only the event name to the debug log under the ChainStats tag.
 */
package com.lorradex.stats;

import android.content.Context;
import android.util.Log;

/** Logs the steps of an ad action. */
public final class ChainStats {
    public static void record(Context appContext, Context context, String event) {
        Log.d("ChainStats", event);
    }
}
