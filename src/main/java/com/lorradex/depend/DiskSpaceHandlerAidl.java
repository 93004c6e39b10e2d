/*
 * Declares DiskSpaceHandler's call for use across processes, where it can throw RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder form of DiskSpaceHandler. */
public interface DiskSpaceHandlerAidl extends IInterface {
    boolean handleDiskSpace(long curBytes, long totalBytes, DiskSpaceCallbackAidl callback) throws RemoteException;

    abstract class Stub extends Binder implements DiskSpaceHandlerAidl {
        /**
         * The stub is its own binder, so an implementation in this process can be handed out
         * directly as an IBinder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
