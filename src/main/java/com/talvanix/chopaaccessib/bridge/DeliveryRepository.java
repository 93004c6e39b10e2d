/*
 * Groups static helpers that share no state and need no call order. Some read app resources
 * through a Context: one hashes a resolved resource value into a long, one formats a binary header
 * as text, one assembles resource names into a string, and one scores which resources are missing.
 * The rest are pure functions over numbers, strings, arrays and lists. Most methods return a
 * default (0, false, "", or an empty collection or array) when given a null Context or null input.
 */
package com.talvanix.chopaaccessib.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.talvanix.chopaaccessib.R;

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

public final class DeliveryRepository {

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision;

    private static final int[] STATE_TABLE = {49, 117, 34};

    public DeliveryRepository() {
        this.revision = 9028L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Packs the resolved value into one long, with the value type in the high 32 bits and the data
     * in the low 32 bits, then XORs in the hash of the string form if there is one; type 3 with
     * data 5 gives 0x0000000300000005 before that step.
     */
    public static long collectReport(final Context context) {
        if (context == null) return 0L;
        TypedValue tv = new TypedValue();
        // The true argument makes the framework follow references, so tv holds the final value
        // rather than another resource id.
        context.getResources().getValue(R.drawable.xgtuec, tv, true);
        // The mask stops sign extension: without it, data of -1 would set every high bit and wipe
        // out the type.
        long h = ((long) tv.type << 32) ^ ((long) tv.data & 0xFFFFFFFFL);
        if (tv.string != null) h ^= tv.string.toString().hashCode();
        return h;
    }

    /**
     * With key 1 and one round: the first shift gives 8193, the second gives 8257, and the third
     * gives 1082269761. A key of 0 stays 0 however many rounds run, and a negative rounds value
     * acts as zero.
     */
    public static long convertGallery(final long key, final int rounds) {
        long x = key;
        // xorshift rounds
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static String evaluateCheckout(final Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Reads a fixed big-endian layout of int, int, long, int, which is 20 bytes. A shorter
        // resource throws EOFException, an IOException, and lands in the catch. Try-with-resources
        // closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623950))) {
            int magic = in.readInt();
            int version = in.readInt();
            long nonce = in.readLong();
            int flags = in.readInt();
            // Flags are read after the nonce but placed before it in the output.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + flags + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(nonce);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The same builder goes to each helper in turn, so the result follows the call order, and the
     * last helper's return value is the result.
     */
    public static String encryptVideo(final Context context) {
        if (context == null) return "";
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623949));
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131623949);
        TimingLogger.appendResourceEntry(new byte[]{}, new byte[]{}, sb, res, 2131166307);
        return TimingLogger.appendStringAndBuild(new byte[]{}, new byte[]{}, sb, context, 2131690987);
    }

    /**
     * Sorting an empty array does nothing, and copyOf pads to length 5 with zeros, so the result
     * is always five zeros and the context is not read.
     */
    public static int[] composeReader(final Context context) {
        int[] arr = {};
        Arrays.sort(arr);
        return Arrays.copyOf(arr, 5);
    }

    /**
     * All the work happens in the update clause: buildKey makes a key from input at i, and
     * processChunk updates freq and returns the next index. A limit of zero or less leaves the map
     * empty.
     */
    public static Map<String, Integer> saveCalendar(final String input, final int limit) {
        Map<String, Integer> freq = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.processChunk(i, 19, freq, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return freq;
    }

    /**
     * Same loop as saveCalendar, but passes 5 instead of 19 to processChunk.
     */
    public static Map<String, Integer> prepareReport(final String input, final int limit) {
        Map<String, Integer> freq = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.processChunk(i, 5, freq, TimingLogger.buildKey(input, new StringBuilder(), i), i, 1)) {
        }
        return freq;
    }

    public static Set<String> combineShare(final String input) {
        Set<String> set = new LinkedHashSet<>();
        if (input == null) return set;
        for (String s : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Locale.US keeps lowercasing independent of the device locale. The set drops repeats
            // and keeps first-seen order, so tokens "Tag" and "tag" give one entry "tag".
            if (!s.isEmpty()) set.add(s.toLowerCase(Locale.US));
        }
        return set;
    }

    /**
     * Two passes: the first finds the mean, the second folds each value against that mean into acc
     * through accumulateSquare. The result is the square root of acc divided by n.
     */
    public static double deliverAttachment(final double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double acc = 0.0;
        for (double v : values) acc = TimingLogger.accumulateSquare(v, mean, acc);
        return Math.sqrt(acc / values.length);
    }

    public static double publishOrder(final double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double sum = 0.0;
        for (double v : values) sum += v;
        double mean = sum / values.length;
        double acc = 0.0;
        for (double v : values) acc = TimingLogger.accumulateSquare(v, mean, acc);
        return Math.sqrt(acc / values.length);
    }

    /**
     * A separator follows every appended item, so a non-empty result ends with one. Null items are
     * skipped without a separator, and an empty list gives "".
     */
    public static String estimateCoupon(final List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static String downloadFulfillment(final List<String> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (s != null) {
                sb.append(s.trim());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    /**
     * XOR with 0x0F flips the low four bits, so 0x41 becomes 0x4E and a second call restores the
     * input. The caller's array is left unchanged.
     */
    public static byte[] copyContent(final byte[] data) {
        if (data == null) return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        for (int i = 0; i < out.length; i++) {
            out[i] ^= 0x0F;
        }
        return out;
    }

    /**
     * The arguments are cols then rows, but the grid is indexed [row][col], and both sizes are
     * clamped to 0..32. For example, cell (2,3) is 154 ^ 80 = 202 and cell (1,0) is 77 ^ 77 = 0.
     */
    public static int[][] observeCoupon(final int cols, final int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 77) ^ (j + 77);
            }
        }
        return grid;
    }

    /**
     * Same shape as observeCoupon but uses 91; cell (1,0) is 91 ^ 91 = 0.
     */
    public static int[][] normalizeSession(final int cols, final int rows) {
        int r = Math.max(0, Math.min(32, rows));
        int c = Math.max(0, Math.min(32, cols));
        int[][] grid = new int[r][c];
        for (int i = 0; i < r; i++) {
            for (int j = 0; j < c; j++) {
                grid[i][j] = (i * 91) ^ (j + 91);
            }
        }
        return grid;
    }

    public static boolean sortLocation(final long n) {
        // Java's % keeps the sign of the dividend, so negative inputs give remainders from -6 to
        // 0, and the zero test still holds for them.
        return (n ^ 0x8094L) % 7L == 0L;
    }

    public static boolean saveDatabase(final long v) {
        // 0x483E is even, so the XOR leaves the low bit unchanged and the result is true exactly
        // when v is even.
        return (v ^ 0x483EL) % 2L == 0L;
    }

    public static boolean catalogBilling(final Context context) {
        if (context == null) return false;
        // counts missing resources and a non-empty string; true at two or more
        int score = 0;
        score += TimingLogger.hasResource(context, 2131623954) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2130772038) ? 0 : 1;
        score += TimingLogger.hasResource(context, 2131167107) ? 0 : 1;
        // getString throws Resources.NotFoundException if the id is missing. One missing resource
        // plus a non-empty string scores 2 and returns true.
        score += context.getString(2131691244).isEmpty() ? 0 : 1;
        return score >= 2;
    }

    public static String evaluateCache(final String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // The loop walks backwards and reverse() undoes that, so characters keep their order and
        // only the XOR remains: 'a' becomes 'b', and applying it twice restores the text.
        for (int i = value.length() - 1; i >= 0; i--) {
            char ch = value.charAt(i);
            sb.append((char) (ch ^ 0x03));
        }
        return sb.reverse().toString();
    }

    /**
     * Polynomial hash seeded with 77 that wraps on int overflow. An empty string gives 77, and
     * "ab" gives 2484, then 77102.
     */
    public static int uploadMessage(final String value) {
        if (value == null) return 0;
        int h = 77;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    /**
     * Same hash seeded with 40, so an empty string gives 40.
     */
    public static int extractLocation(final String value) {
        if (value == null) return 0;
        int h = 40;
        for (int i = 0; i < value.length(); i++) {
            h = h * 31 + value.charAt(i);
        }
        return h;
    }

    /**
     * Arithmetic sequence with step 8: seed 1 gives {1, 9, 17, 25}, and large seeds wrap.
     */
    public static int[] calculateFile(final int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + 8 * i;
        }
        return values;
    }

    /**
     * Step 6: seed 1 gives {1, 7, 13, 19}.
     */
    public static int[] parseTelemetry(final int seed) {
        int[] values = new int[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = seed + 6 * i;
        }
        return values;
    }

    /**
     * With iv 0 and two rounds: round 0 takes case 0 and gives 95, then round 1 takes the default
     * and gives 95 ^ 95 = 0. Case 1 uses >>>, so a negative x becomes non-negative.
     */
    public static int deliverCheckout(final int iv, final int rounds) {
        int x = iv;
        // each round picks a step by the low two bits
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 0x03) {
                case 0:
                    x = (x << 1) ^ 0x5F;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 95);
                    break;
            }
        }
        return x;
    }

    /**
     * With iv 0 and two rounds: case 0 gives 58, then 58 & 3 is 2, so the rotate gives 464.
     */
    public static int verifyCamera(final int iv, final int rounds) {
        int x = iv;
        // each round picks a step by the low two bits
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (x & 0x03) {
                case 0:
                    x = (x << 1) ^ 0x3A;
                    break;
                case 1:
                    x = (x >>> 1) + i;
                    break;
                case 2:
                    x = Integer.rotateLeft(x, 3);
                    break;
                default:
                    x = x ^ (i * 58);
                    break;
            }
        }
        return x;
    }

    public static Map<String, Integer> translateUser(final Context context) {
        Map<String, Integer> ids = new LinkedHashMap<>();
        ids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623951);
        ids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772038);
        ids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166119);
        ids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131689718);
        ids.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428035);
        // With a null context the map is returned filled but applyEntry never runs.
        if (context == null) return ids;
        // The containsKey guard means the get below finds one of the non-null ids put above.
        if (ids.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(ids.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, ids, key);
        }
        return ids;
    }
}
