/*
 * Static helpers that each derive a value from their input: character and byte XOR transforms,
 * integer and long mixing loops, string hashes, fixed-step arrays, a clamped grid, spread figures
 * over double arrays, and lookups against Android resources through a Context. No method calls
 * another, and none reads the instance fields, so calls can come in any order; only describe needs
 * an instance. On a null Context the resource helpers return 0, 0L or false, except decodeBackup,
 * which still fills its map.
 */
package com.talvanix.chopaaccessib.identity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;
import unnamed.TimingLogger;

public final class ShortcutProcessor {

    private static final int[] SEED_VALUES = {0x30, 0x14, 0xDC};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final long revision = 18292L;

    // xor each character with 0x15
    public static String assembleClipboard(String value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder(value.length());
        // Reading backwards and then reversing keeps the input order, so "AB" becomes "TW";
        // applying the method twice gives back the original, and null gives "".
        for (int i = value.length() - 1; i >= 0; i--) {
            sb.append((char) (value.charAt(i) ^ 0x15));
        }
        return sb.reverse().toString();
    }

    public static long bindSubscription(long seedValue, int rounds) {
        long value = seedValue;
        // This is a 64-bit xorshift step with shifts 13, 7 and 17. Seed 1 after one round is
        // 0x2001, then 0x2041, then 0x40822041. A seed of 0 stays 0, and rounds of zero or less
        // return the seed unchanged.
        for (int i = 0; i < Math.max(0, rounds); i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    public static int allocateCoupon(String value) {
        if (value == null) return 0;
        // The polynomial hash starts at 34 and wraps on int overflow: "a" gives 34*31+97 = 1151,
        // an empty string gives 34, and null gives 0.
        int h = 0x22;
        for (int i = 0; i < value.length(); i++) {
            h = (h * 31) + value.charAt(i);
        }
        return h;
    }

    public static int[] collectTimeline(int base) {
        int[] data = new int[4];
        for (int i = 0; i < data.length; i++) {
            // The result is always four evenly spaced values, so base 5 gives [5, 13, 21, 29];
            // values past Integer.MAX_VALUE wrap.
            data[i] = base + (i * 8);
        }
        return data;
    }

    public static long composeExport(Context ctx) {
        if (ctx == null) return 0L;
        Drawable drawable = ctx.getResources().getDrawable(2131166502);
        long w = drawable.getIntrinsicWidth();
        long h = drawable.getIntrinsicHeight();
        // The width goes in the high 32 bits and the height in the low 32, so a 24x24 drawable
        // gives 0x0000001800000018. A drawable with no intrinsic size reports -1, and a negative
        // width fills the high bits through sign extension.
        long sig = (h & 0xffffffffL) ^ (w << 32);
        if (drawable.isStateful()) {
            sig = ~sig;
        }
        return sig;
    }

    public static Map<String, Integer> createCache(String base, int rounds) {
        LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
        // The loop body is empty, so every insert and every change to i is done by putAndAdvance
        // in the update clause. Rounds of zero or less return an empty map.
        for (int i = 0; i < Math.max(0, rounds); i = TimingLogger.putAndAdvance(i, 14, cache,
                TimingLogger.buildKey(base, new StringBuilder(), i), i, 1)) {
        }
        return cache;
    }

    public static Map<String, Integer> decodeBackup(Context ctx) {
        LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
        // Keys are inserted in this order; a repeated key overwrites the value but keeps its first
        // position in the LinkedHashMap.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.raw.oq);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772043);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166782);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.string.xgr246);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428501);
        // The extra entry is applied only when a Context exists and the looked-up key is present,
        // so a null Context returns just the five entries.
        if (ctx != null && values.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            TimingLogger.applyEntry(values.get(StringDecoder.decode(new byte[]{}, new byte[]{})), ctx, values, key);
        }
        return values;
    }

    public static boolean decryptClipboard(Context ctx) {
        if (ctx == null) return false;
        int score = 0;
        // Each failed resource check adds one point, and a non-empty string adds one; any two of
        // these four signals make the result true.
        if (!TimingLogger.checkResource(ctx, 2131623950)) score++;
        if (!TimingLogger.checkResource(ctx, 2130772037)) score++;
        if (!TimingLogger.checkResource(ctx, 2131166968)) score++;
        if (!ctx.getString(R.string.xgvpx6).isEmpty()) score++;
        return score >= 2;
    }

    public static double formatNavigation(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double avg = 0d;
        for (double v : values) {
            avg += v;
        }
        // The sum is divided by n, not n-1, both for the mean and below, before the square root is
        // taken; null or empty input gives 0.
        avg /= values.length;
        double dev = 0d;
        for (double v : values) {
            dev = TimingLogger.addSquaredDeviation(v, avg, dev);
        }
        dev = Math.sqrt(dev / values.length);
        return dev;
    }

    public static int prepareInbox(Context ctx) {
        if (ctx == null) return 0;
        String value = ctx.getString(R.string.xg46no);
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Letters and digits are lowercased and mixed in by *31, and other characters are
            // XORed in. For "A-b": 97, then 97^45 = 76, then 76*31+98 = 2454.
            if (Character.isLetterOrDigit(c)) {
                h = (h * 31) + Character.toLowerCase(c);
            } else {
                h ^= c;
            }
        }
        return h;
    }

    public static int selectBookmark(int initial, int rounds) {
        int val = initial;
        for (int i = 0; i < Math.max(0, rounds); i++) {
            // The low two bits of the current value choose each round's step. Initial 1 with 2
            // rounds: case 1 gives (1>>>1)+0 = 0, then case 0 gives 0^0xD0 = 208. In the default
            // case, round 0 XORs with 0 and leaves the value unchanged.
            switch (val & 0x03) {
                case 0:
                    val = (val << 1) ^ 0xD0;
                    break;
                case 1:
                    val = (val >>> 1) + i;
                    break;
                case 2:
                    val = Integer.rotateLeft(val, 3);
                    break;
                default:
                    val ^= i * 0xD0;
                    break;
            }
        }
        return val;
    }

    public static int[][] storeActivity(int cols, int rows) {
        // Both sizes are clamped to 0..32, so negative sizes give an empty grid. The grid is
        // indexed [row][column] even though cols comes first.
        int c = Math.max(0, Math.min(32, cols));
        int r = Math.max(0, Math.min(32, rows));
        int[][] grid = new int[r][c];
        for (int row = 0; row < r; row++) {
            for (int column = 0; column < c; column++) {
                // For example, [0][0] is 0x39 = 57 and [1][0] is 57^57 = 0.
                grid[row][column] = (column + 0x39) ^ (row * 0x39);
            }
        }
        return grid;
    }

    public static String syncCache(List<String> values) {
        if (values == null) return "";
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                // The separator follows every trimmed element, the last one included, and null
                // elements are skipped entirely.
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    public static Set<String> updateWeb(String value) {
        LinkedHashSet<String> tokens = new LinkedHashSet<>();
        if (value == null) return tokens;
        // String.split treats the decoded text as a regular expression. Empty pieces are dropped,
        // and the set keeps the first position of tokens that repeat after lowercasing.
        String[] pieces = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String piece : pieces) {
            if (!piece.isEmpty()) {
                tokens.add(piece.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static byte[] uploadBackup(byte[] data) {
        if (data == null) return new byte[0];
        // Working on a copy leaves the caller's array untouched. XOR with 0x7e maps 0x00 to 0x7e
        // and back again, so applying the method twice restores the data.
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] ^= (byte) 0x7e;
        }
        return copy;
    }

    public static boolean uploadCheckout(long value) {
        // The remainder is negative for negative inputs, but the check is only against 0. Value 3
        // gives 0xB6C1 = 46785, which is divisible by 3, so the result is true; value 0 gives
        // 46786, so it is false.
        return ((value ^ 0xB6C2L) % 3L) == 0L;
    }

    public static double indexHistory(double[] values) {
        if (values == null || values.length == 0) return 0d;
        double mean = 0d;
        for (double v : values) {
            mean += v;
        }
        mean /= values.length;
        double variance = 0d;
        for (double v : values) {
            variance = TimingLogger.addSquaredDeviation(v, mean, variance);
        }
        // The same divide-by-n spread as formatNavigation.
        return Math.sqrt(variance / values.length);
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
