// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet: the request that GroMore hands to the Kuaishou adapter.
package com.bytedance.msdk.adapter.ks.base.config;

import java.util.Map;

public interface MediationAdSlotValueSet {
    Map<String, Object> getExtraObject();
}
