// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo: the price of the network that filled a request.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId = UUID.randomUUID().toString();

    MediationAdEcpmInfo(String slotId) {
        this.slotId = slotId;
    }

    /**
     * This stub gives a fixed "0", while the SDK gives the price of the network that filled the
     * request.
     */
    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }
}
