// Stand-in for the Umeng Share SDK's com.umeng.socialize.utils.UrlUtil: the help links of the SDK log.
package com.umeng.socialize.utils;

public final class UrlUtil {
    public static final String ALL_NO_JAR = "share guide: platform handlers";
    public static final String ALL_SHAREFAIL = "share guide: share failures";
}
