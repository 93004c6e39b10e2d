/*
 * Runnable that applies a status code to one URL's download through DownloadHub.
 */
package com.adsdk.download;

import com.adsdk.hub.DownloadHub;

/** Sets the status of a URL's download. */
public class DownloadManager2$2 implements Runnable {
    public final DownloadManager2 manager;
    public final String url;
    public final int status;

    public DownloadManager2$2(DownloadManager2 manager, String url, int status) {
        this.manager = manager;
        this.url = url;
        this.status = status;
    }

    @Override
    public void run() {
        // The hub ignores a URL it hasn't bound, so this does nothing for an unknown download.
        DownloadHub.getInstance().updateStatus(url, status);
    }
}
