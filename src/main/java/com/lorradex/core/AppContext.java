/*
 * Provides one shared place for the SDK's context and its store of app details. The context is
 * static and set by setContext, and getContext returns null until then. Both store getters return
 * the same ComplianceStore, so details reached through one are also seen through the other.
 */
package com.lorradex.core;

import android.content.Context;
import com.lorradex.compliance.ComplianceStore;

/** The SDK's context and the stores that its internals share. */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private static final ComplianceStore COMPLIANCE = new ComplianceStore();
    private static Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    /** Set when the SDK starts. */
    public static void setContext(Context c) {
        // Only the application context is kept, so no activity stays referenced after it ends.
        context = c.getApplicationContext();
    }

    public static ComplianceStore getComplianceChecker() {
        return COMPLIANCE;
    }

    public static ComplianceStore getResultHolder() {
        return COMPLIANCE;
    }

    /** The SDK's work runs on the main thread here, not on a thread of its own. */
    public boolean useCsjMainThread() {
        return false;
    }

    public boolean allowOffMainThread() {
        return true;
    }
}
