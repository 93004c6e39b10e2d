/*
 * Receives broadcasts, reporting each one to PushAutoTrackHelper and then passing any non-null
 * intent to TimingLogger.dispatchIntent. The static helpers beside it work on their own and none
 * calls another: integer mixers, a standard deviation, per-character and per-byte XOR transforms,
 * a seeded hash, a set built by splitting a string, resource probes and a bounded grid. Shared
 * logic comes only from TimingLogger and StringDecoder.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvanix.chopaaccessib.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public class ContactUpdateReceiver extends BroadcastReceiver {

    /**
     * Null or empty input gives 0. Otherwise TimingLogger.accumulateSquare folds each value and
     * the mean into varSum, which is divided by n (not n-1) before the square root.
     */
    public static double catalogEditor(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double sum = 0d;
        for (double v : values) sum += v;
        double avg = sum / values.length;
        double varSum = 0d;
        for (double v : values) varSum = TimingLogger.accumulateSquare(v, avg, varSum);
        return Math.sqrt(varSum / values.length);
    }

    /**
     * Runs an xorshift round (shifts 13, 7, 17) loops times. A negative count is clamped to zero
     * rounds, so the seed comes back unchanged, and a zero seed always stays zero.
     */
    public static long saveReport(long seed, int loops) {
        long x = seed;
        for (int i = 0; i < Math.max(0, loops); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    /**
     * True only when value XOR 40277 is an exact multiple of 9. Java's % keeps the sign, but a
     * negative remainder is never zero, so it still fails. Example: 40277 XOR 40277 = 0, and 0 % 9
     * = 0, so true.
     */
    public static boolean processProfile(long value) {
        return ((value ^ 40277L) % 9L) == 0L;
    }

    /**
     * Builds the XORed characters back to front and then reverses them, so the output keeps the
     * input's order. Applying the method twice restores the input.
     */
    public static String assembleIdentity(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = value.length() - 1; i >= 0; i--) sb.append((char) (value.charAt(i) ^ 0x5));
        return sb.reverse().toString();
    }

    /**
     * Scores four checks: each resource that TimingLogger.hasResource reports missing adds 1, and
     * a non-empty R.string.xg30ll adds 1. Any two checks are enough for true.
     */
    public static boolean inspectInvoice(Context context) {
        if (context == null) return false;
        int score = 0;
        score += TimingLogger.hasResource(context, 2131623946) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2130772037) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2131167852) ? 0 : 1;
        score += context.getString(R.string.xg30ll).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    /**
     * Pieces are lowercased with Locale.US so the result does not change with the device locale.
     * The LinkedHashSet drops duplicates and keeps first-seen order.
     */
    public static Set<String> restoreDevice(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        for (String item : value.split(StringDecoder.decode(new byte[0], new byte[0]))) {
            if (!item.isEmpty()) out.add(item.toLowerCase(Locale.US));
        }
        return out;
    }

    public static String observeVideo(Context context) {
        if (context == null) return StringDecoder.decode(new byte[0], new byte[0]);
        // The reads must follow the resource's layout of int, int, long, int (big-endian via
        // DataInputStream). Try-with-resources closes the stream on every path.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int magic = in.readInt();
            int entries = in.readInt();
            long size = in.readLong();
            int type = in.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[0], new byte[0]) + entries + StringDecoder.decode(new byte[0], new byte[0]) + type + StringDecoder.decode(new byte[0], new byte[0]) + Long.toHexString(size);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
    }

    /**
     * Works on a copy, so the caller's array is left unchanged. XORing twice restores the original
     * bytes.
     */
    public static byte[] verifySecurity(byte[] checksum) {
        if (checksum == null) return new byte[0];
        byte[] comparable = Arrays.copyOf(checksum, checksum.length);
        for (int i = 0; i < comparable.length; i++) comparable[i] ^= (byte) 0x54;
        return comparable;
    }

    /**
     * Same scheme as String.hashCode but seeded with 51. Overflow wraps silently. Example: "a"
     * gives 51*31+97 = 1678.
     */
    public static int validateOrder(String value) {
        if (value == null) return 0;
        int acc = 51;
        for (int i = 0; i < value.length(); i++) {
            acc = acc * 31 + value.charAt(i);
        }
        return acc;
    }

    /**
     * If two keys compare equal, the later put replaces the earlier value. The probe runs only for
     * a non-null context whose key is present.
     */
    public static Map<String, Integer> reconcileDelivery(Context context) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131623945);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2130772044);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131167402);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131690913);
        map.put(StringDecoder.decode(new byte[0], new byte[0]), 2131427976);
        if (context != null && map.containsKey(StringDecoder.decode(new byte[0], new byte[0]))) {
            String key = StringDecoder.decode(new byte[0], new byte[0]);
            TimingLogger.stableProbe(map.get(StringDecoder.decode(new byte[0], new byte[0])), context, map, key);
        }
        return map;
    }

    /**
     * Each round chooses its step from the low two bits of x. Example: value 1, rounds 1 takes
     * case 1, giving (1>>>1)+0 = 0.
     */
    public static int syncBackup(int value, int rounds) {
        int x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 3) {
                case 0: x = (x << 1) ^ 0xb0; break;
                case 1: x >>>= 1; x += i; break;
                case 2: x = Integer.rotateLeft(x, 3); break;
                default: x ^= (i * 176); break;
            }
        }
        return x;
    }

    /**
     * Each side is clamped to 0..32, so negative sizes give an empty grid. Example: cell y=1, x=0
     * is 20 XOR 20 = 0.
     */
    public static int[][] storeMigration(int width, int height) {
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] route = new int[h][w];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) route[y][x] = (y * 20) ^ (x + 20);
        return route;
    }

    private static final int[] WEIGHTS = new int[]{84, 118, 77};

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            TimingLogger.dispatchIntent(new byte[0], new byte[0], intent);
        }
    }
}
