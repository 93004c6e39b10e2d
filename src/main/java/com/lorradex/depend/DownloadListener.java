/*
 * Receives each stage of a download with its DownloadInfo. Retry, retry delay and failure also
 * carry the BaseException, and first start and first success have calls of their own besides start
 * and success.
 */
package com.lorradex.depend;

import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** Told each step of a download. */
public interface DownloadListener {
    void onPending(DownloadInfo info);

    void onPrepare(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onFirstStart(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onRetry(DownloadInfo info, BaseException e);

    void onRetryDelay(DownloadInfo info, BaseException e);

    void onFailed(DownloadInfo info, BaseException e);

    void onCanceled(DownloadInfo info);

    void onFirstSuccess(DownloadInfo info);

    void onSuccessed(DownloadInfo info);
}
