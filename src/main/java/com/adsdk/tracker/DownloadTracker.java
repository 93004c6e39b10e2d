/*
 * One eager instance whose track method writes the URL and the status, separated by a space, to
 * the debug log under the tag DownloadTracker.
 */
package com.adsdk.tracker;

import android.util.Log;

/** Logs the status changes of downloads. */
public final class DownloadTracker {
    private static final DownloadTracker INSTANCE = new DownloadTracker();

    public static DownloadTracker getInstance() {
        return INSTANCE;
    }

    public void track(String url, int status) {
        Log.d("DownloadTracker", url + " " + status);
    }
}
