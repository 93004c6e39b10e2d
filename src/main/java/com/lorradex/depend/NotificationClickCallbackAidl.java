/*
 * The three click calls of NotificationClickCallback, each able to throw RemoteException when made
 * over a binder.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.lorradex.model.DownloadInfo;

/** The binder form of NotificationClickCallback. */
public interface NotificationClickCallbackAidl extends IInterface {
    boolean onSuccessClick(DownloadInfo info) throws RemoteException;

    boolean onFailedClick(DownloadInfo info) throws RemoteException;

    boolean onOtherClick(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements NotificationClickCallbackAidl {
        /**
         * Returns the stub itself, which extends Binder, so it can be handed to another process.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
