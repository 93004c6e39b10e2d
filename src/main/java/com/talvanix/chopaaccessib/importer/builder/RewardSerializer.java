/*
 * A final class that groups stateless static helpers with a small instance part holding a fixed
 * revision and a decoded marker string. The helpers fold strings, raw resource bytes, an
 * animation, a drawable or plain integers into hashes; XOR-transform strings and byte arrays;
 * compute a root-mean value from doubles; split text into lowercase token sets; join trimmed list
 * entries; and build small integer tables and offset arrays. None of the static methods reads or
 * writes a field, so their call order does not matter. The methods that take a Context return a
 * fixed default for null without touching resources.
 */
package com.talvanix.chopaaccessib.importer.builder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.TimingLogger;
import unnamed.StringDecoder;

public final class RewardSerializer {

    /**
     * Set to 29153 by the only constructor and final afterwards.
     */
    private final long revision;

    /**
     * Decoded once for each instance, when the object is built.
     */
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int[] STATE_TABLE = {63, 45, 205};

    public RewardSerializer() {
        this.revision = 29153L;
    }

    public static Map<String, Integer> aggregateCart(String input, int maxEntries) {
        LinkedHashMap<String, Integer> ledger = new LinkedHashMap<>();
        // Each step stores one token and yields the next index
        for (int entry = 0; entry < Math.max(0, maxEntries);
                entry = TimingLogger.putAndAdvance(entry, 7, ledger,
                        TimingLogger.readToken(input, new StringBuilder(), entry), entry, 1)) {
        }
        return ledger;
    }

    /**
     * Starts at 400, multiplies by 33 and XORs in each unsigned byte of the raw resource; a null
     * context returns 400 with no mixing, and an IOException XORs in a constant before the final
     * three rotate/XOR rounds.
     */
    public static int applyReader(Context context) {
        int result = 400;
        if (context == null) {
            return result;
        }
        Resources resources = context.getResources();
        // Hash the bytes of the raw resource
        try (InputStream stream = resources.openRawResource(2131623951)) {
            byte[] buffer = new byte[256];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                for (int index = 0; index < read; index++) {
                    result = (result * 33) ^ (buffer[index] & 255);
                }
            }
        } catch (IOException ignored) {
            result = result ^ 0x7f0e000f;
        }
        result = Integer.rotateLeft(result, 3);
        result ^= 0x7f010045;
        result = Integer.rotateLeft(result, 5);
        result ^= 0x7f07073f;
        result = Integer.rotateLeft(result, 7);
        result ^= 0x7f0f0724;
        return result;
    }

    /**
     * Works like a per-char XOR with 5 that keeps the original order after the reverse, e.g. "a"
     * (97) becomes "d" (100); it undoes itself.
     */
    public static String catalogApp(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(input.length());
        for (int index = input.length() - 1; index >= 0; index--) {
            builder.append((char) (input.charAt(index) ^ 5));
        }
        return builder.reverse().toString();
    }

    /**
     * The outer array length comes from y and the inner from x, each clamped to 0..32, so x=2, y=1
     * gives [[20, 21]].
     */
    public static int[][] checkAuth(int x, int y) {
        int rows = Math.max(0, Math.min(32, x));
        int cols = Math.max(0, Math.min(32, y));
        int[][] matrix = new int[cols][rows];
        for (int r = 0; r < cols; r++) {
            for (int c = 0; c < rows; c++) {
                matrix[r][c] = (r * 20) ^ (c + 20);
            }
        }
        return matrix;
    }

    /**
     * Uses two passes: the mean first, then each value is folded with that mean through
     * TimingLogger; the total is divided by the count, not by count minus one, and square-rooted.
     * Null or empty input returns 0.0 instead of dividing by zero.
     */
    public static double combineCalendar(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double total = 0.0;
        for (double value : values) {
            total += value;
        }
        final double mean = total / values.length;
        double sumSquares = 0.0;
        for (double value : values) {
            sumSquares = TimingLogger.accumulateSquaredDeviation(value, mean, sumSquares);
        }
        return Math.sqrt(sumSquares / values.length);
    }

    /**
     * Null entries are skipped, the others are trimmed, and the decoded separator follows every
     * kept entry, including the last; a null list gives "".
     */
    public static String compareOrder(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Same low-two-bit state machine with the constant 114; value 1, repetitions 1: case 1 gives
     * (1>>>1)+0 = 0, and the unsigned shift turns a negative value positive.
     */
    public static int composeImage(int value, int repetitions) {
        int result = value;
        for (int round = 0; round < Math.max(0, repetitions); round++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 114;
                    break;
                case 1:
                    result = (result >>> 1) + round;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (round * 114);
                    break;
            }
        }
        return result;
    }

    /**
     * Same two-pass computation and the same empty-input guard as combineCalendar.
     */
    public static double connectWorkspace(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double sum = 0d;
        for (double value : values) {
            sum += value;
        }
        final double mean = sum / values.length;
        double variance = 0d;
        for (double value : values) {
            variance = TimingLogger.accumulateSquaredDeviation(value, mean, variance);
        }
        return Math.sqrt(variance / values.length);
    }

    /**
     * Returns base, base+9, base+18 and base+27, e.g. 5 gives {5, 14, 23, 32}; a large base wraps
     * on int overflow.
     */
    public static int[] createImport(int base) {
        int[] offsets = new int[4];
        for (int index = 0; index < 4; index++) {
            offsets[index] = base + (index * 9);
        }
        return offsets;
    }

    /**
     * The duration is widened to long before multiplying by 31, so that step cannot overflow; the
     * start offset is added, the interpolator id is XORed in only when an interpolator is set, and
     * the high and low halves are folded into an int.
     */
    public static int enqueueDelivery(Context context) {
        int hash = 0;
        if (context == null) {
            return hash;
        }
        Animation animation = AnimationUtils.loadAnimation(context, 2130772045);
        long duration = ((long) animation.getDuration()) * 31;
        duration += animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            duration = duration ^ TimingLogger.interpolatorId(animation);
        }
        hash = (int) (duration ^ (duration >>> 32));
        return hash;
    }

    /**
     * The same polynomial as String.hashCode but seeded with 67, so "" returns 67 and "a" returns
     * 67*31+97 = 2174.
     */
    public static int extractAuth(String input) {
        if (input == null) {
            return 0;
        }
        int accumulate = 67;
        for (int index = 0; index < input.length(); index++) {
            accumulate = (accumulate * 31) + input.charAt(index);
        }
        return accumulate;
    }

    /**
     * True when value XOR 0x100df is a multiple of 5; a negative multiple also counts, because %
     * keeps the sign.
     */
    public static boolean extractWorkspace(long value) {
        return ((value ^ 0x100dfL) % 5L) == 0L;
    }

    /**
     * The same *31 polynomial seeded with 54, so "" returns 54.
     */
    public static int groupSearch(String input) {
        if (input == null) {
            return 0;
        }
        int accumulate = 54;
        for (int index = 0; index < input.length(); index++) {
            accumulate = (accumulate * 31) + input.charAt(index);
        }
        return accumulate;
    }

    public static long parseInventory(Context context) {
        if (context == null) {
            return 0L;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.xg0wgc);
        // The width goes in the high 32 bits and the height in the low 32; the mask keeps a
        // negative height such as -1 (no intrinsic size) from sign-extending over the width.
        long packed = (((long) drawable.getIntrinsicWidth()) << 32) ^ (drawable.getIntrinsicHeight() & 0xffffffffL);
        if (drawable.isStateful()) {
            // Stateful drawables get every bit inverted, which sets them apart from stateless ones
            // of the same size.
            packed = ~packed;
        }
        return packed;
    }

    /**
     * Same layout as checkAuth with 64; row 1, column 0 gives 64^64 = 0.
     */
    public static int[][] partitionShipment(int x, int y) {
        int rows = Math.max(0, Math.min(32, x));
        int cols = Math.max(0, Math.min(32, y));
        int[][] matrix = new int[cols][rows];
        for (int r = 0; r < cols; r++) {
            for (int c = 0; c < rows; c++) {
                matrix[r][c] = (r * 64) ^ (c + 64);
            }
        }
        return matrix;
    }

    /**
     * Letters and digits are lowercased and added into a *31 hash, while every other char is only
     * XORed in, e.g. "A-": 97, then 97^45 = 76.
     */
    public static int processCalendar(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(R.string.hano);
        int accumulate = 0;
        for (int index = 0; index < text.length(); index++) {
            char next = text.charAt(index);
            if (Character.isLetterOrDigit(next)) {
                accumulate = (accumulate * 31) + Character.toLowerCase(next);
            } else {
                accumulate ^= next;
            }
        }
        return accumulate;
    }

    /**
     * Same splitting, filtering and order rules as createDashboard.
     */
    public static Set<String> refreshProfile(String input) {
        Set<String> terms = new LinkedHashSet<>();
        if (input == null) {
            return terms;
        }
        for (String term : input.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!term.isEmpty()) {
                terms.add(term.toLowerCase(Locale.US));
            }
        }
        return terms;
    }

    /**
     * Same joining rules as compareOrder, with the separator after the last entry too.
     */
    public static String registerEditor(List<String> values) {
        if (values == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value == null) {
                continue;
            }
            builder.append(value.trim());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * The 13/7/17 xorshift; a seed of 0 stays 0, and n of zero or less returns the seed.
     */
    public static long serializeSession(long seed, int n) {
        long current = seed;
        for (int index = 0; index < Math.max(0, n); index++) {
            current ^= current << 13;
            current ^= current >>> 7;
            current ^= current << 17;
        }
        return current;
    }

    /**
     * XOR with 0x5f on a copy, so a second call restores the input; null gives an empty array.
     */
    public static byte[] storeIdentity(byte[] payload) {
        if (payload == null) {
            return new byte[0];
        }
        byte[] clone = Arrays.copyOf(payload, payload.length);
        for (int index = 0; index < clone.length; index++) {
            clone[index] = (byte) (clone[index] ^ 0x5f);
        }
        return clone;
    }

    /**
     * Returns base, base+10, base+20 and base+30.
     */
    public static int[] syncAutomation(int base) {
        int[] adjusted = new int[4];
        for (int index = 0; index < 4; index++) {
            adjusted[index] = base + (index * 10);
        }
        return adjusted;
    }

    /**
     * Same mixing as archiveCalendar, using its own resources and constants; a null context
     * returns only the rotated fallback.
     */
    public static int transformClipboard(Context context) {
        int hash;
        if (context != null) {
            String text = context.getString(2131690421);
            int value = text.length() + 1427016692;
            hash = text.hashCode() ^ value;
        } else {
            hash = -508156532;
        }
        if (context != null) {
            String name = context.getResources().getResourceEntryName(2131167100);
            hash = Integer.rotateLeft(hash, 5) ^ name.length();
        }
        return Integer.rotateLeft(hash, 3);
    }

    /**
     * Same state machine with 185; seed 2, iterations 1: case 2 rotates left by 3, giving 16.
     */
    public static int translateNavigation(int seed, int iterations) {
        int result = seed;
        for (int step = 0; step < Math.max(0, iterations); step++) {
            switch (result & 3) {
                case 0:
                    result = (result << 1) ^ 185;
                    break;
                case 1:
                    result = (result >>> 1) + step;
                    break;
                case 2:
                    result = Integer.rotateLeft(result, 3);
                    break;
                default:
                    result = result ^ (step * 185);
                    break;
            }
        }
        return result;
    }

    /**
     * Joins the package, type and entry names of one resource id through TimingLogger; a null
     * context gives "".
     */
    public static String uploadArchive(Context context) {
        if (context == null) {
            return "";
        }
        Resources resources = context.getResources();
        String packageName = resources.getResourcePackageName(2131428369);
        String typeName = resources.getResourceTypeName(2131428369);
        String entryName = resources.getResourceEntryName(2131428369);
        StringBuilder builder = TimingLogger.newBuilder(packageName);
        TimingLogger.appendWithSeparator(new byte[]{}, new byte[]{}, builder, typeName);
        return TimingLogger.appendAndBuild(new byte[]{}, new byte[]{}, builder, entryName);
    }

    /**
     * Decodes a new string on every call through StringDecoder instead of returning the marker
     * field.
     */
    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
