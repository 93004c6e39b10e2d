/*
 * Starts a device-id lookup whose result goes to MiitHelper$1, or, after five seconds, to the
 * callback as TIMEOUT_CODE. getDeviceIds first arms the timeout on the main looper, then
 * initializes MdidSdkHelper. Only when that reports the device unsupported does it bind an
 * IdsClient and wrap its supplier as an IdSupplier for the same listener. The timeout clears
 * callback after it fires.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.a1.p.base.utils.MiitHelper$1;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import ids.service.IdsClient;

/**
 * Gets the device's OAID: from the MSA SDK, else from the phone vendor's id service; the callback
 * hears the failure code if neither answers in time.
 */
public class MiitHelper {
    public static final int TIMEOUT_CODE = 1008615;
    public static final long TIMEOUT_MS = 5000L;

    public Context context;
    public PrefStore prefStore;
    public Callback callback;
    public Handler handler;
    public Runnable timeoutRunnable;

    public interface Callback {
        void onResult(int code);
    }

    public MiitHelper(Context context, PrefStore prefStore, Callback callback) {
        this.context = context;
        this.prefStore = prefStore;
        this.callback = callback;
    }

    public void getDeviceIds() {
        // Uses a handler on the main looper, so the timeout runs on the main thread whatever
        // thread calls this method.
        handler = new Handler(Looper.getMainLooper());
        // Nulls callback after reporting, so this runnable reports at most once.
        timeoutRunnable = () -> {
            if (callback != null) {
                callback.onResult(TIMEOUT_CODE);
                callback = null;
            }
        };
        handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
        MiitHelper$1 listener = new MiitHelper$1(this);
        Context appContext = context;
        // Forwards to the listener only when a supplier is present and supported. Otherwise this
        // lambda does nothing and the timeout is left to fire.
        int code = MdidSdkHelper.InitSdk(appContext, false, (isSupport, supplier) -> {
            if (supplier != null && supplier.isSupported()) {
                listener.OnSupport(isSupport, supplier);
            }
        });
        // Falls back to IdsClient only for the device-not-supported return code; other codes start
        // no fallback.
        if (code == MdidSdkHelper.INIT_ERROR_DEVICE_NOSUPPORT) {
            IdsClient client = new IdsClient(appContext);
            client.connector = connected -> {
                // A failed connection gives the listener false and a null supplier.
                IdSupplier2 vendor = connected ? client.supplier : null;
                // Adapts IdSupplier2 to the SDK's IdSupplier by delegating both methods to vendor.
                listener.OnSupport(vendor != null, vendor == null ? null : new IdSupplier() {
                    @Override
                    public boolean isSupported() {
                        return vendor.isSupported();
                    }

                    @Override
                    public String getOAID() {
                        return vendor.getOAID();
                    }
                });
            };
            // Binds only after connector is set, so the connection result has somewhere to go.
            client.bind();
        }
    }
}
