/*
 * Fills a Bundle with four resource IDs and a hash, and offers static helpers that do not depend
 * on each other: map building, a spread of values, joining strings, a string hash, a divisibility
 * test, integer and long scramblers, an XOR copy of bytes, an arithmetic sequence, a raw-resource
 * checksum and a resource-string mask. describe() returns a decoded string and does not read the
 * instance fields.
 */
package com.talvanix.chopaaccessib.credential;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ConsentFactory {
    private static final int[] DEFAULT_VALUES = {14, 27, 26};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 0xFFD7;

    /**
     * The hash entry is put in only after bundleHash has run, so the hash never covers its own
     * entry. With a null context, the stored hash is the bare starting constant.
     */
    public static Bundle applyPlaylist(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.anim.xgj2);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166071);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689718);
        int hash = 0xD41F8471;
        if (context != null) {
            String name = context.getString(2131689718);
            hash ^= TimingLogger.bundleHash(new byte[]{}, new byte[]{}, bundle, name);
        }
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return bundle;
    }

    /**
     * The loop has no body. Each step builds a key from the seed and i with TimingLogger.buildKey,
     * then TimingLogger.advanceIndex receives the map, that key and i and returns the next index.
     * A negative size runs no steps.
     */
    public static Map<String, Integer> joinFile(String seed, int size) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        for (int i = 0; i < Math.max(0, size); i = TimingLogger.advanceIndex(i, 5, map, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return map;
    }

    /**
     * The mean and each value go into a running sum through TimingLogger.accumulateSquare. The
     * result is the square root of that sum over the count. Null or empty input returns 0.0 before
     * any division.
     */
    public static double decryptGallery(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double varianceSum = 0.0;
        for (double v : values) {
            varianceSum = TimingLogger.accumulateSquare(v, mean, varianceSum);
        }
        return Math.sqrt(varianceSum / values.length);
    }

    /**
     * Null items are skipped. Every kept item is trimmed and followed by the decoded separator,
     * including the last item.
     */
    public static String archiveUpload(java.util.List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                sb.append(s.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * This is the String.hashCode polynomial starting from 35, and overflow wraps. For example,
     * "a" gives 35*31+97 = 1182.
     */
    public static int observeDownload(String text) {
        if (text == null) return 0;
        int hash = 0x23;
        for (int i = 0; i < text.length(); i++) {
            hash = hash * 31 + text.charAt(i);
        }
        return hash;
    }

    /**
     * The low two bits of 0xC70 are zero, so the XOR leaves them unchanged. In two's complement,
     * being a multiple of 4 depends only on those bits, so the result is true exactly when the
     * seed is a multiple of 4.
     */
    public static boolean filterClipboard(long seed) {
        long value = seed ^ 0xC70;
        return value % 4 == 0;
    }

    /**
     * Branch 3 XORs with i*237, which changes nothing when i is 0. For example, seed 3 with two
     * iterations stays 3 in round 0, then becomes 3^237 = 238.
     */
    public static int indexDelivery(int seed, int iterations) {
        int value = seed;
        for (int i = 0; i < Math.max(0, iterations); i++) {
            int bucket = value & 3;
            switch (bucket) {
                case 0 -> value = (value << 1) ^ 237;
                case 1 -> value = (value >>> 1) + i;
                case 2 -> value = Integer.rotateLeft(value, 3);
                default -> value = value ^ (i * 237);
            }
        }
        return value;
    }

    /**
     * The input is copied before the XOR with 0x22, so the caller's array is unchanged and a
     * second pass restores it.
     */
    public static byte[] refreshAddress(byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = java.util.Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) out[i] ^= 0x22;
        return out;
    }

    /**
     * Each round is a 13/7/17 xorshift step. A zero seed stays zero.
     */
    public static long weaveStatus(long seed, int rounds) {
        long value = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Steps of 8 starting at the seed, with overflow wrapping. For example, seed 5 gives 5, 13,
     * 21, 29.
     */
    public static int[] publishResponse(int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) values[i] = (i * 8) + seed;
        return values;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A null context returns 173, the same value the checksum starts from. Bytes are folded in
     * 256-byte chunks as unsigned values. An IOException changes the value but the three
     * rotate-and-XOR steps still run.
     */
    public static int filterAttachment(Context context) {
        if (context == null) {
            return 173;
        }
        Resources resources = context.getResources();
        int checksum = 0xAD;
        try (InputStream inputStream = resources.openRawResource(2131623946)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                for (int i = 0; i < read; i++) {
                    checksum = checksum * 33 ^ (buffer[i] & 0xFF);
                }
            }
        } catch (IOException e) {
            checksum ^= 0x7F0E000A;
        }
        checksum = Integer.rotateLeft(checksum, 3) ^ 0x7F010046;
        checksum = Integer.rotateLeft(checksum, 5) ^ 0x7F070881;
        checksum = Integer.rotateLeft(checksum, 7) ^ 0x7F0F0753;
        return checksum;
    }

    /**
     * Each context check is separate. A null context leaves the base mask, which is only rotated
     * left by 3.
     */
    public static int joinDatabase(Context context) {
        int mask = -508163197;
        if (context != null) {
            String value = context.getString(2131691269);
            mask = value.hashCode() ^ (1426810077 + value.length());
        }
        if (context != null) {
            Resources resources = context.getResources();
            String value = resources.getResourceEntryName(2131167429);
            mask = Integer.rotateLeft(mask, 5) ^ value.length();
        }
        return Integer.rotateLeft(mask, 3);
    }

}
