/*
 * Named task that drains an iterator of integer hids. For each hid it sends the owner's callback
 * one message carrying that hid and the owner's bridge hash, then removes the entry from the
 * iterator.
 */
package com.adsdk.bridge;

import com.lorradex.meta.ExtraMeta;
import com.lorradex.collection.ParamMap;
import com.lorradex.os.NamedRunnable;

import java.util.Iterator;
import java.util.function.Function;

import unnamed.TimingLogger;

@ExtraMeta(data = {0, 1, 471, 563})
public class HidNotifier extends NamedRunnable {
    public final BaseBridge owner;
    public final Iterator hids;

    public HidNotifier(BaseBridge owner, String name, Iterator hids) {
        super(name);
        this.owner = owner;
        this.hids = hids;
    }

    @Override
    public void run() {
        while (this.hids.hasNext()) {
            int intValue = ((Integer) this.hids.next()).intValue();
            Function function = this.owner.callback;
            // With no callback set, each hid is still removed, so it is dropped unreported. The
            // owner must be a ManagedBridge or the cast throws.
            if (function != null) {
                function.apply(TimingLogger.obtain(3, Void.class).setArg(0, new ParamMap().with("hid", Integer.valueOf(intValue)).with("hashCode", Integer.valueOf(((ManagedBridge) this.owner).getBridgeHash()))).build());
            }
            this.hids.remove();
        }
    }
}
