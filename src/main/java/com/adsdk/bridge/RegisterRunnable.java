/*
 * Wraps the given status info in a RemoteCallbackProxy and fetches the remote service from the
 * binder pool. It registers the proxy under the owner's remoteKey and records it in the owner's
 * pending list, which FlushPendingRunnable later unregisters and empties.
 */
package com.adsdk.bridge;

import android.os.RemoteException;

import com.lorradex.core.AppContext;
import com.adsdk.core.RemoteService;
import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;

@ExtraMeta(data = {0, 1, 471, 253})
public class RegisterRunnable implements Runnable {
    public final BaseBridge owner;
    public final com.adsdk.remote.StatusCallback info;

    public RegisterRunnable(BaseBridge owner, com.adsdk.remote.StatusCallback info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        com.adsdk.binder.BinderPool pool = com.adsdk.binder.BinderPool.getInstance(AppContext.getContext());
        com.adsdk.proxy.RemoteCallbackProxy proxy = new com.adsdk.proxy.RemoteCallbackProxy(this.info);
        RemoteService service = RemoteService.Stub.asInterface(pool.queryBinder(3));
        if (service != null) {
            try {
                service.registerCallback(this.owner.remoteKey, proxy);
                // The proxy is added only after registerCallback returns, so a null service or a
                // RemoteException leaves the list unchanged. The list object is the lock shared
                // with the flush task.
                synchronized (BaseBridge.getPendingCallbacks(this.owner)) {
                    BaseBridge.getPendingCallbacks(this.owner).add(proxy);
                }
            } catch (RemoteException e) {
                ErrorLogger.log(e);
            }
        }
    }
}
