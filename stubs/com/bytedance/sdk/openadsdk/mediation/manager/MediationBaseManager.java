// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager: the mediation state of a loaded ad: ready until destroyed, and the price it shows at.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        ecpm = new MediationAdEcpmInfo(slotId);
    }

    public boolean isReady() {
        return !destroyed;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    public void destroy() {
        destroyed = true;
    }
}
