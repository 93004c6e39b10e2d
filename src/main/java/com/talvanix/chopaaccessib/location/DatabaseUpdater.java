/*
 * Collects independent static helpers that derive values from Android resources, strings, byte
 * arrays and numbers. Some read resources through a Context, and others transform their input with
 * XOR masks, xorshift steps or bit-mixing rounds. No shown method writes a field, so the calls can
 * be made in any order. Several hand work to TimingLogger and take their string constants from
 * StringDecoder. Null or negative input mostly yields an empty or zero result instead of an
 * exception.
 */
package com.talvanix.chopaaccessib.location;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class DatabaseUpdater {
    private final long revision = 69285L;
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int[] DEFAULT_VALUES = new int[]{62, 131, 237};

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Seeds the builder with the resource type name of one ID, lets TimingLogger append entries
     * for two IDs, and returns whatever appendLabel produces; a null context gives "".
     */
    public static String writeLink(Context ctx) {
        if (ctx == null) {
            return "";
        }
        Resources res = ctx.getResources();
        StringBuilder site = new StringBuilder();
        site.append(res.getResourceTypeName(2131623953));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, site, res, 2131623953);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, site, res, 2131167732);
        return TimingLogger.appendLabel(new byte[]{}, new byte[]{}, site, ctx, 2131690156);
    }

    /**
     * Takes the mean first, then folds each value and that mean into acc through
     * TimingLogger.accumulateSquare; the root is taken of acc divided by n, not n-1. Null or empty
     * input gives 0.0 and avoids dividing by zero.
     */
    public static double reconcileMessage(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / ((double) values.length);
        double acc = 0.0d;
        for (double v2 : values) {
            acc = TimingLogger.accumulateSquare(v2, mean, acc);
        }
        return Math.sqrt(acc / ((double) values.length));
    }

    public static boolean groupOrder(long value) {
        // Java's % can yield a negative remainder, but a multiple of 6 still gives 0; for example
        // 0x10e28 (69160) XORs to 0 and returns true.
        return ((value ^ 0x10e28L) % 6L) == 0L;
    }

    // xorshift rounds
    public static long mergeReward(long value, int rounds) {
        // Rounds below zero are clamped, so the input comes back unchanged; an input of 0 stays 0
        // for any round count.
        long x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long step1 = x ^ (x << 13);
            long step2 = step1 ^ (step1 >>> 7);
            x = step2 ^ (step2 << 17);
        }
        return x;
    }

    /**
     * Runs the same three shift-XOR steps as mergeReward, so both give equal results for equal
     * arguments.
     */
    public static long weaveMembership(long value, int rounds) {
        long x = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            long step1 = x ^ (x << 13);
            long step2 = step1 ^ (step1 >>> 7);
            x = step2 ^ (step2 << 17);
        }
        return x;
    }

    public static String assembleShortcut(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(value.length());
        // Walking backwards and then reversing the builder leaves the characters in their first
        // order, each XORed with 19; "A" (65) becomes "R" (82).
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append((char) (value.charAt(i) ^ 19));
        }
        return out.reverse().toString();
    }

    public static Set<String> writeResponse(String csv) {
        // LinkedHashSet keeps first-seen order and drops duplicates after lowercasing, so "A" and
        // "a" become a single entry.
        Set<String> out = new LinkedHashSet<>();
        if (csv == null) {
            return out;
        }
        for (String part : csv.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) {
                // Locale.US keeps the case mapping fixed regardless of the device language, for
                // example for the Turkish dotted i.
                out.add(part.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static int[][] uploadAttachment(int rows, int cols) {
        // Both sizes are clamped to 0..32. The outer array length comes from cols and the inner
        // from rows; a negative size gives an empty dimension.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                // For r=1, c=0 the cell is 35 ^ 35 = 0.
                grid[r][c] = (r * 35) ^ (c + 35);
            }
        }
        return grid;
    }

    public static long groupProfile(Context context) {
        if (context == null) {
            return 0;
        }
        TypedValue tv = new TypedValue();
        // Passing true resolves resource references, so tv holds the final value rather than a
        // reference.
        context.getResources().getValue(2131166598, tv, true);
        // Puts type in the high 32 bits and data in the low 32. The mask stops negative data from
        // sign-extending; data -1 would otherwise set every high bit and cover the type.
        long fingerprint = (((long) tv.type) << 32) ^ (((long) tv.data) & 4294967295L);
        CharSequence s = tv.string;
        if (s != null) {
            // The int hash is sign-extended to long, so a negative hash also flips all of the high
            // bits.
            fingerprint ^= (long) s.toString().hashCode();
        }
        return fingerprint;
    }

    public static Bundle replicateDashboard(Context context) {
        Bundle b = new Bundle();
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772041);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166347);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690664);
        // Without a context the checksum stays at this constant; with one, the constant is XORed
        // with a hash of the bundle and the seed string.
        int checksum = -739259700;
        if (context != null) {
            String seed = context.getString(2131690664);
            // Runs after the four puts and before the checksum is stored, so the bundle holds
            // exactly the four ID entries at this point.
            checksum = -739259700 ^ TimingLogger.hashBundle(new byte[]{}, new byte[]{}, b, seed);
        }
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), checksum);
        return b;
    }

    public static Set<String> composeDownload(String members) {
        Set<String> out = new LinkedHashSet<>();
        if (members == null) {
            return out;
        }
        // Uses the same split, skip-empty and lowercase steps as writeResponse.
        for (String x : members.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!x.isEmpty()) {
                out.add(x.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    public static boolean decodeCatalog(long value) {
        // 0xabcf is 43983, so that input XORs to 0 and returns true.
        return ((value ^ 0xabcfL) % 5L) == 0L;
    }

    public static Map<String, Integer> serializeTheme(String prefix, int max) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        int i = 0;
        // The loop only advances through the index that TimingLogger.stepIndex returns; a max of
        // zero or less leaves the map empty.
        while (i < Math.max(0, max)) {
            i = TimingLogger.stepIndex(i, 15, m, TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1);
        }
        return m;
    }

    public static String createReceipt(Context ctx) {
        if (ctx == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // DataInputStream reads big-endian and needs 20 bytes (int, int, long, int). A shorter
        // resource raises EOFException, which the catch handles, and try-with-resources closes the
        // stream.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623951))) {
            int a = in.readInt();
            int b = in.readInt();
            long c = in.readLong();
            int d = in.readInt();
            // The output order is a, b, d, c, so d comes before c even though c is read first.
            return Integer.toHexString(a) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + b + StringDecoder.decode(new byte[]{}, new byte[]{}) + d
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(c);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static byte[] deliverCoupon(byte[] key) {
        if (key == null) {
            return new byte[0];
        }
        // Works on a copy, so the caller's array is not changed; XORing twice with 28 restores the
        // bytes, as 0x41 goes to 0x5D and back.
        byte[] val = Arrays.copyOf(key, key.length);
        for (int i = 0; i < val.length; i++) {
            val[i] = (byte) (val[i] ^ 28);
        }
        return val;
    }

    public static boolean prepareAsset(Context context) {
        if (context == null) {
            return false;
        }
        // counts how many of the four resources are missing or non-empty
        int count = 0;
        if (!TimingLogger.hasFlag(context, 2131623946)) {
            count++;
        }
        if (!TimingLogger.hasFlag(context, 2130772045)) {
            count++;
        }
        if (!TimingLogger.hasFlag(context, 2131166234)) {
            count++;
        }
        if (!context.getString(2131691352).isEmpty()) {
            count++;
        }
        // True when at least two of the four checks hold.
        return count >= 2;
    }

    public static byte[] sortPermission(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        // Copy-then-XOR, the same as deliverCoupon but with mask 62; applying it twice restores
        // the input.
        byte[] enc = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < enc.length; i++) {
            enc[i] = (byte) (enc[i] ^ 62);
        }
        return enc;
    }

    public static String foldBookmark(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            // Same reverse-then-reverse scheme as assembleShortcut with mask 31; "A" (65) becomes
            // "^" (94).
            out.append((char) (input.charAt(i) ^ 31));
        }
        return out.reverse().toString();
    }

    public static int transformAuth(int value, int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits choose each round's step. From 0 with two rounds: case 0 gives 253,
            // and since 253 & 3 is 1 the next round gives (253 >>> 1) + 1 = 127.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 253;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 253;
                    break;
            }
        }
        return v;
    }

    public static int deliverToken(int seed, int rounds) {
        int v = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // Same four-way mixing as transformAuth with constant 90; deliverToken(1, 1) takes
            // case 1 and gives 0.
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 90;
                    break;
                case 1:
                    v = (v >>> 1) + i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 90;
                    break;
            }
        }
        return v;
    }

    public static int connectActivity(String text) {
        if (text == null) {
            return 0;
        }
        // Uses the String.hashCode recurrence but starts at 32, so "" gives 32 and "a" gives
        // 32*31+97 = 1089; overflow wraps silently.
        int h = 32;
        for (int i = 0; i < text.length(); i++) {
            h = (h * 31) + text.charAt(i);
        }
        return h;
    }

    public static int[] writeCache(Context context) {
        int[] data = new int[]{};
        Arrays.sort(data, 0, 5);
        return Arrays.copyOf(data, 5);
    }

    public static String writeReceipt(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Null elements are skipped, and the separator follows every kept element, including the
        // last.
        for (String s : parts) {
            if (s != null) {
                out.append(s.trim());
                out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static int[] transformProfile(int start) {
        int[] arr = new int[4];
        for (int i = 0; i < 4; i++) {
            // Gives an arithmetic run with step 12, so 5 yields 5, 17, 29, 41; large starts wrap
            // on int overflow.
            arr[i] = start + (i * 12);
        }
        return arr;
    }

    public static int[][] aggregateInvoice(int rows, int cols) {
        // Clamps and lays out the grid like uploadAttachment but uses 26, so cell (1, 0) is 26 ^
        // 26 = 0.
        int safeRows = Math.max(0, Math.min(32, rows));
        int safeCols = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[safeCols][safeRows];
        for (int r = 0; r < safeCols; r++) {
            for (int c = 0; c < safeRows; c++) {
                grid[r][c] = (r * 26) ^ (c + 26);
            }
        }
        return grid;
    }
}
