/*
 * Connects an Android bound-service callback to an IdsClient. On connect it stores a supplier in
 * the client and then notifies the client's connector. On disconnect it clears the supplier.
 */
package ids.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import unnamed.IdSupplier2;
import unnamed.IdSupplier2.IdSupplierStub;
import unnamed.IdSupplier2.IdSupplierStub.IdsSupplierProxy;

/**
 * 服务连接
 */
public class IdsServiceConnection implements ServiceConnection {
    public final IdsClient owner;

    public IdsServiceConnection(IdsClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IdsClient client = this.owner;
        int flag = IdSupplierStub.flag;
        if (service == null) {
            client.supplier = null;
        } else {
            // Use the local implementation when in-process, otherwise wrap the binder in a proxy
            IInterface local = service.queryLocalInterface("com.android.creator.IdsSupplier");
            client.supplier = local != null && local instanceof IdSupplier2 ? (IdSupplier2) local : new IdsSupplierProxy(service);
        }
        // This runs even when service was null, so the connector is told of success while supplier
        // may be null.
        this.owner.connector.connectSuccess(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only supplier is cleared here, and the connector is not notified.
        this.owner.supplier = null;
    }
}
