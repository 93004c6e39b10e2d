// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.constants.CustomPkgConstants: the key of the built-in plugin (none).
package com.qq.e.comm.constants;

public final class CustomPkgConstants {
    public static String getAssetPluginXorKey() {
        return "";
    }
}
