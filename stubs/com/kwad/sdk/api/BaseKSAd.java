// Stand-in for the Kuaishou ad SDK's common ad type (com.kwad.sdk.api.BaseKSAd): the ad of one
// scene, with the extra data that the request carried.
package com.kwad.sdk.api;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseKSAd {
    final KsScene scene;

    BaseKSAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        if (scene.getRewardCallbackExtraData() != null) {
            info.putAll(scene.getRewardCallbackExtraData());
        }
        return info;
    }
}
