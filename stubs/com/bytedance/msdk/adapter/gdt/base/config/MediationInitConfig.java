// Stand-in for the GroMore mediation adapter API's com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig: the init settings that GroMore hands to the GDT adapter.
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

public interface MediationInitConfig {
    Map<String, Object> userPrivacyConfig();
}
