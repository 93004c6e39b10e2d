// Stand-in for the Umeng Share SDK's com.umeng.socialize.net.utils.SocializeNetUtils: fetches the bytes behind a URL.
package com.umeng.socialize.net.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public final class SocializeNetUtils {
    public static byte[] getNetData(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
