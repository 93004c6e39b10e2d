// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.constants.Sig: the signature of the built-in plugin.
package com.qq.e.comm.constants;

public final class Sig {
    public static final String ASSET_PLUGIN_SIG = "";
}
