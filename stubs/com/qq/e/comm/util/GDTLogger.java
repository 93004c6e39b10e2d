// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.util.GDTLogger: the SDK log.
package com.qq.e.comm.util;

import android.util.Log;

public final class GDTLogger {
    public static void e(String msg) {
        Log.e("GDT", String.valueOf(msg));
    }

    public static void e(String msg, Throwable t) {
        Log.e("GDT", String.valueOf(msg), t);
    }
}
