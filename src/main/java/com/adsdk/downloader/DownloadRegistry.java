/*
 * Process-wide list of DownloadInfo records, handed out only as copies.
 */
package com.adsdk.downloader;

import com.lorradex.model.DownloadInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The downloads that the SDK knows of. */
public final class DownloadRegistry {
    private static final DownloadRegistry INSTANCE = new DownloadRegistry();
    private final List<DownloadInfo> infos = new CopyOnWriteArrayList<>();

    public static DownloadRegistry getInstance() {
        return INSTANCE;
    }

    public List<DownloadInfo> getDownloadInfoList() {
        // A fresh ArrayList each call, so callers can change it without touching the registry.
        return new ArrayList<>(infos);
    }
}
