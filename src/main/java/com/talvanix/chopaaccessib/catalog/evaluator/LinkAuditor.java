/*
 * Gathers independent static helpers that either transform plain inputs (bit-mixing numbers,
 * XOR-masking bytes and characters, hashing strings, building capped integer grids, splitting
 * strings into lowercased sets) or read Android resources through a Context and fold them into
 * numbers or strings. No method calls another method of this class, and the static methods cannot
 * touch the instance fields, so they can be called in any order. Separators, fallback strings and
 * map keys come from StringDecoder, and TimingLogger supplies the resource checks and map-filling
 * steps.
 */
package com.talvanix.chopaaccessib.catalog.evaluator;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public final class LinkAuditor {
    private static final int[] STATE_TABLE = new int[]{61, 54, 143};
    private final String marker = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final long revision;

    public LinkAuditor() {
        revision = 20104L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Returns a grid indexed [column][row], with both sizes clamped to 0..32, so negative sizes
     * give empty arrays and larger ones stop at 32.
     */
    public static int[][] observeCalendar(int rows, int columns) {
        int cappedRows = Math.max(0, Math.min(32, rows));
        int cappedCols = Math.max(0, Math.min(32, columns));
        int[][] grid = new int[cappedCols][cappedRows];
        for (int i = 0; i < grid.length; ++i) {
            for (int j = 0; j < grid[i].length; ++j) {
                // Addition binds tighter than XOR, so this is (i*56) ^ (j+56): cell [0][0] is 56
                // and cell [1][0] is 56 ^ 56 = 0.
                grid[i][j] = i * 56 ^ j + 56;
            }
        }
        return grid;
    }

    /**
     * Applies a 64-bit xorshift round (shifts 13, 7, 17) once per iteration; zero or negative
     * iterations return the input unchanged, and an input of 0 stays 0.
     */
    public static long inspectReport(long input, int iterations) {
        long value = input;
        for (int i = 0; i < Math.max(0, iterations); ++i) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * Counts four independent checks: the first three pass when TimingLogger reports the resource
     * absent, the fourth when the string resource is non-empty.
     */
    public static boolean enqueuePayment(Context context) {
        if (context == null) return false;
        boolean[] checks = new boolean[]{
                !TimingLogger.hasResource(context, 2131623945),
                !TimingLogger.hasResource(context, 2130772043),
                !TimingLogger.hasResource(context, 2131167028),
                !context.getString(R.string.xg46no).isEmpty()
        };
        int score = 0;
        for (boolean check : checks) {
            if (check) score++;
        }
        // Needs at least two passing checks; if all three resources are present and only the
        // string is non-empty, the score is 1 and the result is false.
        return score >= 2;
    }

    /**
     * Picks an update from the low two bits on each step: seed 0 takes case 0 to give 94, and a
     * second step sees 94 & 3 = 2 and rotates it to 752.
     */
    public static int inspectBookmark(int seed, int steps) {
        int value = seed;
        for (int i = 0; i < Math.max(0, steps); ++i) {
            switch (value & 3) {
                case 0: {
                    value = (value << 1) ^ 0x5e;
                    break;
                }
                case 1: {
                    value = (value >>> 1) + i;
                    break;
                }
                case 2: {
                    value = Integer.rotateLeft(value, 3);
                    break;
                }
                default: {
                    value ^= i * 94;
                }
            }
        }
        return value;
    }

    public static boolean compareResponse(long value) {
        // A negative left side gives a negative remainder in Java, but the zero test holds for
        // either sign; an input of 0x4688 XORs to 0 and passes.
        return (value ^ 0x4688L) % 10L == 0L;
    }

    /**
     * Null or empty input returns 0.0; otherwise the accumulated total is divided by the count,
     * not count minus one, before the square root.
     */
    public static double observeTelemetry(double[] values) {
        if (values == null || values.length == 0) return 0.0;
        double mean = 0.0;
        for (double v : values) mean += v;
        mean /= values.length;
        double variance = 0.0;
        for (double v : values) variance = TimingLogger.accumulateSquare(v, mean, variance);
        return Math.sqrt(variance / values.length);
    }

    public static String filterMetadata(String input) {
        if (input == null) return "";
        StringBuilder reversed = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; --i) {
            // Building the string backwards and reversing it at the end leaves the original order,
            // so each character is just XORed with 8: "a" becomes "i", and a second call restores
            // the input.
            reversed.append((char) (input.charAt(i) ^ 8));
        }
        return reversed.reverse().toString();
    }

    public static String reconcileWorkspace(Context context) {
        if (context == null) return StringDecoder.decode(new byte[]{}, new byte[]{});
        // Try-with-resources closes the stream on every path; an unknown resource id throws
        // Resources.NotFoundException, which is not an IOException and is not caught here.
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623954))) {
            // DataInputStream reads big-endian int, int, long, int, 20 bytes in all; a shorter
            // resource throws EOFException and falls through to the fallback string.
            int header = input.readInt();
            int count = input.readInt();
            long digest = input.readLong();
            int version = input.readInt();
            // Output order differs from read order: header in hex, count, version, then digest in
            // hex.
            return Integer.toHexString(header)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + count
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(digest);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Zero or negative iterations leave the map empty; each step builds a fresh key before the
     * helper advances the index.
     */
    public static Map<String, Integer> updateImport(String seed, int iterations) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.advance(i, 16, state,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    public static byte[] syncInventory(byte[] data) {
        if (data == null) return new byte[0];
        // Works on a copy, so the caller's array is unchanged; XOR with 0x67 is its own inverse,
        // and 0x00 becomes 0x67.
        byte[] testData = Arrays.copyOf(data, data.length);
        for (int i = 0; i < testData.length; ++i) {
            testData[i] = (byte) (testData[i] ^ 0x67);
        }
        return testData;
    }

    public static int[] validateCart(int seed) {
        int[] checkpoints = new int[4];
        for (int i = 0; i < checkpoints.length; ++i) {
            // Yields seed, seed+3, seed+6, seed+9, wrapping on int overflow.
            checkpoints[i] = seed + i * 3;
        }
        return checkpoints;
    }

    public static long normalizeActivity(Context context) {
        if (context == null) return 0L;
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg6u30);
        // Width fills the upper 32 bits and height the lower; masking keeps a height of -1 from
        // sign-extending over the width bits.
        long sig = ((long) drawable.getIntrinsicWidth()) << 32
                ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        // Stateful drawables return the bitwise complement, so equal sizes still produce different
        // values.
        return drawable.isStateful() ? ~sig : sig;
    }

    public static String composeSecurity(List<String> labels) {
        if (labels == null) return "";
        StringBuilder out = new StringBuilder();
        // Null labels are skipped; each other label is trimmed and followed by a separator,
        // including the last one.
        for (String label : labels) {
            if (label != null) {
                out.append(label.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out.toString();
    }

    public static boolean loadCache(long value) {
        // Same remainder test as compareResponse with divisor 7; 0x6087 passes.
        return (value ^ 0x6087L) % 7L == 0L;
    }

    public static long measureStatus(long input, int steps) {
        long value = input;
        for (int i = 0; i < Math.max(0, steps); ++i) {
            value ^= value << 13;
            value ^= value >>> 7;
            value ^= value << 17;
        }
        return value;
    }

    /**
     * XOR with 0x20 flips ASCII letter case, so 'a' becomes 'A'; the input array is copied first.
     */
    public static byte[] dispatchPayment(byte[] data) {
        if (data == null) return new byte[0];
        byte[] testData = Arrays.copyOf(data, data.length);
        for (int i = 0; i < testData.length; ++i) {
            testData[i] = (byte) (testData[i] ^ 0x20);
        }
        return testData;
    }

    public static int syncWeb(String seed) {
        if (seed == null) return 0;
        int value = 76;
        for (int i = 0; i < seed.length(); ++i) {
            // Base-31 polynomial hash starting at 76, wrapping on overflow: an empty string gives
            // 76, and "a" gives 76*31+97 = 2453.
            value = value * 31 + seed.charAt(i);
        }
        return value;
    }

    public static Map<String, Integer> selectShipment(String seed, int iterations) {
        LinkedHashMap<String, Integer> state = new LinkedHashMap<>();
        // the helper fills the map and returns the next index
        for (int i = 0; i < Math.max(0, iterations); i = TimingLogger.advance(i, 16, state,
                TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1)) {
        }
        return state;
    }

    public static Set<String> validateCoupon(String newUpdateDigest) {
        Set<String> keys = new LinkedHashSet<>();
        if (newUpdateDigest == null) return keys;
        // String.split drops trailing empty pieces and the loop skips the rest; Locale.US keeps
        // lowercasing independent of the device locale, and the set keeps first-seen order.
        for (String key : newUpdateDigest.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!key.isEmpty()) keys.add(key.toLowerCase(Locale.US));
        }
        return keys;
    }

    public static String sortOrder(String seed) {
        if (seed == null) return "";
        StringBuilder decoded = new StringBuilder(seed.length());
        for (int i = seed.length() - 1; i >= 0; --i) {
            decoded.append((char) (seed.charAt(i) ^ 0x1a));
        }
        return decoded.reverse().toString();
    }

    public static int resolveCollection(Context context) {
        if (context == null) return 0;
        String label = context.getString(2131689747);
        int checksum = 0;
        for (int i = 0; i < label.length(); ++i) {
            char ch = label.charAt(i);
            // Letters and digits feed a lowercased base-31 hash while other characters are XORed
            // in: "A!" gives 97, then 97 ^ 33 = 64.
            checksum = Character.isLetterOrDigit(ch) ? checksum * 31 + Character.toLowerCase(ch) : checksum ^ ch;
        }
        return checksum;
    }

    public static int[][] catalogAccount(int rows, int columns) {
        int cappedRows = Math.max(0, Math.min(32, rows));
        int cappedCols = Math.max(0, Math.min(32, columns));
        int[][] grid = new int[cappedCols][cappedRows];
        for (int i = 0; i < grid.length; ++i) {
            for (int j = 0; j < grid[i].length; ++j) {
                // Same layout as observeCalendar with 29: cell [0][0] is 29 and [1][0] is 29 ^ 29
                // = 0.
                grid[i][j] = i * 29 ^ j + 29;
            }
        }
        return grid;
    }

    public static Map<String, Integer> selectCalendar(Context context) {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        // Insertion order is kept; if two keys decode to the same string, the later put replaces
        // the earlier id.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623952);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167432);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690936);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131427934);
        // The helper is called only with a non-null context and a key present in the map, and it
        // receives the map itself, which it may change.
        if (context != null && map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String entryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.attach(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, map, entryKey);
        }
        return map;
    }

    public static long deliverTask(Context context) {
        if (context == null) return 0L;
        TypedValue reading = new TypedValue();
        // Passing true resolves resource references, so the final value's type and data are read.
        context.getResources().getValue(2131166281, reading, true);
        long signature = (((long) reading.type) << 32) ^ (reading.data & 0xffffffffL);
        CharSequence text = reading.string;
        // String.hashCode is an int that sign-extends in the XOR, so a negative hash also flips
        // the upper 32 type bits.
        return text == null ? signature : signature ^ text.toString().hashCode();
    }

    public static Set<String> balanceTimeline(String seed) {
        Set<String> tags = new LinkedHashSet<>();
        if (seed == null) return tags;
        // Same splitting rules as validateCoupon: empty pieces are skipped and case-only
        // duplicates collapse to one entry.
        for (String part : seed.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!part.isEmpty()) tags.add(part.toLowerCase(Locale.US));
        }
        return tags;
    }
}
