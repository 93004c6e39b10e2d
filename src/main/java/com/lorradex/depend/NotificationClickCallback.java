/*
 * Receives clicks on a download notification, split by outcome (success, failure or other), each
 * returning a boolean.
 */
package com.lorradex.depend;

import com.lorradex.model.DownloadInfo;

/** Told of a click on a download notification. */
public interface NotificationClickCallback {
    boolean onSuccessClick(DownloadInfo info);

    boolean onFailedClick(DownloadInfo info);

    boolean onOtherClick(DownloadInfo info);
}
