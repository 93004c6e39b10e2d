/*
 * Stateless static helpers that transform byte arrays, mix integers and longs, hash or split
 * strings, compute a spread statistic and read Android resources. The byte helpers XOR a copy with
 * a fixed key. The integer and long helpers repeat a mixing step a given number of times. The
 * Context-based methods read a raw resource header, resolve a TypedValue, or count resource checks
 * made through TimingLogger. Methods keep no mutable state, so they can be called in any order.
 * Most return an empty or baseline value on null or non-positive input.
 */
package com.talvanix.chopaaccessib.billing.presenter;

import android.content.Context;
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

public final class ResponseChecker {
    private static final int[] SEED_VALUES = {68, 117, 240};

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final long revision = 52630L;

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * XOR with 0x5a works on a copy, so the caller's array is untouched, and it is its own
     * inverse: 0x41 becomes 0x1B, which becomes 0x41 again. Null gives an empty array, not null.
     */
    public static byte[] reconcileQueue(byte[] refresh) {
        if (refresh == null) {
            return new byte[0];
        }
        byte[] grant = Arrays.copyOf(refresh, refresh.length);
        for (int i = 0; i < grant.length; i++) {
            grant[i] ^= 0x5a;
        }
        return grant;
    }

    public static Map<String, Integer> replicateComment(String invoice, int overhead) {
        LinkedHashMap<String, Integer> settlement = new LinkedHashMap<>();
        // The helper stores each entry and returns the next index.
        for (int i = 0; i < Math.max(0, overhead); i = TimingLogger.putAndAdvance(i, 9, settlement,
                TimingLogger.buildKey(invoice, new StringBuilder(), i), i, 1)) {
        }
        return settlement;
    }

    public static int[][] refreshRequest(int entries, int audits) {
        // Both sizes are clamped to 0..32, so negative input gives an empty grid instead of
        // NegativeArraySizeException.
        int width = Math.max(0, Math.min(32, entries));
        int height = Math.max(0, Math.min(32, audits));
        int[][] transfers = new int[height][width];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // The array is indexed [row][col]. For example, row 0, col 0 gives 75, and row 1,
                // col 0 gives 75 ^ 75 = 0.
                transfers[row][col] = (col + 75) ^ (row * 75);
            }
        }
        return transfers;
    }

    public static Set<String> readAsset(String source) {
        Set<String> credits = new LinkedHashSet<>();
        if (source == null) {
            return credits;
        }
        // String.split treats the decoded delimiter as a regex, and empty tokens from adjacent
        // delimiters are dropped below.
        String[] tokens = source.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String token : tokens) {
            if (!token.isEmpty()) {
                // Locale.US keeps lowercasing independent of the device locale. The LinkedHashSet
                // drops repeats and keeps first-seen order.
                credits.add(token.toLowerCase(Locale.US));
            }
        }
        return credits;
    }

    /**
     * Same copy-and-XOR scheme as reconcileQueue but with key 0x24. Applying it twice returns the
     * input.
     */
    public static byte[] syncWeb(byte[] refresh) {
        if (refresh == null) {
            return new byte[0];
        }
        byte[] credits = Arrays.copyOf(refresh, refresh.length);
        for (int i = 0; i < credits.length; i++) {
            credits[i] ^= 0x24;
        }
        return credits;
    }

    /**
     * The low two bits of the running value choose the step for each round, so the path depends on
     * the data. For example, baseline 4 with delta 1 takes case 0: (4 << 1) ^ 0xAD = 0x08 ^ 0xAD =
     * 165. A delta of zero or less returns baseline unchanged.
     */
    public static int filterMigration(int baseline, int delta) {
        int adjusted = baseline;
        for (int i = 0; i < Math.max(0, delta); i++) {
            switch (adjusted & 0x3) {
                case 0:
                    adjusted = (adjusted << 1) ^ 0xAD;
                    break;
                case 1:
                    adjusted = (adjusted >>> 1) + i;
                    break;
                case 2:
                    adjusted = Integer.rotateLeft(adjusted, 3);
                    break;
                default:
                    adjusted = adjusted ^ (i * 173);
                    break;
            }
        }
        return adjusted;
    }

    /**
     * This is a polynomial hash seeded with 0x31 that wraps on int overflow. For "a": 49 * 31 + 97
     * = 1616. An empty string gives 49, while null gives 0.
     */
    public static int appendConfig(String token) {
        if (token == null) {
            return 0;
        }
        int verified = 0x31;
        for (int i = 0; i < token.length(); i++) {
            verified = (verified * 31) + token.charAt(i);
        }
        return verified;
    }

    /**
     * Returns 0.0 for null or empty input before any division by length.
     */
    public static double restoreNetwork(double[] email) {
        if (email == null || email.length == 0) {
            return 0.0;
        }
        double average = 0.0;
        for (double v : email) {
            average += v;
        }
        average /= email.length;
        double accumulator = 0.0;
        for (double v : email) {
            // Each sample is folded with the mean into the accumulator. The result divides by n,
            // not n - 1, before the square root.
            accumulator = TimingLogger.accumulateSquare(v, average, accumulator);
        }
        return Math.sqrt(accumulator / email.length);
    }

    public static boolean appendMedia(long token) {
        // Java's % keeps the sign of the dividend, but a zero remainder still means a multiple of
        // 4 for either sign. Passing 0x8B79 itself XORs to 0, which returns true.
        return ((token ^ 0x8B79L) % 4L) == 0L;
    }

    public static String sortMessage(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // try-with-resources closes the stream on both the success and error paths.
        try (DataInputStream stream = new DataInputStream(
                context.getResources().openRawResource(2131623946))) {
            // The header is read in fixed big-endian order: int, int, long, int, which is 20
            // bytes. A shorter resource throws EOFException, an IOException, and falls to the
            // catch.
            int magic = stream.readInt();
            int version = stream.readInt();
            long timestamp = stream.readLong();
            int payloadSize = stream.readInt();
            // The magic and timestamp fields are rendered in hex, and the version and size in
            // decimal.
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + payloadSize + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(timestamp);
        } catch (IOException ex) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static long convertRequest(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed to its final value before type and data
        // are read.
        context.getResources().getValue(R.drawable.xg7c1m, value, true);
        // The type goes into the high 32 bits. Masking data to unsigned stops sign extension from
        // clobbering them: without the mask, data -1 would set all 64 bits.
        long token = ((long) value.type << 32) ^ (value.data & 0xffffffffL);
        // Only string-typed values carry a string, so the hash is mixed in just for those.
        if (value.string != null) {
            token ^= value.string.toString().hashCode();
        }
        return token;
    }

    public static Map<String, Integer> mergeDownload(String coupon, int shard) {
        LinkedHashMap<String, Integer> cursor = new LinkedHashMap<>();
        // The helper stores each entry and returns the next index.
        for (int i = 0; i < Math.max(0, shard); i = TimingLogger.putAndAdvance(i, 8, cursor,
                TimingLogger.buildKey(coupon, new StringBuilder(), i), i, 1)) {
        }
        return cursor;
    }

    /**
     * Four values spaced by 10: baseline 5 gives {5, 15, 25, 35}.
     */
    public static int[] applyPlayer(int baseline) {
        int[] ranges = new int[4];
        for (int i = 0; i < ranges.length; i++) {
            ranges[i] = baseline + (i * 10);
        }
        return ranges;
    }

    public static boolean uploadContent(Context context) {
        if (context == null) {
            return false;
        }
        // Each of the four conditions adds one vote, and any two of them are enough for true.
        int votes = 0;
        if (!TimingLogger.checkResource(context, 2131623951)) votes++;
        if (!TimingLogger.checkResource(context, 2130772045)) votes++;
        if (!TimingLogger.checkResource(context, 2131167852)) votes++;
        if (!context.getString(2131691441).isEmpty()) votes++;
        return votes >= 2;
    }

    public static long createDatabase(long baseline, int delta) {
        long mask = baseline;
        // Each round applies xorshift steps of 13, 7 and 17. A baseline of 0 stays 0 whatever the
        // delta, and a delta of zero or less returns baseline.
        for (int i = 0; i < Math.max(0, delta); i++) {
            mask ^= (mask << 13);
            mask ^= (mask >>> 7);
            mask ^= (mask << 17);
        }
        return mask;
    }

    public static String inspectReader(List<String> network) {
        if (network == null) {
            return "";
        }
        StringBuilder ledger = new StringBuilder();
        // Null entries are skipped. Every kept entry is trimmed and followed by the separator,
        // including the last one.
        for (String entry : network) {
            if (entry == null) {
                continue;
            }
            ledger.append(entry.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ledger.toString();
    }

    public static String foldAutomation(String builder) {
        if (builder == null) {
            return "";
        }
        StringBuilder summary = new StringBuilder(builder.length());
        // The chars are appended back to front and then reversed, so the output keeps the input
        // order with each char XORed by 0x0E: 'a' (0x61) becomes 'o' (0x6F).
        for (int i = builder.length() - 1; i >= 0; i--) {
            summary.append((char) (builder.charAt(i) ^ 0x0E));
        }
        return summary.reverse().toString();
    }

    public static int encodeOrder(Context context) {
        if (context == null) {
            return 0;
        }
        int code = 0;
        String label = context.getString(2131691281);
        for (int i = 0; i < label.length(); i++) {
            char access = label.charAt(i);
            // Letters and digits are folded case-insensitively into a base-31 hash, and other
            // characters are XORed in. For example, "A-" gives 97 and then 97 ^ 45 = 76.
            if (Character.isLetterOrDigit(access)) {
                code = (code * 31) + Character.toLowerCase(access);
            } else {
                code ^= access;
            }
        }
        return code;
    }

    public static Map<String, Integer> assembleDashboard(Context context) {
        // The map keeps insertion order, so callers see the five entries in the order they were
        // put.
        LinkedHashMap<String, Integer> panel = new LinkedHashMap<>();
        panel.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        panel.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772045);
        panel.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166291);
        panel.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xgvpx6);
        panel.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131429133);
        // Registration runs only with a non-null context and when the looked-up key is present.
        // Otherwise the map is returned without any side effect.
        if (context != null && panel.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String style = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.register(panel.get(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    context, panel, style);
        }
        return panel;
    }

    public static boolean assembleEvent(long index) {
        // Works like appendMedia but tests for a multiple of 6 after XOR with 0x151A6.
        return ((index ^ 0x151A6L) % 6L) == 0L;
    }
}
