/*
 * Named task that fetches the compliance result for the owner's ad model and the current
 * param-holder value. It then either opens the fallback link tagged jsb_2 or continues through
 * DownloadBridge.onComplianceLoaded.
 */
package com.adsdk.bridge;

import com.lorradex.core.AppContext;
import com.lorradex.compliance.ComplianceResult;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedRunnable;

import java.util.Map;

@ExtraMeta(data = {0, 1, 471, 120})
public class LoadPermissionTask extends NamedRunnable {
    public final Map params;
    public final DownloadBridge owner;
    public final boolean enabled;

    public LoadPermissionTask(DownloadBridge owner, String name, Map params, boolean enabled) {
        super(name);
        this.owner = owner;
        this.params = params;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ComplianceResult result = AppContext.getResultHolder().fetch(this.owner.adModel, this.owner.paramHolder.get());
        // A missing result and one that fails isValid both take the fallback path. The params and
        // enabled flag are only used when the result is usable.
        if (result == null || !result.isValid()) {
            LinkHelper.openFallback(AppContext.getContext(), this.owner.adModel, "jsb_2");
        } else {
            DownloadBridge.onComplianceLoaded(this.owner, result, this.params, this.enabled);
        }
    }
}
