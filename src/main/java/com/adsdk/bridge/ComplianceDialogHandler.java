/*
 * Handles the user's answer in a compliance dialog: on acceptance it tries the compliance-based
 * download start, and otherwise it falls back to the default start.
 */
package com.adsdk.bridge;

import com.lorradex.ui.ComplianceDialogBase;
import com.lorradex.compliance.ComplianceResult;
import com.lorradex.meta.ExtraMeta;

import java.util.Map;

@ExtraMeta(data = {0, 1, 471, 133})
public class ComplianceDialogHandler extends ComplianceDialogBase {
    public final ComplianceResult config;
    public final boolean enabled;
    public final DownloadBridge owner;
    public final Map params;

    public ComplianceDialogHandler(DownloadBridge owner, ComplianceResult config, Map params, boolean enabled) {
        this.owner = owner;
        this.config = config;
        this.params = params;
        this.enabled = enabled;
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
    }

    @Override
    public void handleComplianceDialog(boolean accepted) {
        // tryStartDownload only runs when accepted is true. A decline and a false return from it
        // both lead to startDefault with the same params.
        if (!accepted || !DownloadBridge.tryStartDownload(this.owner, this.config, null, this.params, this.enabled)) {
            DownloadBridge.startDefault(this.owner, null, this.params);
        }
    }
}
