/*
 * Writes a message under the fixed tag LogUtils at whatever priority the caller passes.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    /** Logs the message at the given priority (Log.VERBOSE …). */
    public static void log(String message, int priority) {
        Log.println(priority, "LogUtils", message);
    }
}
