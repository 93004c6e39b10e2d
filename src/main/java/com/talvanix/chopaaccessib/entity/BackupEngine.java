/*
 * Instance and static helpers that mix longs and ints, transform strings and byte arrays, build
 * bundles and grids, and read Android resources. Instances carry a marker decoded at construction
 * and a fixed revision of 44917. The static methods touch neither field and share no mutable
 * state, so no call order is needed. Bundles, joined strings and resource labels are built partly
 * through PerfLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.entity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class BackupEngine {

    private static final int[] STATE_TABLE = new int[] { 31, 122, 89 };
    /**
     * Decoded once per instance when the object is constructed.
     */
    private final String marker = StringDecoder.decodeText(new byte[] {}, new byte[] {});
    private final long revision;

    public BackupEngine() {
        revision = 44917L;
    }

    /**
     * Three shift-XOR steps per round on a 64-bit state; negative rounds return the seed, and a
     * zero seed stays zero.
     */
    static public long balanceTelemetry(long seed, int rounds) {
        long x = seed;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * The mean is computed first so PerfLogger can accumulate each value against it; null or empty
     * input gives 0.0.
     */
    static public double indexShipment(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double x : values) mean += x;
        mean /= values.length;
        double var = 0.0;
        for (double x : values) var = PerfLogger.accumulateVariance(x, mean, var);
        return Math.sqrt(var / values.length);
    }

    public String describe() {
        return StringDecoder.decodeText(new byte[] {}, new byte[] {});
    }

    /**
     * The four int entries are in place before recordStamp reads the bundle; a null context keeps
     * the fixed key.
     */
    static public Bundle uploadMembership(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f0e0009);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f01004b);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f0709f3);
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), 0x7f0f0711);
        int key = -739351471;
        if (context != null) {
            String name = context.getString(0x7f0f0711);
            key = PerfLogger.recordStamp(new byte[] {}, new byte[] {}, b, name) ^ 0xd3ee6451;
        }
        b.putInt(StringDecoder.decodeText(new byte[] {}, new byte[] {}), key);
        return b;
    }

    /**
     * The backward walk plus reverse keeps the original order, so each char is XORed with 0xa and
     * "a" becomes "k".
     */
    static public String compareShare(String ref) {
        if (ref == null) return "";
        StringBuilder sb = new StringBuilder(ref.length());
        for (int i = ref.length() - 1; i >= 0; i--) {
            char c = ref.charAt(i); c = (char)(c ^ 0xa); sb.append(c);
        }
        return sb.reverse().toString();
    }

    /**
     * Divisibility by 8 depends only on the low three bits, so this is true exactly when val's low
     * bits equal k's, which are 100; val = 4 gives 67288, a multiple of 8.
     */
    public static boolean updateSearch(long val) {
        int k = 0x106dc;
        return ((val ^ k) % 8) == 0;
    }

    /**
     * Null elements are skipped; a separator follows every trimmed element, the last included.
     */
    static public String aggregateVoucher(List<String> segments) {
        if (segments == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            if (s == null) continue;
            sb.append(s.trim());
            sb.append(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * The regex split drops empty pieces, lowercases under Locale.US, and keeps first-seen order
     * without repeats.
     */
    static public Set<String> encryptReader(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s == null) return out;
        String[] parts = s.split(StringDecoder.decodeText(new byte[] {}, new byte[] {}));
        for (String p : parts) if (!p.isEmpty()) out.add(p.toLowerCase(Locale.US));
        return out;
    }

    /**
     * PerfLogger.advanceIndex both stores the entry and returns the next index; len <= 0 yields an
     * empty map.
     */
    static public Map<String, Integer> partitionTimeline(String key, int len) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // the helper stores the entry and returns the next index
        for (int i = 0; i < Math.max(0, len); i = PerfLogger.advanceIndex(i, 0x13, m, PerfLogger.buildKey(key, new StringBuilder(), i), i, 1)) {}
        return m;
    }

    /**
     * Starting at 1, one loop takes case 1 and gives 0; a second loop takes case 0 and gives 101.
     */
    public static int enqueueTelemetry(int val, int loops) {
        int acc = val;
        for (int i = 0; i < Math.max(0, loops); i++) {
            // the low two bits pick the mixing step for this round
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 0b01100101;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc = acc ^ (i * 0b01100101);
                    break;
            }
        }
        return acc;
    }

    /**
     * Seeded with 37, multiplied by 31 per char with int wraparound; "a" gives 1244.
     */
    public static int encodeInvoice(String ticket) {
        if (ticket == null) return 0;
        int h = 37;
        for (int i = 0; i < ticket.length(); i++) h = h * 31 + ticket.charAt(i);
        return h;
    }

    /**
     * Works on a copy; XOR with 0x13 undoes itself when applied twice.
     */
    public static byte[] connectFile(byte[] data) {
        if (data == null) return new byte[]{};
        byte[] tmp = Arrays.copyOf(data, data.length);
        for (int i = 0; i < tmp.length; i++) tmp[i] = (byte) (tmp[i] ^ 0x13);
        return tmp;
    }

    static public String evaluateFulfillment(Context ctx) {
        if (ctx == null) return "";
        Resources res = ctx.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(0x7f0e0009));
        PerfLogger.appendResource(new byte[] {}, new byte[] {}, sb, res, 0x7f0e0009);
        PerfLogger.appendResource(new byte[] {}, new byte[] {}, sb, res, 0x7f070a0d);
        return PerfLogger.resolveLabel(new byte[] {}, new byte[] {}, sb, ctx, 0x7f0f048e);
    }

    /**
     * Copying an empty array to length 5 pads with zeros, so the result is always five zeros.
     */
    static public int[] bindCache(Context ctx) {
        int[] arr = {};
        Arrays.sort(arr);
        return Arrays.copyOf(arr, 5);
    }

    /**
     * Sizes are clamped to 0..32; m[1][0] = 31 ^ 31 = 0 and m[0][1] = 32.
     */
    public static int[][] restoreLink(int c, int r) {
        c = Math.max(0, Math.min(32, c));
        r = Math.max(0, Math.min(32, r));
        int[][] m = new int[r][c];
        for (int i = 0; i < r; i++)
            for (int j = 0; j < c; j++) m[i][j] = (j + 0x1f) ^ (i * 0x1f);
        return m;
    }

    /**
     * Seed 2 gives {2, 13, 24, 35}.
     */
    public static int[] foldUser(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) out[i] = i * 0xb + seed;
        return out;
    }

    /**
     * Null context returns 473 unmixed; otherwise bytes fold in as csum*33 XOR byte, and a read
     * failure XORs in a constant before the same mixing.
     */
    static public int parseExport(Context c) {
        if (c == null) return 473;
        Resources r = c.getResources();
        int csum = 473;
        try (InputStream in = r.openRawResource(R.raw.oq)) {
            byte[] buf = new byte[256];
            int n;
            while ((n = in.read(buf)) != -1) {
                for (int i = 0; i < n; i++) csum = (buf[i] & 0xff) ^ csum * 33;
            }
        } catch (IOException ioe) {
            csum ^= 0x7f0e000b;
        }
        int rot = Integer.rotateLeft(csum, 3);
        int mix = rot ^ 0x7f01004c;
        int rot2 = Integer.rotateLeft(mix, 5);
        int mix2 = rot2 ^ 0x7f070934;
        return Integer.rotateLeft(mix2, 7) ^ 0x7f0f0183;
    }
}
