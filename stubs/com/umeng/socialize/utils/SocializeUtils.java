// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.SocializeUtils: checks image bytes.
package com.umeng.socialize.utils;

public final class SocializeUtils {
    public static boolean assertBinaryInvalid(byte[] data) {
        return data != null && data.length > 0;
    }
}
