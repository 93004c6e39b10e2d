// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.managers.status.SDKStatus: the SDK plugin versions.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static int getPluginVersion() {
        // This is fixed at 1 here, whereas the SDK returns its actual plugin version.
        return 1;
    }

    public static String getBuildInPluginVersion() {
        return "1";
    }
}
