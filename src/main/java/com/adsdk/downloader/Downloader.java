/*
 * Process-wide downloader entry point. It keeps a cache sync listener and answers lookups from
 * DownloadHub.
 */
package com.adsdk.downloader;

import android.content.Context;
import com.adsdk.handler.CacheSyncHandler;
import com.adsdk.hub.DownloadHub;
import com.lorradex.model.DownloadInfo;

/** The downloader's entry point. */
public final class Downloader {
    private static Downloader instance;
    private CacheSyncHandler cacheSyncListener;

    /**
     * The context is ignored; the instance is made once under the class lock.
     */
    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void registerDownloadCacheSyncListener(CacheSyncHandler listener) {
        cacheSyncListener = listener;
    }

    /** The download of this URL into this folder, if the hub knows of it. */
    public DownloadInfo getDownloadInfo(String url, String path) {
        // Only the URL is looked up; path isn't part of the key, and a null or unbound URL gives
        // null.
        return DownloadHub.getInstance().getDownloadInfo(null, url);
    }
}
