/*
 * Wraps the service found for a class so that a device query can run on an executor the caller
 * chooses.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs a request on a service that the Initializers bound. */
public final class ClassLookup {
    private final Object service;

    private ClassLookup(Object service) {
        this.service = service;
    }

    public static ClassLookup get(Class<?> key) {
        // Each call looks the service up again and wraps it in a new instance.
        return new ClassLookup(ServiceLocator.get(key));
    }

    /** Asks the account service about the device, on the given executor. */
    public void query(String deviceId, SendCallback callback, Executor executor) {
        // A null service, or one that is not a UserAccountApi, returns quietly, so the callback is
        // not called.
        if (!(service instanceof UserAccountApi)) {
            return;
        }
        // The device id is set on the caller's thread before the task is queued, so fetchUserInfo
        // can read it.
        callback.manager.deviceId = deviceId;
        executor.execute(() -> ((UserAccountApi) service).fetchUserInfo(callback, callback));
    }
}
