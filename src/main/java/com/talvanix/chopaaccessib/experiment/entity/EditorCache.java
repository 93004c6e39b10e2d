/*
 * A set of independent static helpers with no shared state. They cover fixed-step int and long
 * mixers, XOR transforms for strings and bytes, a tokenizer and a joiner, and array and grid
 * builders. There is also a root-of-mean deviation over doubles, and readers that turn Android
 * resources (a raw stream header, a typed value, resource names) into strings, a Bundle or a seed.
 * Methods taking a Context return a fixed fallback when it is null. Constant strings come from
 * StringDecoder, and several steps hand work to TimingLogger, so no call order is required.
 */
package com.talvanix.chopaaccessib.experiment.entity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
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

public final class EditorCache {

    private static final int[] STATE_TABLE = {27, 118, 33};

    private final String marker;

    private final long revision;

    /**
     * Both fields are fixed here: revision is always 17098 and marker is whatever StringDecoder
     * returns, independent of any argument.
     */
    public EditorCache() {
        this.revision = 17098L;
        this.marker = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }

    /**
     * Four resource ids are stored first, then a final value. With a null context computed stays
     * 0, so the last entry is exactly 0xd3d73296; otherwise it is that constant XOR the int
     * TimingLogger.storeAndHash returns, a call that also receives the bundle being built.
     */
    public static Bundle aggregateReport(Context context) {
        Bundle result = new Bundle();
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623945);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772037);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}),
                com.talvanix.chopaaccessib.R.drawable.xg7c1m);
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131691347);
        int computed = 0x0;
        if (context != null) {
            final String label = context.getString(2131691347);
            computed = TimingLogger.storeAndHash(new byte[] {}, new byte[] {}, result, label);
        }
        result.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0xd3d73296 ^ computed);
        return result;
    }

    /**
     * Reads a 20-byte header (int, int, long, int) in DataInputStream's big-endian order and joins
     * magic and timestamp as hex with version and ext as decimal. A resource shorter than 20 bytes
     * raises EOFException, an IOException, so it takes the fallback branch, and try-with-resources
     * closes the stream on both paths.
     */
    public static String aggregateStatus(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try (DataInputStream dis = new DataInputStream(
                context.getResources().openRawResource(2131623954))) {
            int magic = dis.readInt();
            int version = dis.readInt();
            long ts = dis.readLong();
            int ext = dis.readInt();
            return Integer.toHexString(magic) + StringDecoder.decode(new byte[] {}, new byte[] {}) + version
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + ext
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toHexString(ts);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * True when value XOR 0x10695 is a multiple of 7; passing 0x10695 itself gives 0, so true.
     * Negative XOR results still work, since Java's remainder of a negative multiple is 0.
     */
    public static boolean allocateClipboard(long value) {
        return (value ^ 0x10695L) % 7L == 0L;
    }

    /**
     * A String.hashCode-style polynomial seeded with 64 instead of 0: null and "" give 0 and 64,
     * "a" gives 64*31+97 = 2081, and overflow wraps silently.
     */
    public static int allocateProduct(String text) {
        if (text == null) {
            return 0;
        }
        int h = 64;
        for (int i = 0; i < text.length(); i++)
            h = h * 31 + text.charAt(i);
        return h;
    }

    /**
     * Empty pieces from the split are skipped. Lower-casing with Locale.US keeps results
     * independent of the device locale, and the LinkedHashSet drops repeats while keeping
     * first-seen order.
     */
    public static Set<String> assembleBackup(String text) {
        Set<String> tokens = new LinkedHashSet<>();
        if (text == null) {
            return tokens;
        }
        for (String token : text.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static String checkDelivery(List<String> items) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            // Null entries are skipped; each kept entry is trimmed and followed by the separator,
            // so non-empty output always ends with one.
            if (s != null)
                sb.append(s.trim()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * Four values stepping by 9 from base, e.g. base 5 gives {5, 14, 23, 32}.
     */
    public static int[] composeOffline(int base) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++)
            out[i] = base + i * 9;
        return out;
    }

    /**
     * Each round picks a branch from the low two bits of the current value; rounds of zero or less
     * return value unchanged. Trace: value 0 with 1 round hits case 0 and yields 0xE4 = 228; a
     * second round sees 228 & 3 = 0 again and yields 456 ^ 228 = 300.
     */
    public static int composeResponse(int value, int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0xE4;
                    break;
                case 1:
                    v >>>= 1;
                    v += i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 228;
            }
        }
        return v;
    }

    /**
     * Same mixer with 0x27 and multiplier 39. Value 1 with 1 round takes case 1, shifting to 0 and
     * adding i = 0, so it returns 0.
     */
    public static int createCatalog(int value, int rounds) {
        int v = value;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            switch (v & 3) {
                case 0:
                    v = (v << 1) ^ 0x27;
                    break;
                case 1:
                    v >>>= 1;
                    v += i;
                    break;
                case 2:
                    v = Integer.rotateLeft(v, 3);
                    break;
                default:
                    v ^= i * 39;
            }
        }
        return v;
    }

    /**
     * The resource's type fills the high 32 bits and its data, zero-extended, the low 32. A
     * string's hashCode is sign-extended before the XOR, so a negative hash flips every high bit
     * as well.
     */
    public static long encryptShare(Context context) {
        if (context == null) {
            return 0L;
        }
        TypedValue tv = new TypedValue();
        context.getResources().getValue(2131167693, tv, true);
        long seed = ((long) tv.type << 32) ^ (tv.data & 0xFFFFFFFFL);
        final CharSequence cs = tv.string;
        if (cs != null)
            return seed ^ cs.toString().hashCode();
        return seed;
    }

    /**
     * A count of zero or less never enters the loop and returns an empty map; the LinkedHashMap
     * keeps keys in insertion order.
     */
    public static Map<String, Integer> indexMetadata(String text, int count) {
        LinkedHashMap<String, Integer> m = new LinkedHashMap<>();
        // Each step passes the key for the current index to the helper, which returns the next index.
        for (int index = 0; index < Math.max(0, count); index = TimingLogger.putAndAdvance(index, 19, m,
                TimingLogger.indexKey(text, new StringBuilder(), index), index, 1)) {
        }
        return m;
    }

    /**
     * Two passes: the first finds the mean, the second folds each value into acc through
     * TimingLogger. The result is the square root of acc divided by n, not n - 1; null or empty
     * input gives 0.
     */
    public static double parseWeb(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double d : values)
            sum += d;
        double mean = sum / values.length;
        double acc = 0;
        for (double d : values) {
            acc = TimingLogger.addSquaredDeviation(d, mean, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    /**
     * Step for step the same computation as parseWeb, including 0 for null or empty input.
     */
    public static double partitionTask(double[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        double sum = 0;
        for (double d : values)
            sum += d;
        double mean = sum / values.length;
        double acc = 0;
        for (double d : values) {
            acc = TimingLogger.addSquaredDeviation(d, mean, acc);
        }
        return Math.sqrt(acc / values.length);
    }

    /**
     * The backward loop followed by reverse() restores the original order, so each char is just
     * XORed with 0x16 in place: "A" (0x41) becomes "W" (0x57), and a second call returns the
     * input.
     */
    public static String prepareMigration(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = text.length() - 1; i >= 0; i--) {
            out.append((char) (text.charAt(i) ^ 0x16));
        }
        return out.reverse().toString();
    }

    /**
     * Order matters: the type name is appended first, TimingLogger then appends to the same
     * builder for two resources, and its last call both appends a string resource and builds the
     * returned text.
     */
    public static String refreshHistory(Context context) {
        if (context == null) {
            return "";
        }
        Resources res = context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append(res.getResourceTypeName(2131623950));
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, sb, res, 2131623950);
        TimingLogger.appendResourceName(new byte[] {}, new byte[] {}, sb, res, com.talvanix.chopaaccessib.R.drawable.xgbyhn);
        return TimingLogger.appendStringAndBuild(new byte[] {}, new byte[] {}, sb, context, 2131690061);
    }

    public static int[][] registerPermission(int rowCount, int columnCount) {
        // Allocate a 2D grid sized by the inputs, each clamped to 0..32.
        int rows = Math.max(0, Math.min(32, rowCount));
        int cols = Math.max(0, Math.min(32, columnCount));
        // Indexed grid[y][x], with y below cols and x below rows, so the outer length comes from
        // the clamped columnCount.
        int[][] grid = new int[cols][rows];
        for (int y = 0; y < cols; y++) {
            for (int x = 0; x < rows; x++) {
                // Precedence makes this (y * 13) ^ (x + 13): y = 1, x = 2 gives 13 ^ 15 = 2.
                grid[y][x] = y * 13 ^ x + 13;
            }
        }
        return grid;
    }

    /**
     * A 13/7/17 xorshift step per round; a seed of 0 stays 0 for any count, and rounds of zero or
     * less return seed as is.
     */
    public static long routeMembership(long seed, int rounds) {
        long x = seed;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            x ^= (x << 13);
            x ^= (x >>> 7);
            x ^= (x << 17);
        }
        return x;
    }

    public static byte[] syncReader(byte[] data) {
        if (data == null)
            return new byte[0];
        byte[] out = Arrays.copyOf(data, data.length);
        // The loop works on a copy, leaving the caller's array untouched; XOR with 0x6F is its own
        // inverse, so a second call restores the data.
        for (int i = 0; i < out.length; i++)
            out[i] ^= 0x6F;
        return out;
    }

    public static int[] weaveBookmark(Context context) {
        int[] data = new int[] {};
        Arrays.sort(data, 0, 5);
        return Arrays.copyOf(data, 5);
    }

    /**
     * Reads no instance state; the result comes only from StringDecoder.decode.
     */
    public String describe() {
        return StringDecoder.decode(
                new byte[] {},
                new byte[] {});
    }
}
