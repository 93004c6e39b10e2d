// Stand-in for the Umeng Share SDK's com.umeng.socialize.cache.ImageTypeDetector: tells an image format from its first bytes.
package com.umeng.socialize.cache;

public final class ImageTypeDetector {
    public static final String[] FORMAT_NAMES = {"jpeg", "gif", "png", "bmp"};

    public static String detectFormat(byte[] data) {
        if (data == null || data.length < 4) {
            return null;
        }
        if ((data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return FORMAT_NAMES[0];
        }
        if (data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return FORMAT_NAMES[1];
        }
        if ((data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return FORMAT_NAMES[2];
        }
        if (data[0] == 'B' && data[1] == 'M') {
            return FORMAT_NAMES[3];
        }
        return null;
    }
}
