/*
 * NotificationEventListener's three calls, made over a binder; each is declared to throw
 * RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.lorradex.model.DownloadInfo;

/** The binder form of NotificationEventListener. */
public interface NotificationEventListenerAidl extends IInterface {
    void onNotificationEvent(int apiVersion, DownloadInfo info, String downloadUrl, String status) throws RemoteException;

    boolean shouldContinue(boolean enable) throws RemoteException;

    String getMessage() throws RemoteException;

    abstract class Stub extends Binder implements NotificationEventListenerAidl {
        /**
         * The stub extends Binder and returns itself as the IBinder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
