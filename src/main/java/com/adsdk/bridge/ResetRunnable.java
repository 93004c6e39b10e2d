/*
 * Runs BaseBridge.reset on the owner, then clears the owner's pendingReset field.
 */
package com.adsdk.bridge;

import com.lorradex.meta.ExtraMeta;

@ExtraMeta(data = {0, 1, 471, 252})
public class ResetRunnable implements Runnable {
    public final BaseBridge owner;

    public ResetRunnable(BaseBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BaseBridge.reset(this.owner);
        this.owner.pendingReset = null;
    }
}
