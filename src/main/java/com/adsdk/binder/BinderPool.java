/*
 * Process-wide table of IBinder objects keyed by an int code, filled with addBinder and read with
 * queryBinder.
 */
package com.adsdk.binder;

import android.content.Context;
import android.os.IBinder;
import android.util.SparseArray;

/** The SDK's binders by code (3: the download service). */
public final class BinderPool {
    private static BinderPool instance;
    private final SparseArray<IBinder> binders = new SparseArray<>();

    /**
     * The context is ignored; the pool is created once, and the lock makes concurrent first calls
     * share it.
     */
    public static synchronized BinderPool getInstance(Context context) {
        if (instance == null) {
            instance = new BinderPool();
        }
        return instance;
    }

    public synchronized void addBinder(int code, IBinder binder) {
        // A second binder under the same code replaces the first; queryBinder returns null for a
        // code never added.
        binders.put(code, binder);
    }

    public synchronized IBinder queryBinder(int code) {
        return binders.get(code);
    }
}
