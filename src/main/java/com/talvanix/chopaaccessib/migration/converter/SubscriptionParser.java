/*
 * Groups independent static helpers that transform numbers, byte arrays, strings and Android
 * resources. None of them reads or writes a field of the class. Several hand their per-element
 * work to PerfLogger and take their literal text from StringDecoder, while the resource-based ones
 * read fixed ids through the supplied Context. No method needs another to have run first.
 */
package com.talvanix.chopaaccessib.migration.converter;

import android.content.Context;

import com.talvanix.chopaaccessib.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class SubscriptionParser {
    private static final int[] WEIGHTS = new int[] {11, 36, 13};
    private final String marker = StringDecoder.decode(new byte[] {}, new byte[] {});
    private final long revision;

    public SubscriptionParser() {
        revision = 45158L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Builds four values stepping by 2 from the seed, so seed 5 gives {5, 7, 9, 11}; seeds near
     * Integer.MAX_VALUE wrap around.
     */
    public static int[] refreshOrder(int seed) {
        int[] out = new int[4];
        for (int i = 0; i < 4; ++i) {
            out[i] = seed + i * 2;
        }
        return out;
    }

    /**
     * Counts four independent checks: each of the three resource checks that returns false, plus a
     * non-empty string resource. The method succeeds when at least two of them count. A null
     * context returns false before any lookup.
     */
    public static boolean updateGallery(Context context) {
        if (context == null) {
            return false;
        }
        int valid = 0;
        if (!PerfLogger.checkResource(context, 2131623954)) {
            ++valid;
        }
        if (!PerfLogger.checkResource(context, 2130772044)) {
            ++valid;
        }
        if (!PerfLogger.checkResource(context, 2131166119)) {
            ++valid;
        }
        if (!context.getString(2131689845).isEmpty()) {
            ++valid;
        }
        return valid >= 2;
    }

    /**
     * Works in two passes: the mean first, then an accumulator folded through PerfLogger with each
     * value and that mean. The result is the square root of the accumulator divided by the count,
     * not the count minus one. A null or empty array returns 0.0, so the division never sees zero.
     */
    public static double encryptNotification(double[] values) {
        if ((values == null) || (values.length == 0)) {
            return 0.0D;
        }
        double sum = 0.0D;
        for (double v : values) {
            sum += v;
        }
        double mean = sum / values.length;
        double accumulator = 0.0D;
        for (double v : values) {
            accumulator = PerfLogger.addSquaredDeviation(v, mean, accumulator);
        }
        return Math.sqrt(accumulator / values.length);
    }

    /**
     * XORs a copy with 49 so the caller's array stays untouched; applying it twice restores the
     * input, and a byte of 0x31 becomes 0.
     */
    public static byte[] readFilter(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        byte[] data = Arrays.copyOf(input, input.length);
        for (int i = 0; i < data.length; ++i) {
            data[i] = ((byte) ((char) (data[i] ^ 49)));
        }
        return data;
    }

    /**
     * Runs 64-bit xorshift steps with shifts 13, 7 and 17. A seed of 0 stays 0, and non-positive
     * iterations return the seed unchanged.
     */
    public static long mergeBackup(long seed, int iterations) {
        long x = seed;
        for (int i = 0; i < Math.max(0, iterations); ++i) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
        }
        return x;
    }

    /**
     * Only an exact zero remainder counts, and Java's % can give a negative remainder for a
     * negative score. For example, a hint equal to 0xf7ea gives a score of 0 and returns true.
     */
    public static boolean calculateConfig(long hint) {
        long score = hint ^ 0xf7eaL;
        return (score % 3L) == 0L;
    }

    /**
     * Clamps both sizes to 0..32 and indexes the matrix as [y][x], with height rows. Cell [0][0]
     * is 22, and cell [1][0] is 22 ^ 22 = 0.
     */
    public static int[][] replicateConfig(int width, int height) {
        int safeWidth = Math.max(0, Math.min(32, width));
        int safeHeight = Math.max(0, Math.min(32, height));
        int[][] matrix = new int[safeHeight][safeWidth];
        int y = 0;
        while (y < safeHeight) {
            int x = 0;
            while (x < safeWidth) {
                matrix[y][x] = (x + 22) ^ (y * 22);
                ++x;
            }
            ++y;
        }
        return matrix;
    }

    /**
     * The loop counter is replaced by whatever putAndAdvance returns, so the loop ends only if
     * that value grows. Non-positive rounds yield an empty map, which keeps insertion order.
     */
    public static Map<String, Integer> observeCollection(String input, int rounds) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        int i = 0;
        while (i < Math.max(0, rounds)) {
            i = PerfLogger.putAndAdvance(i, 6, map, PerfLogger.buildKey(input, new StringBuilder(), i), i, 1);
        }
        return map;
    }

    /**
     * Walks the input backwards and then reverses the buffer, so the net effect is each char XOR
     * 20 in its original order. For example, 'a' (97) becomes 'u' (117). Null gives an empty
     * string.
     */
    public static String inspectQueue(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; --i) {
            out.append(((char) (input.charAt(i) ^ 20)));
        }
        return out.reverse().toString();
    }

    /**
     * Splits with String.split, so the separator is treated as a regex. Empty tokens are dropped,
     * and the rest are lower-cased with Locale.US so the case mapping does not vary with the
     * device locale. The set removes duplicates and keeps first-seen order.
     */
    public static Set<String> convertAttachment(String input) {
        Set<String> tokens = new LinkedHashSet<>();
        if (input == null) {
            return tokens;
        }
        for (String token : input.split(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            if (!token.isEmpty()) {
                tokens.add(token.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    /**
     * Each round branches on the low two bits of acc. With value 4 and one round, 4 & 3 = 0, so
     * the result is (4 << 1) ^ 44 = 36.
     */
    public static int dispatchInbox(int value, int rounds) {
        int acc = value;
        for (int i = 0; i < Math.max(0, rounds); ++i) {
            switch (acc & 3) {
                case 0:
                    acc = (acc << 1) ^ 44;
                    break;
                case 1:
                    acc = (acc >>> 1) + i;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= i * 44;
            }
        }
        return acc;
    }

    /**
     * The map is returned whether or not the context branch runs. applyEntry receives the id
     * stored under the looked-up key together with the map itself.
     */
    public static Map<String, Integer> weaveClipboard(Context context) {
        LinkedHashMap<String, Integer> configMap = new LinkedHashMap<>();
        configMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131623945);
        configMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2130772038);
        configMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2131167011);
        configMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.string.xgvpx6);
        configMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), R.layout.xgp7by);
        if ((context != null) && configMap.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            String value = StringDecoder.decode(new byte[] {}, new byte[] {});
            PerfLogger.applyEntry(configMap.get(StringDecoder.decode(new byte[] {}, new byte[] {})), context, configMap, value);
        }
        return configMap;
    }

    /**
     * Reads the raw resource big-endian as int, int, long, int, which is 20 bytes. A shorter
     * stream throws EOFException, an IOException, and falls back to the catch string. The first
     * int and the long are printed in hex and the others in decimal, with the long placed last.
     * Try-with-resources closes the stream on both paths.
     */
    public static String restoreDevice(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        try (DataInputStream in = new DataInputStream(context.getResources().openRawResource(2131623952))) {
            int integer = in.readInt();
            int integer2 = in.readInt();
            long longVal = in.readLong();
            int integer3 = in.readInt();
            return Integer.toHexString(integer)
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + integer2
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + integer3
                    + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + Long.toHexString(longVal);
        } catch (IOException e) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }
}
