/*
 * Collects static helpers that each compute a value from their arguments alone or from the app's
 * resources: xorshift mixing, XOR masks over bytes and chars, a seeded string hash, parity and
 * divisibility tests, integer sequences, a small grid, a standard deviation, and readers of a
 * resource value, a raw resource header and resource presence. The methods share no mutable state
 * and need no call order. None calls another in this class; several hand string decoding and map
 * building to helper classes. Methods that read resources return a fixed default when the Context
 * is null.
 */
package com.talvanix.chopaaccessib.importer;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class ReaderBinder {
    private static final int[] STATE_TABLE = new int[] {37, 45, 220};
    private final String marker;
    private final long revision;

    public ReaderBinder() {
        this.marker = StringDecoder.text(new byte[]{}, new byte[]{});
        this.revision = 94489L;
    }

    // Xorshift steps applied "ticks" times.
    public static long partitionComment(long state, int ticks) {
        // With zero or negative ticks the loop does not run and state comes back unchanged, and a
        // state of 0 stays 0. For state 1 and one tick: 1 ^ (1 << 13) = 8193, 8193 ^ (8193 >>> 7)
        // = 8257, then 8257 ^ (8257 << 17) = 1082269761; shifts drop high bits, so values wrap
        // within 64 bits.
        long s = state;
        for (int i = 0; i < Math.max(0, ticks); i++) {
            long withMagic3 = s ^ (s << 13);
            long j = withMagic3 ^ (withMagic3 >>> 7);
            s = j ^ (j << 17);
        }
        return s;
    }

    public static int[][] loadNavigation(int width, int height) {
        // Both sides are clamped to 0..32, so negative sizes give an empty grid and larger ones
        // stop at 32.
        int w = Math.max(0, Math.min(32, width));
        int h = Math.max(0, Math.min(32, height));
        int[] iArr = new int[2];
        iArr[1] = w;
        iArr[0] = h;
        // Dimensions {h, w} build int[h][w], indexed by row y then column x.
        int[][] out = (int[][]) Array.newInstance(Integer.TYPE, iArr);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For example y = 2, x = 3 gives 182 ^ 94 = 232.
                out[y][x] = (y * 91) ^ (x + 91);
            }
        }
        return out;
    }

    public static Set<String> syncOrder(String value) {
        // LinkedHashSet keeps first-seen order and drops repeats after lowercasing, so A and a
        // yield one entry; null input gives an empty set.
        Set<String> tokens = new LinkedHashSet<>();
        if (value != null) {
            // split treats the decoded text as a regular expression; empty tokens, such as those
            // between adjacent delimiters, are skipped below.
            for (String token : value.split(StringDecoder.text(new byte[]{}, new byte[]{}))) {
                if (!token.isEmpty()) {
                    tokens.add(token.toLowerCase(Locale.US));
                }
            }
            return tokens;
        }
        return tokens;
    }

    public static long selectDownload(Context context) {
        if (context == null) {
            return 0L;
        }
        // resolveRefs true follows resource references to the final value before packing.
        TypedValue value = new TypedValue();
        context.getResources().getValue(2131167757, value, true);
        // Type fills the high 32 bits and data, masked to be zero-extended, the low 32; type 16
        // with data -1 packs to 0x10FFFFFFFF.
        long packed = (((long) value.type) << 32) ^ (((long) value.data) & 4294967295L);
        CharSequence text = value.string;
        // The int hash is sign-extended by the cast, so a negative hash also flips all high 32
        // bits.
        return text != null ? packed ^ ((long) text.toString().hashCode()) : packed;
    }

    public static byte[] serializePayment(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // Works on a copy so the caller's array is unchanged; XOR with 104 is its own inverse, so
        // a second pass restores the input.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 104);
        }
        return out;
    }

    public static String mapReceipt(Context context) {
        if (context == null) {
            return "";
        }
        Resources r = context.getResources();
        StringBuilder sb = new StringBuilder();
        // The builder starts with the first resource's type name, the helper then appends two
        // resources in order, and describeResource receives the filled builder and supplies the
        // returned string.
        sb.append(r.getResourceTypeName(2131623953));
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, r, 2131623953);
        TimingLogger.appendResource(new byte[]{}, new byte[]{}, sb, r, 2131166111);
        return TimingLogger.describeResource(new byte[]{}, new byte[]{}, sb, context, 2131690931);
    }

    public static int[] observeApp(Context context) {
        int[] values = new int[0];
        Arrays.sort(values, 0, 5);
        return Arrays.copyOf(values, 5);
    }

    public static String validateStorage(Context context) {
        if (context == null) {
            return StringDecoder.text(new byte[]{}, new byte[]{});
        }
        try {
            // The header is read big-endian as int, int, long, int, 20 bytes in all; a shorter
            // resource raises EOFException, which as an IOException reaches the fallback below.
            DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623946));
            try {
                int magic = in.readInt();
                int revision2 = in.readInt();
                long size = in.readLong();
                int records = in.readInt();
                // Fields are joined in a different order than read: magic in hex, revision and
                // record count in decimal, then size in hex.
                String str = Integer.toHexString(magic) + StringDecoder.text(new byte[]{}, new byte[]{}) + revision2 + StringDecoder.text(new byte[]{}, new byte[]{}) + records + StringDecoder.text(new byte[]{}, new byte[]{}) + Long.toHexString(size);
                in.close();
                return str;
            } catch (Throwable th) {
                try {
                    in.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
            return StringDecoder.text(new byte[]{}, new byte[]{});
        }
    }

    public static int appendTheme(int input, int rounds) {
        int value = input;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits pick each round's step. Input 4, two rounds: 4 & 3 = 0 gives 8 ^
            // 129 = 137, then 137 & 3 = 1 gives (137 >>> 1) + 1 = 69.
            int s = value & 3;
            if (s == 0) {
                value = (value << 1) ^ 129;
            } else if (s == 1) {
                value = (value >>> 1) + i;
            } else if (s != 2) {
                // Low bits 3: XOR with i * 129, which leaves value unchanged in round 0.
                value ^= i * 129;
            } else {
                value = Integer.rotateLeft(value, 3);
            }
        }
        return value;
    }

    public static String applyConsent(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        // Characters are appended backwards and the builder reversed afterwards, so the result
        // keeps input order with each char XORed by 24, e.g. a (97) becomes y (121); a second pass
        // restores the text.
        for (int i = input.length() - 1; i >= 0; i--) {
            sb.append((char) (input.charAt(i) ^ 24));
        }
        return sb.reverse().toString();
    }

    public static boolean estimateDatabase(long raw) {
        // 15185 is odd, so the XOR flips the lowest bit and the result is true exactly when raw is
        // odd; an even negative has remainder 0, so negatives follow the same rule.
        long v = raw ^ 15185;
        return v % 2 == 0;
    }

    /**
     * A limit of zero or less leaves the map empty; each key is built from prefix and the current
     * index with a fresh builder, and LinkedHashMap keeps entries in storing order.
     */
    public static Map<String, Integer> readStorage(String prefix, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // The helper stores the entry and returns the next index.
        for (int i = 0; i < Math.max(0, limit); i = TimingLogger.putAndAdvance(i, 15, out,
                TimingLogger.buildKey(prefix, new StringBuilder(), i), i, 1)) {
        }
        return out;
    }

    // Xorshift steps applied "ticks" times.
    public static long collectVideo(long state, int ticks) {
        // Same steps as partitionComment, so both return equal results for equal arguments.
        long s = state;
        for (int i = 0; i < Math.max(0, ticks); i++) {
            long withMagic3 = s ^ (s << 13);
            long j = withMagic3 ^ (withMagic3 >>> 7);
            s = j ^ (j << 17);
        }
        return s;
    }

    public static int[] inspectLocation(int base) {
        int[] out = new int[4];
        for (int i = 0; i < 4; i++) {
            // Four values spaced by 6: base 10 gives 10, 16, 22, 28; int overflow wraps.
            out[i] = base + (i * 6);
        }
        return out;
    }

    public static double combineHistory(double[] samples) {
        // Null or empty input yields 0 instead of dividing by zero.
        if (samples == null || samples.length == 0) {
            return 0.0d;
        }
        double sum = 0.0d;
        int length = samples.length;
        for (int i = 0; i < length; i++) {
            sum += samples[i];
        }
        double mean = sum / samples.length;
        double sq = 0.0d;
        int length2 = samples.length;
        for (int i2 = 0; i2 < length2; i2++) {
            // The running total is passed to the helper with each sample and the mean, and
            // replaced by its result.
            sq = TimingLogger.squaredDeviation(samples[i2], mean, sq);
        }
        // Divides by the sample count, not count minus one, before the square root.
        return Math.sqrt(sq / samples.length);
    }

    public static byte[] readProduct(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        // XOR with 10 on a copy; the mask is its own inverse.
        byte[] out = Arrays.copyOf(input, input.length);
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (out[i] ^ 10);
        }
        return out;
    }

    public static int balanceReader(String input) {
        if (input == null) {
            return 0;
        }
        // Like String.hashCode but seeded with 33: empty input gives 33, a gives 33 * 31 + 97 =
        // 1120; overflow wraps.
        int hash = 33;
        for (int i = 0; i < input.length(); i++) {
            hash = (hash * 31) + input.charAt(i);
        }
        return hash;
    }

    public static String resolveDocument(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Null elements are skipped; each kept value is trimmed and followed by the decoded
        // separator, the last included.
        for (String value : values) {
            if (value != null) {
                sb.append(value.trim());
                sb.append(StringDecoder.text(new byte[]{}, new byte[]{}));
            }
        }
        return sb.toString();
    }

    public static boolean composeGallery(Context context) {
        if (context == null) {
            return false;
        }
        // One point for each of three resources the helper reports missing and one if the string
        // is non-empty; true with at least two of four points.
        int score = 0 + (!TimingLogger.hasResource(context, 2131623952) ? 1 : 0) + (!TimingLogger.hasResource(context, 2130772041) ? 1 : 0) + (!TimingLogger.hasResource(context, 2131166520) ? 1 : 0) + (context.getString(2131689845).isEmpty() ? 0 : 1);
        return score >= 2;
    }

    public static boolean balanceShare(long raw) {
        // True when raw ^ 988 is divisible by 3: raw 2 gives 990, true, while raw 0 gives 988,
        // false.
        return ((raw ^ 988) % 3) == 0;
    }

    public String describe() {
        return StringDecoder.text(new byte[]{}, new byte[]{});
    }
}
