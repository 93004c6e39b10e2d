/*
 * Binds the vendor service by explicit package and class name with BIND_AUTO_CREATE, using a new
 * IdsServiceConnection on every bind call. Only a refused bind is reported here: if connector is
 * already set, it hears false at once, and bind returns the same result. connector must therefore
 * be set before bind to learn of a refusal.
 */
package ids.service;

import android.content.Context;
import android.content.Intent;

import unnamed.IdSupplier2;

/**
 * Binds the phone vendor's id service (com.android.creator.IdsSupplier), which hands out the
 * device's advertising ids.
 */
public class IdsClient {
    public static final String SERVICE_PACKAGE = "com.android.creator";
    public static final String SERVICE_CLASS = "com.android.creator.IdsService";

    public final Context context;
    public IdSupplier2 supplier;
    public Connector connector;

    public interface Connector {
        void connectSuccess(boolean connected);
    }

    public IdsClient(Context context) {
        this.context = context;
    }

    public boolean bind() {
        Intent intent = new Intent().setClassName(SERVICE_PACKAGE, SERVICE_CLASS);
        boolean bound = context.bindService(intent, new IdsServiceConnection(this), Context.BIND_AUTO_CREATE);
        if (!bound && connector != null) {
            connector.connectSuccess(false);
        }
        return bound;
    }
}
