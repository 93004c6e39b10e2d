// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.DefaultClass: the empty defaults.
package com.umeng.socialize.utils;

public final class DefaultClass {
    public static byte[] getBytes() {
        return new byte[0];
    }
}
