/*
 * Static helpers that hash, pack or test numbers, strings and Android resources, each standing
 * alone with no shared state. Resource-based helpers read raw files, strings and resource type
 * names, and some hand work to PerfLogger. The one instance method, describe, returns a decoded
 * constant.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class ArchiveProjector {

    private static final int[] WEIGHTS = {72, 65, 191};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 57203L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * n = 13965 makes l = 0, which returns true; otherwise l must be an exact multiple of 9.
     */
    public static boolean aggregateMessage(long n) {
        long l = n ^ 13965L;
        return l % 9L == 0L;
    }

    /**
     * getResourceTypeName throws Resources.NotFoundException for an unknown id. The result is
     * whatever the final PerfLogger.appendString returns after the earlier appends into sb.
     */
    public static String assembleOffline(Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623950));
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131623950);
        PerfLogger.appendResource(new byte[]{}, new byte[]{}, sb, res, 2131166883);
        return PerfLogger.appendString(new byte[]{}, new byte[]{}, sb, context, R.string.xgvpx6);
    }

    /**
     * The loop advances only by processStep's return value, using step 7 here.
     */
    public static Map<String, Integer> checkUpload(String namespace, int rounds) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int safeRounds = Math.max(0, rounds);
        // processStep returns the next index
        for (int i = 0; i < safeRounds; ) {
            String key = PerfLogger.buildKey(namespace, new StringBuilder(), i);
            i = PerfLogger.processStep(i, 7, out, key, i, 1);
        }
        return out;
    }

    /**
     * Trims each non-null part and appends the separator after every one, including the last.
     */
    public static String deliverMedia(List<String> parts) {
        if (parts == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p != null) sb.append(p.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Keys that decode equal overwrite earlier puts. Without a context the hash entry holds the
     * bare constant; with one, it holds putHash of the string XORed with that constant.
     */
    public static Bundle deliverPlaylist(Context context) {
        Bundle b = new Bundle();

        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167429);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xg2qyl);

        int hash = 0xD4340A50;
        if (context != null) {
            String value = context.getString(R.string.xg2qyl);
            hash = PerfLogger.putHash(new byte[]{}, new byte[]{}, b, value) ^ 0xD4340A50;
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        return b;
    }

    /**
     * Seed 4 with one round takes case 0: 8 ^ 0xFE = 246.
     */
    public static int estimateCart(int seed, int rounds) {
        int v = seed;
        int safeRounds = Math.max(0, rounds);
        for (int i = 0; i < safeRounds; i++) {
            switch (v & 3) {
                case 0 -> v = (v << 1) ^ 0xFE;
                case 1 -> v = (v >>> 1) + i;
                case 2 -> v = Integer.rotateLeft(v, 3);
                default -> v ^= i * 254;
            }
        }
        return v;
    }

    /**
     * Polynomial hash seeded with 66; "A" gives 66*31+65 = 2111.
     */
    public static int normalizeLink(String data) {
        if (data == null) return 0;
        int h = 66;
        for (int i = 0; i < data.length(); i++) {
            h = h * 31 + data.charAt(i);
        }
        return h;
    }

    /**
     * Base 5 gives {5, 8, 11, 14}.
     */
    public static int[] partitionCart(int base) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = base + i * 3;
        }
        return values;
    }

    /**
     * A null context returns 0x108 directly and skips the final rotations, unlike every other
     * path. Resources.NotFoundException is not an IOException and propagates.
     */
    public static int restoreTelemetry(Context context) {
        if (context == null) return 0x108;
        int h = 0x108;
        Resources r = context.getResources();
        try (InputStream in = r.openRawResource(2131623949)) {
            byte[] buf = new byte[256];
            int len;
            while ((len = in.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    // Multiplication binds first: h*33, then XOR with the unsigned byte.
                    h = (buf[i] & 0xFF) ^ h * 33;
                }
            }
        } catch (IOException ignored) {
            // A read failure keeps whatever was hashed so far, marks it with this XOR and still
            // runs the three finishing rotations.
            h ^= 0x7f0e000d;
        }
        h = Integer.rotateLeft(h, 3) ^ 0x7f010048;
        h = Integer.rotateLeft(h, 5) ^ 0x7f0704f0;
        h = Integer.rotateLeft(h, 7) ^ 0x7f0f0753;
        return h;
    }

    /**
     * Population standard deviation, dividing the accumulated total by n.
     */
    public static double updateTheme(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double s = 0.0;
        for (double v : values) s += v;
        double m = s / values.length;
        double var = 0.0;
        for (double v : values) var = PerfLogger.accumulateSquare(v, m, var);
        return Math.sqrt(var / values.length);
    }
}
