/*
 * Gives a long delay from a response code and a retry count, as RetryDelayTimeCalculator does, but
 * across a binder.
 */
package com.lorradex.depend;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The binder form of RetryDelayTimeCalculator. */
public interface RetryDelayTimeCalculatorAidl extends IInterface {
    long calculateRetryDelayTime(int responseCode, int retryTimes) throws RemoteException;

    abstract class Stub extends Binder implements RetryDelayTimeCalculatorAidl {
        /**
         * Returns the stub itself, a Binder.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
