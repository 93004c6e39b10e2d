/*
 * Mirrors DownloadListener call for call so that the stages can be delivered across processes;
 * each call may throw RemoteException, which the local interface does not.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** The binder form of DownloadListener. */
public interface DownloadListenerAidl extends IInterface {
    void onPending(DownloadInfo info) throws RemoteException;

    void onPrepare(DownloadInfo info) throws RemoteException;

    void onStart(DownloadInfo info) throws RemoteException;

    void onFirstStart(DownloadInfo info) throws RemoteException;

    void onProgress(DownloadInfo info) throws RemoteException;

    void onPause(DownloadInfo info) throws RemoteException;

    /**
     * Retry, retry delay and failure pass the BaseException over the binder as well.
     */
    void onRetry(DownloadInfo info, BaseException e) throws RemoteException;

    void onRetryDelay(DownloadInfo info, BaseException e) throws RemoteException;

    void onFailed(DownloadInfo info, BaseException e) throws RemoteException;

    void onCanceled(DownloadInfo info) throws RemoteException;

    void onFirstSuccess(DownloadInfo info) throws RemoteException;

    void onSuccessed(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements DownloadListenerAidl {
        /**
         * A local stub is its own IBinder, so it can be passed out directly.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
