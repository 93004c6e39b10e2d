/*
 * record writes the type and the bridge hash, separated by a space, to the debug log under the tag
 * ClickStats.
 */
package com.adsdk.stats;

import android.util.Log;

/** Logs the clicks that a bridge hands to its page. */
public final class ClickStats {
    public static void record(int type, int bridgeHash) {
        Log.d("ClickStats", type + " " + bridgeHash);
    }
}
