/*
 * ProgressStepListener's one call over a binder, able to throw RemoteException.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder form of ProgressStepListener. */
public interface ProgressStepListenerAidl extends IInterface {
    void onProgressUpdate(int percent, int everyPart) throws RemoteException;

    abstract class Stub extends Binder implements ProgressStepListenerAidl {
        /**
         * The stub is itself the Binder returned here.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
