// Stand-in for the Umeng Share SDK's com.umeng.socialize.cache.BitmapConfig: the size limit of a shared image.
package com.umeng.socialize.cache;

public final class BitmapConfig {
    public static int maxSizeKb = 2048;
}
