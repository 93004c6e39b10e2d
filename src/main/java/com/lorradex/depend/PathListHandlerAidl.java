/*
 * PathListHandler's two calls over a binder, each able to throw RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/** The binder form of PathListHandler. */
public interface PathListHandlerAidl extends IInterface {
    void handlePaths(List<String> paths) throws RemoteException;

    boolean isEnabled() throws RemoteException;

    abstract class Stub extends Binder implements PathListHandlerAidl {
        /**
         * asBinder hands out the stub itself, a Binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
