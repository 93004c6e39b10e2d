/*
 * Binder interface through which bridges register and unregister their callbacks by key. Stub
 * attaches itself under DESCRIPTOR. asInterface returns only a local implementation found under
 * that descriptor.
 */
package com.adsdk.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The download service's binder: the bridges register their status callbacks by key. */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "com.adsdk.core.RemoteService";

    void registerCallback(String key, PendingItem callback) throws RemoteException;

    void unregisterCallback(String key, PendingItem callback) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface finds it within the
            // same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder gives a null service.
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Returns null when the binder has no local RemoteService, as with a binder from
            // another process.
            return local instanceof RemoteService ? (RemoteService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
