/*
 * DownloadHub calls onStatusChanged once on bind and again on every status update for the
 * listener's URL.
 */
package com.adsdk.api;

import com.lorradex.model.DownloadInfo;

/** Told the status of a download ad. */
public interface DownloadStatusChangeListener {
    void onStatusChanged(DownloadInfo info);
}
