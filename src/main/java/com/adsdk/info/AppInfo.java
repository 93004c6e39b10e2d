/*
 * Keeps one static application context, set through init; getContext returns it and getAppKey
 * reports its package name, and both return null until init has stored a context.
 */
package com.adsdk.info;

import android.content.Context;

/** The app that the download manager runs in. */
public final class AppInfo {
    private static Context context;

    public static void init(Context c) {
        // The application context is stored rather than the given one, and a null argument clears
        // any earlier context.
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return context == null ? null : context.getPackageName();
    }
}
