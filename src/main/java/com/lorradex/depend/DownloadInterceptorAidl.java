/*
 * Has one boolean call that can cross processes and throw RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder form of IDownloadInterceptor. */
public interface DownloadInterceptorAidl extends IInterface {
    boolean intercept() throws RemoteException;

    abstract class Stub extends Binder implements DownloadInterceptorAidl {
        /**
         * The stub is the Binder that asBinder hands out.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
