// Stand-in for the Umeng Share SDK's com.umeng.socialize.PlatformConfig: the configured share platforms.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    public static final Map<SHARE_MEDIA, Platform> configs = new HashMap<>();

    public interface Platform {
        boolean isConfigured();
    }
}
