/*
 * Returns a new DownloadQueue on every call.
 */
package com.adsdk.download;

import com.adsdk.store.DownloadQueue;

/** Makes the download queue. */
public final class DownloadQueueFactory {
    public static DownloadQueue create() {
        return new DownloadQueue();
    }
}
