/*
 * DownloadDepend's onDownloadError, made callable over a binder and declared to throw
 * RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.lorradex.exception.BaseException;
import com.lorradex.model.DownloadInfo;

/** The binder form of DownloadDepend. */
public interface DownloadDependAidl extends IInterface {
    void onDownloadError(DownloadInfo info, BaseException cause, int time) throws RemoteException;

    abstract class Stub extends Binder implements DownloadDependAidl {
        /**
         * Returns itself, since the stub extends Binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
