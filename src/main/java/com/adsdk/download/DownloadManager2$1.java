/*
 * Runnable that creates the DownloadManager2 singleton with the given context when none exists
 * yet.
 */
package com.adsdk.download;

import android.content.Context;

/** Makes the download manager off the main thread. */
public class DownloadManager2$1 implements Runnable {
    public final Context context;

    public DownloadManager2$1(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // An existing instance is kept; only the first run that sees null creates one.
        if (DownloadManager2.instance == null) {
            DownloadManager2.setInstance(new DownloadManager2(context));
        }
    }
}
