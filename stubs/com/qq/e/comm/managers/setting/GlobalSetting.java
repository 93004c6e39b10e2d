// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.setting.GlobalSetting: the settings handed over before start.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, Boolean> privacy = new HashMap<>();
    private static final Map<String, Boolean> convOptimize = new HashMap<>();
    private static final Map<String, String> extraUserData = new HashMap<>();
    private static boolean collectAppInstallStatus = true;

    public static void setAgreeReadPrivacyInfo(HashMap<String, Boolean> info) {
        privacy.putAll(info);
    }

    public static void setConvOptimizeInfo(HashMap<String, Boolean> info) {
        convOptimize.putAll(info);
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setExtraUserData(HashMap<String, String> data) {
        extraUserData.putAll(data);
    }
}
