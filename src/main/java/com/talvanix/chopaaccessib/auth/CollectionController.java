/*
 * Static, stateless helpers that each stand alone; no method here calls another. They cover byte
 * and character XOR transforms, integer and long mixing loops, polynomial hashes, lowercase token
 * sets, a population standard deviation, and fixed-size grids and sequences. Others read Android
 * resources (strings, animations, drawables, a raw stream header) and fold them into numbers or
 * strings. Separators, keys and per-entry work come from the TimingLogger and StringDecoder
 * helpers.
 */
package com.talvanix.chopaaccessib.auth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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

public final class CollectionController {
    private static final int[] DEFAULT_VALUES = {10, 48, 150};

    private final long revision = 40357L;

    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Fills an insertion-ordered map by moving the index from 0 toward level, letting stepCollect
     * pick each next index. Each call gets step constant 5, a key built from seed and the index,
     * the index itself and 1. A negative level is clamped to zero, so the map comes back empty.
     */
    public static java.util.Map<String, Integer> scheduleAsset(String seed, int level) {
        java.util.LinkedHashMap<String, Integer> out = new java.util.LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0, limit = Math.max(0, level); i < limit; ) {
            i = TimingLogger.stepCollect(i, 5, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * True when value XOR 93358 leaves no remainder mod 6. Java's % keeps the dividend's sign, so
     * negative results that divide evenly also pass. For example, value 93358 gives 0, which
     * returns true.
     */
    public static boolean assembleCalendar(long value) {
        return ((value ^ 93358L) % 6L) == 0L;
    }

    /**
     * The decoded separator is used as a regular expression, because String.split takes one. Empty
     * tokens are dropped and Locale.US lowercasing keeps results the same on every device locale.
     * The LinkedHashSet keeps first-seen order and merges tokens that differ only by case. Null
     * input yields an empty set.
     */
    public static Set<String> appendCollection(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw == null) {
            return out;
        }
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Population standard deviation: the first pass computes the mean, and the second folds each
     * value against it through addSquaredDeviation. The total is divided by n, not n - 1, before
     * the square root. Null or empty input returns 0.
     */
    public static double archiveNavigation(double[] features) {
        if (features == null || features.length == 0) {
            return 0.0d;
        }
        double mean = 0.0d;
        for (double v : features) {
            mean += v;
        }
        mean /= features.length;
        double acc = 0.0d;
        for (double v : features) {
            acc = TimingLogger.addSquaredDeviation(v, mean, acc);
        }
        return Math.sqrt(acc / features.length);
    }

    /**
     * Works on a copy, so the caller's array is untouched. XOR with 22 undoes itself, so two calls
     * restore the input; for example, 65 becomes 87 and back. Null gives an empty array.
     */
    public static byte[] translatePreference(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte)(copy[i] ^ 22);
        }
        return copy;
    }

    /**
     * Same stepping loop as scheduleAsset, but with step constant 19 passed to stepCollect.
     */
    public static Map<String, Integer> createMigration(String seed, int limit) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        // the helper returns the next index
        for (int i = 0, end = Math.max(0, limit); i < end; ) {
            i = TimingLogger.stepCollect(i, 19, out, TimingLogger.buildKey(seed, new StringBuilder(), i), i, 1);
        }
        return out;
    }

    /**
     * Same tokenizing as appendCollection: regex split, empty tokens dropped, Locale.US lowercase,
     * and first-seen order kept.
     */
    public static Set<String> copyEditor(String raw) {
        Set<String> out = new LinkedHashSet<>();
        if (raw == null) {
            return out;
        }
        for (String token : raw.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!token.isEmpty()) {
                out.add(token.toLowerCase(Locale.US));
            }
        }
        return out;
    }

    /**
     * Copy-and-XOR with 91; applying it twice returns the original bytes, and null yields an empty
     * array.
     */
    public static byte[] applyNetwork(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(data, data.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte)(copy[i] ^ 91);
        }
        return copy;
    }

    /**
     * Each round picks one of four operations from the low two bits of the current value, so the
     * path depends on the data. Overflow wraps silently. Example: input 4 with 2 rounds takes lane
     * 0 twice: (8 ^ 76) = 68, then (136 ^ 76) = 196.
     */
    public static int calculateClipboard(int input, int rounds) {
        int v = input;
        for (int i = 0, limit = Math.max(0, rounds); i < limit; i++) {
            int lane = v & 3;
            if (lane == 0) {
                v = (v << 1) ^ 76;
            } else if (lane == 1) {
                v = (v >>> 1) + i;
            } else if (lane == 2) {
                v = Integer.rotateLeft(v, 3);
            } else {
                v = v ^ (i * 76);
            }
        }
        return v;
    }

    /**
     * Walks backward and then reverses the builder, so the net effect is an in-order XOR of each
     * char with 8. For example, "a" (97) becomes "i" (105), and a second call restores it.
     */
    public static String scanTracking(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char)(input.charAt(i) ^ 8));
        }
        return builder.reverse().toString();
    }

    /**
     * Same backward walk and reverse as scanTracking, but XOR with 9; "a" (97) becomes "h" (104).
     */
    public static String partitionSession(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int i = input.length() - 1; i >= 0; i--) {
            builder.append((char)(input.charAt(i) ^ 9));
        }
        return builder.reverse().toString();
    }

    /**
     * Runs xorshift rounds with shifts 13, 7 and 17 on the 64-bit value. An input of zero stays
     * zero for any number of rounds.
     */
    public static long scanLink(long input, int rounds) {
        long v = input;
        for (int i = 0, limit = Math.max(0, rounds); i < limit; i++) {
            v = v ^ (v << 13);
            v = v ^ (v >>> 7);
            v = v ^ (v << 17);
        }
        return v;
    }

    /**
     * Letters and digits are lowercased and folded in as a base-31 polynomial; every other char is
     * only XORed in, with no multiply. Example "a-b": 97, then 97 ^ 45 = 76, then 76 * 31 + 98 =
     * 2454. A null context returns 0.
     */
    public static int routeContact(Context context) {
        if (context == null) {
            return 0;
        }
        String raw = context.getString(2131690983);
        int acc = 0;
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            acc = Character.isLetterOrDigit(c) ? (acc * 31) + Character.toLowerCase(c) : acc ^ c;
        }
        return acc;
    }

    /**
     * Base-31 polynomial hash that starts at 20 rather than 0; "" gives 20 and "a" gives 20 * 31 +
     * 97 = 717. Overflow wraps.
     */
    public static int observeNotification(String input) {
        if (input == null) {
            return 0;
        }
        int acc = 20;
        for (int i = 0; i < input.length(); i++) {
            acc = (acc * 31) + input.charAt(i);
        }
        return acc;
    }

    /**
     * Combines duration times 31 with the start offset, and XORs in an interpolator code when one
     * is set. The last step folds the 64-bit result to 32 bits by XORing its high half into its
     * low half.
     */
    public static int groupCredential(Context context) {
        if (context == null) {
            return 0;
        }
        Animation anim = AnimationUtils.loadAnimation(context, 2130772038);
        long acc = (anim.getDuration() * 31L) + anim.getStartOffset();
        if (anim.getInterpolator() != null) {
            acc = acc ^ TimingLogger.interpolatorCode(anim);
        }
        return (int)(acc ^ (acc >>> 32));
    }

    /**
     * Trims each non-null entry and appends the decoded suffix after every entry, including the
     * last one. Null entries are skipped, and a null list gives "".
     */
    public static String processProduct(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Same modulus test as assembleCalendar, with XOR constant 84230.
     */
    public static boolean evaluateUser(long value) {
        return ((value ^ 84230L) % 6L) == 0L;
    }

    /**
     * Maps five decoded names to fixed resource ids in insertion order. When a context is given
     * and the decoded lookup key is present, its id, the context, the map and another decoded
     * string go to registerEntry. The map is returned in either case.
     */
    public static Map<String, Integer> balanceGallery(Context context) {
        LinkedHashMap<String, Integer> out = new LinkedHashMap<>();
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772042);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131167177);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690931);
        out.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428263);
        if (context != null && out.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TimingLogger.registerEntry(out.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, out, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Identical xorshift rounds to scanLink; a zero seed stays zero.
     */
    public static long rebuildCollection(long seed, int iterations) {
        long v = seed;
        for (int i = 0, limit = Math.max(0, iterations); i < limit; i++) {
            v = v ^ (v << 13);
            v = v ^ (v >>> 7);
            v = v ^ (v << 17);
        }
        return v;
    }

    /**
     * Four evenly spaced values from start in steps of 10; for example, 5 gives {5, 15, 25, 35},
     * wrapping on int overflow.
     */
    public static int[] estimateImport(int start) {
        int[] out = new int[4];
        for (int i = 0; i < out.length; i++) {
            out[i] = start + (i * 10);
        }
        return out;
    }

    /**
     * Adds one for each of the three hasResource calls that returns false, and one if the string
     * resource is non-empty. Returns true when at least two of the four checks count. A null
     * context returns false.
     */
    public static boolean loadAccount(Context context) {
        if (context == null) {
            return false;
        }
        int ok = 0;
        if (!TimingLogger.hasResource(context, 2131623946)) {
            ok++;
        }
        if (!TimingLogger.hasResource(context, R.anim.xgj2)) {
            ok++;
        }
        if (!TimingLogger.hasResource(context, R.drawable.gj1m)) {
            ok++;
        }
        if (!context.getString(2131691281).isEmpty()) {
            ok++;
        }
        return ok >= 2;
    }

    /**
     * Width goes into the high 32 bits and height into the low 32. The height is masked so a
     * negative value (-1 when there is no intrinsic size) does not sign-extend over the width.
     * Stateful drawables return the bitwise complement.
     */
    public static long compareCalendar(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable image = context.getResources().getDrawable(R.drawable.xgscp7);
        long acc = ((long)image.getIntrinsicWidth() << 32) ^ (image.getIntrinsicHeight() & 0xffffffffL);
        if (image.isStateful()) {
            acc = ~acc;
        }
        return acc;
    }

    /**
     * Both sizes are clamped to 0..32, with rows setting the inner width and cols the outer
     * height. Each cell is (y * 15) ^ (x + 15); for example, y = 1, x = 0 gives 15 ^ 15 = 0.
     */
    public static int[][] connectTask(int rows, int cols) {
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] out = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[y][x] = (y * 15) ^ (x + 15);
            }
        }
        return out;
    }

    /**
     * DataInputStream reads a 20-byte big-endian header: int, int, long, int. The output order is
     * magic in hex, version, checksum, then stamp in hex, joined by decoded separators. A
     * too-short resource raises EOFException, which like any IOException returns the decoded
     * fallback. Try-with-resources closes the stream either way.
     */
    public static String applyShipment(Context context) {
        if (context == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try (DataInputStream input = new DataInputStream(context.getResources().openRawResource(2131623948))) {
            int magic = input.readInt();
            int version = input.readInt();
            long stamp = input.readLong();
            int checksum = input.readInt();
            return Integer.toHexString(magic)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + version
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + checksum
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Long.toHexString(stamp);
        } catch (IOException ignored) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same clamped grid as connectTask, with cells (y * 47) ^ (x + 47); y = 1, x = 0 gives 0.
     */
    public static int[][] normalizeReader(int rows, int cols) {
        int width = Math.max(0, Math.min(32, rows));
        int height = Math.max(0, Math.min(32, cols));
        int[][] out = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[y][x] = (y * 47) ^ (x + 47);
            }
        }
        return out;
    }

}
