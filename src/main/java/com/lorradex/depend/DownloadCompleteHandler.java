/*
 * shouldHandle decides whether a finished download is for this handler; handle does the work and
 * may throw BaseException.
 */
package com.lorradex.depend;

import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** Handles a finished download. */
public interface DownloadCompleteHandler {
    void handle(DownloadInfo info) throws BaseException;

    boolean shouldHandle(DownloadInfo info);
}
