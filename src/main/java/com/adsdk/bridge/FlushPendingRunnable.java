/*
 * Fetches the remote service from the binder pool with query argument 3. Holding the owner's
 * pending-callback list as a lock, it removes, under the owner's remoteKey, the registrations that
 * RegisterRunnable recorded, then empties that list.
 */
package com.adsdk.bridge;

import android.os.RemoteException;

import com.lorradex.core.AppContext;
import com.adsdk.core.PendingItem;
import com.adsdk.core.RemoteService;
import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta(data = {0, 1, 471, 254})
public class FlushPendingRunnable implements Runnable {
    public final BaseBridge owner;

    public FlushPendingRunnable(BaseBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RemoteService service = RemoteService.Stub.asInterface(com.adsdk.binder.BinderPool.getInstance(AppContext.getContext()).queryBinder(3));
        try {
            synchronized (BaseBridge.getPendingCallbacks(this.owner)) {
                // Unregisters every pending callback from the remote service.
                if (!(service == null || BaseBridge.getPendingCallbacks(this.owner).size() <= 0)) {
                    for (PendingItem item : BaseBridge.getPendingCallbacks(this.owner)) {
                        service.unregisterCallback(this.owner.remoteKey, item);
                    }
                    // Clearing happens only after the whole loop. A RemoteException from any
                    // unregister jumps to the catch, so the list keeps all its entries, including
                    // ones already unregistered.
                    BaseBridge.getPendingCallbacks(this.owner).clear();
                }
            }
        } catch (RemoteException e) {
            ErrorLogger.log(e);
        }
    }
}
