// Stand-in for the Pangle/CSJ ad SDK's com.bytedance.sdk.openadsdk.TTAdBase: what every ad of the SDK holds: its request, the extra info and the mediation manager.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.HashMap;
import java.util.Map;

public abstract class TTAdBase {
    final AdSlot slot;
    private final MediationBaseManager mediationManager;

    TTAdBase(AdSlot slot) {
        this.slot = slot;
        mediationManager = new MediationBaseManager(slot.getCodeId());
    }

    public Map<String, Object> getMediaExtraInfo() {
        // Here each call returns a new empty map. The SDK fills it with data about the loaded ad.
        return new HashMap<>();
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
