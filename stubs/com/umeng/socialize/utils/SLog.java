// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.SLog: the SDK log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class SLog {
    private static final String TAG = "UMShare";

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void mutlE(String[] msgs) {
        for (String msg : msgs) {
            E(msg);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }

    public static void runtimePrint(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
