/*
 * Listener for the identifier SDK that either hands a non-empty, supported OAID to the registered
 * callback or reports failure. On both paths it first cancels the pending timeout on the handler
 * and drops the stored PrefStore and Context, so the timeout cannot fire as well. On success it
 * skips Callback.onResult and does the work of MiitHelper$1$1 inline; on failure it calls onResult
 * with a fixed code.
 */
package com.a1.p.base.utils;

import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import unnamed.AppHelper;
import unnamed.MiitHelper;
import unnamed.PrefStore;
import unnamed.StringDecoder;
import unnamed.TimingLogger;

public class MiitHelper$1 implements IIdentifierListener {

    public final MiitHelper outer;

    public MiitHelper$1(MiitHelper miitHelper) {
        this.outer = miitHelper;
    }

    @Override // com.bun.miitmdid.interfaces.IIdentifierListener
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        long currentTimeMillis = System.currentTimeMillis();
        // Success needs a non-null supplier, isSupported() true and a non-empty OAID, so a
        // supported device returning "" falls through to the failure branch.
        if (idSupplier != null && idSupplier.isSupported() && !TextUtils.isEmpty(idSupplier.getOAID())) {
            String oaid = idSupplier.getOAID();
            if (outer.callback != null) {
                if (outer.handler != null) {
                    outer.handler.removeCallbacks(outer.timeoutRunnable);
                    outer.prefStore = null;
                    outer.context = null;
                }
                if (outer.callback != null) {
                    // Success path: either persist the OAID or report it with code 200
                    MiitHelper$1$1 callback = (MiitHelper$1$1) outer.callback;
                    long callbackStart = System.currentTimeMillis();
                    // With saveToStore, the OAID goes to AppHelper and PrefStore and is written
                    // through PrefStore.getPrefs under a decoded key; otherwise it is reported
                    // with code 200 and the done Runnable is handed on.
                    if (callback.saveToStore) {
                        AppHelper.setOaid(oaid);
                        PrefStore.saveOaid(callback.prefStore, oaid);
                        PrefStore.getPrefs(callback.prefStore)
                                .putString(StringDecoder.decode(new byte[0], new byte[0]), oaid);
                    } else {
                        PrefStore.reportResult(callback.prefStore, callback.context, 200, oaid);
                        PrefStore.onOaidReady(callback.prefStore, oaid, callback.done);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1793199080316L) {
                        TimingLogger.log(callbackElapsed, "", System.out);
                    }
                }
                StringDecoder.decode(new byte[0], new byte[0]);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1793199086760L) {
                TimingLogger.log(currentTimeMillis2, "", System.out);
                return;
            }
            return;
        }
        if (outer.handler != null) {
            outer.handler.removeCallbacks(outer.timeoutRunnable);
            outer.prefStore = null;
            outer.context = null;
        }
        if (outer.callback != null) {
            // Failure, including a null supplier, is reported as code 1008612, which
            // MiitHelper$1$1 passes to PrefStore.reportResult.
            outer.callback.onResult(1008612);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1793199086759L) {
            TimingLogger.log(currentTimeMillis3, "", System.out);
        }
    }
}
