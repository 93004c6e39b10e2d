/*
 * Logs a tag and a duration in milliseconds at debug level, such as "splash 120 ms".
 */
package com.lorradex.stats;

import android.util.Log;
import com.lorradex.model.LinkTarget;

/** Logs how long a load took. */
public final class LoadStats {
    public static void reportDuration(LinkTarget target, String tag, long duration) {
        Log.d("LoadStats", tag + " " + duration + " ms");
    }
}
