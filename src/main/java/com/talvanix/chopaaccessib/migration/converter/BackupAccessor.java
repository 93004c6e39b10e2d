/*
 * Collects static helpers over numbers, strings, byte arrays and Android resources that share no
 * state and can be called in any order. Several pairs repeat one shape with different constants:
 * two standard deviations, two grid fillers, two character masks and two branching integer
 * scramblers. createIdentity, enqueueBookmark, prepareUser and readSubscription return 0, 0L,
 * false or a decoded fallback when the Context is null.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

public final class BackupAccessor {
    private static final int[] STATE_TABLE = {47, 44, 33};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 23448L;

    /**
     * Fills four slots spaced 5 apart starting at the seed, so seed 2 gives {2, 7, 12, 17}.
     */
    public static int[] aggregateInvoice(int seed) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) data[i] = seed + i * 5;
        return data;
    }

    /**
     * The mean comes from a first pass, and in a second pass the helper folds each value into the
     * running total; the total is then divided by n rather than n - 1 before the square root. Null
     * or empty input returns 0.0.
     */
    public static double archiveDelivery(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        double var = 0.0d;
        for (double value : values) {
            var = TimingLogger.accumulateSquaredDeviation(value, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static Map<String, Integer> combineCalendar(Context ctx) {
        LinkedHashMap<String, Integer> meta = new LinkedHashMap<>();
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623949);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772044);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167213);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131691085);
        meta.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429119);
        // The resource map reaches TimingLogger only with a non-null Context and when the lookup
        // key is present; otherwise it is returned in insertion order.
        if (ctx != null && meta.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String label = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyResourceMap(meta.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, meta, label);
        }
        return meta;
    }

    public static int createIdentity(Context ctx) {
        if (ctx == null) return 0;
        String value = ctx.getString(2131691472);
        int checksum = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            checksum = Character.isLetterOrDigit(c) ? checksum * 31 + Character.toLowerCase(c) : checksum ^ c;
        }
        return checksum;
    }

    public static boolean downloadAttachment(long seed) {
        long state = seed;
        // Java's % keeps the sign of the dividend, so negative multiples of 6 also pass; seed 0
        // becomes 0xC192 = 49554 = 6 × 8259 and returns true.
        state ^= 0xC192L;
        return state % 6L == 0L;
    }

    public static long enqueueBookmark(Context ctx) {
        if (ctx == null) return 0L;
        Drawable drawable = ctx.getResources().getDrawable(2131166504);
        // Width goes into the high 32 bits, and height is masked so that a negative value cannot
        // spread sign bits over the high half; 24 × 24 gives (24 << 32) ^ 24. A stateful drawable
        // returns the complement.
        long mix = ((long) drawable.getIntrinsicWidth() << 32) ^ (drawable.getIntrinsicHeight() & 0xFFFFFFFFL);
        return drawable.isStateful() ? ~mix : mix;
    }

    public static byte[] estimateLink(byte[] payload) {
        if (payload == null) return new byte[0];
        // The mask is applied to a copy, and XOR with 0x61 undoes itself when applied twice.
        byte[] data = Arrays.copyOf(payload, payload.length);
        for (int i = 0; i < data.length; i++) data[i] = (byte) (data[i] ^ 0x61);
        return data;
    }

    public static String prepareUser(Context ctx) {
        if (ctx == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // DataInputStream reads big-endian, so the raw resource must hold int, int, long, int (20
        // bytes) in that order; a shorter stream throws EOFException into the fallback.
        // try-with-resources closes the stream on both paths.
        try (DataInputStream in = new DataInputStream(ctx.getResources().openRawResource(2131623946))) {
            int major = in.readInt();
            int minor = in.readInt();
            long time = in.readLong();
            int resource = in.readInt();
            // The output order differs from the read order: major in hex, then minor, then
            // resource, then time in hex.
            return Integer.toHexString(major) + StringDecoder.decode(new byte[]{}, new byte[]{}) + minor + StringDecoder.decode(new byte[]{}, new byte[]{}) + resource + StringDecoder.decode(new byte[]{}, new byte[]{}) + Long.toHexString(time);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean readSubscription(Context ctx) {
        if (ctx == null) return false;
        // Each failed resource check and a non-empty token add one point, and two points are
        // enough, for example one failed check plus a non-empty token.
        int score = 0;
        if (!TimingLogger.checkResource(ctx, 2131623945)) score++;
        if (!TimingLogger.checkResource(ctx, 2130772044)) score++;
        if (!TimingLogger.checkResource(ctx, 2131166598)) score++;
        String token = ctx.getString(2131690543);
        if (!token.isEmpty()) score++;
        return score >= 2;
    }

    public static Map<String, Integer> rebuildTelemetry(String value, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        int i = 0;
        // A limit of zero or less skips the loop and returns an empty map.
        int cap = Math.max(0, limit);
        while (i < cap) {
            // the helper stores the entry and returns the next index
            i = TimingLogger.putTelemetryEntry(i, 16, out, TimingLogger.buildTelemetryKey(value, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    public static int[][] refreshUpload(int width, int height) {
        // Both sides are clamped to 0..32, so a non-positive height gives no rows and a
        // non-positive width gives empty rows; cell (x 0, y 1) is 49 ^ 49 = 0.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] data = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) data[y][x] = (x + 49) ^ (y * 49);
        }
        return data;
    }

    public static int[][] replicateMembership(int width, int height) {
        // The clamping matches refreshUpload, with 16 as the constant; cell (x 3, y 0) is 19 ^ 0 =
        // 19.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[][] data = new int[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) data[y][x] = (x + 16) ^ (y * 16);
        }
        return data;
    }

    public static long resolveSearch(long seed, int rounds) {
        long state = seed;
        // Non-positive rounds return the seed unchanged, and seed 0 stays 0.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            state ^= state << 13;
            state ^= state >>> 7;
            state ^= state << 17;
        }
        return state;
    }

    public static int selectImage(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current state choose each round's step; seed 0 takes case 0
            // twice, giving 176 and then 352 ^ 176 = 496. Case 1's unsigned shift clears the sign
            // bit.
            switch (state & 3) {
                case 0: state = (state << 1) ^ 0xB0; break;
                case 1: state = state >>> 1; state += i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 176; break;
            }
        }
        return state;
    }

    public static double storeToken(double[] values) {
        if (values == null || values.length == 0) return 0.0d;
        double sum = 0.0d;
        for (double value : values) sum += value;
        double mean = sum / values.length;
        double var = 0.0d;
        for (double value : values) {
            var = TimingLogger.accumulateSquaredDeviation(value, mean, var);
        }
        return Math.sqrt(var / values.length);
    }

    public static Set<String> syncResponse(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        String[] parts = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Empty pieces are dropped, and the LinkedHashSet keeps the first of any duplicates,
        // lowercased with Locale.US, in input order.
        for (String part : parts) if (!part.isEmpty()) out.add(part.toLowerCase(Locale.US));
        return out;
    }

    public static String updatePlayer(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // After the reverse the characters are back in their original order, each XORed with 7, so
        // 'a' becomes 'f'.
        for (int i = value.length() - 1; i >= 0; i--) sb.append((char) (value.charAt(i) ^ 7));
        return sb.reverse().toString();
    }

    public static String uploadSubscription(List<String> entries) {
        if (entries == null) return "";
        StringBuilder out = new StringBuilder();
        // Null entries add nothing, and each kept entry is trimmed and followed by the separator,
        // the last one included; a null or empty list gives "".
        for (String entry : entries) {
            if (entry == null) continue;
            out.append(entry.trim());
            out.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out.toString();
    }

    public static int validateFulfillment(int seed, int rounds) {
        int state = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The branching matches selectImage, with 0xFA and 250; seed 0 with one round gives
            // 250.
            switch (state & 3) {
                case 0: state = (state << 1) ^ 0xFA; break;
                case 1: state = state >>> 1; state += i; break;
                case 2: state = Integer.rotateLeft(state, 3); break;
                default: state ^= i * 250; break;
            }
        }
        return state;
    }

    public static String writeDocument(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // Each character is XORed with 0x17 in its original order, so applying the method twice
        // restores the input.
        for (int i = value.length() - 1; i >= 0; i--) sb.append((char) (value.charAt(i) ^ 0x17));
        return sb.reverse().toString();
    }

    public static int writeLibrary(String value) {
        if (value == null) return 0;
        // The hash starts at 44 and wraps on overflow; "a" gives 44 × 31 + 97 = 1461, and an empty
        // string gives 44.
        int hash = 44;
        for (int i = 0; i < value.length(); i++) hash = hash * 31 + value.charAt(i);
        return hash;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
