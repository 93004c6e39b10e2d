// Stand-in for the ZX device-id SDK (not served): its error log, to the system log.
package com.zx.core.util;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable error, StringBuilder message) {
        Log.w("ZXManager", message.append(error).toString(), error);
    }
}
