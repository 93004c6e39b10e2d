/*
 * Receives notification events with an API version, the download, its URL and a status string, and
 * also answers shouldContinue and getMessage.
 */
package com.lorradex.depend;

import com.lorradex.model.DownloadInfo;

/** Told of download notification events. */
public interface NotificationEventListener {
    void onNotificationEvent(int apiVersion, DownloadInfo info, String downloadUrl, String status);

    boolean shouldContinue(boolean enable);

    String getMessage();
}
