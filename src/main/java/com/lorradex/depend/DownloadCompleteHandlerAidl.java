/*
 * The same two calls as DownloadCompleteHandler made over a binder; a failure here comes back as
 * RemoteException, not BaseException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.lorradex.model.DownloadInfo;

/** The binder form of DownloadCompleteHandler. */
public interface DownloadCompleteHandlerAidl extends IInterface {
    void handle(DownloadInfo info) throws RemoteException;

    boolean shouldHandle(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements DownloadCompleteHandlerAidl {
        /**
         * asBinder returns the stub itself, which is a Binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
