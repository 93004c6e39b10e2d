/*
 * Receives each download error with the download, its cause and an int time value.
 */
package com.lorradex.depend;

import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** Told of download errors. */
public interface DownloadDepend {
    void onDownloadError(DownloadInfo info, BaseException cause, int time);
}
