/*
 * Bridge that the page identifies by its object identity hash, and that can report download ids to
 * it.
 */
package com.adsdk.bridge;

import android.content.Context;
import com.lorradex.model.LinkTarget;
import java.util.Iterator;
import java.util.Map;

/** A bridge that the page knows by its hash. */
public abstract class ManagedBridge extends BaseBridge {
    public ManagedBridge(Context context, LinkTarget adModel, Map<String, Object> adConfig, String remoteKey) {
        super(context, adModel, adConfig, remoteKey);
    }

    public int getBridgeHash() {
        // Identity-based, so it stays fixed for the object's life whatever equals or hashCode do.
        return System.identityHashCode(this);
    }

    /** Tells the page each download id that the bridge heard of. */
    public void notifyHids(Iterator<Integer> hids) {
        // Calls run directly, so HidNotifier works on the caller's thread before this method
        // returns.
        new HidNotifier(this, "notify_hids", hids).run();
    }
}
