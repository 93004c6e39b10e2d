// Stand-in for the ZX device-id SDK (not served): its error report, to the system log (no server).
package com.zx.core.util;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message, Throwable error) {
        Log.w("ZXManager", message, error);
    }
}
