/*
 * Callback for MiitHelper holding a PrefStore, a Context, a completion Runnable and a saveToStore
 * flag. onResult runs only on the failure path; unless saveToStore is set, it reports the code
 * with an empty identifier and notifies TimingTaskManager.
 */
package com.a1.p.base.utils;

import android.content.Context;

import unnamed.MiitHelper;
import unnamed.PrefStore;
import unnamed.TimingLogger;
import unnamed.TimingTaskManager;

public class MiitHelper$1$1 implements MiitHelper.Callback {

    public final PrefStore prefStore;

    /**
     * When true, a failing result does nothing but time itself, and the success path in
     * MiitHelper$1 reads this flag to persist the OAID instead of reporting it.
     */
    public final boolean saveToStore;

    public final Context context;

    public final Runnable done;

    public MiitHelper$1$1(PrefStore prefStore, boolean saveToStore, Context context, Runnable done) {
        this.prefStore = prefStore;
        this.saveToStore = saveToStore;
        this.context = context;
        this.done = done;
    }

    @Override // unnamed.MiitHelper.Callback
    public void onResult(int code) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!saveToStore) {
            PrefStore.reportResult(prefStore, context, code, "");
            TimingTaskManager.getInstance().notifyAppLaunched(4);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1793199080316L) {
            TimingLogger.log(currentTimeMillis2, "", System.out);
        }
    }
}
