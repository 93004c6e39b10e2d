/*
 * Static helpers grouped by input: Context probes read drawables, strings, an animation or
 * resource names, and pure functions mix numbers with xorshift rounds, polynomial hashes or a
 * two-bit switch. Other helpers XOR characters or bytes with fixed keys, split text into token
 * sets, or fill small int matrices. The methods share no mutable state and do not call one
 * another, so any of them can be called in any order. Several delegate parts of their work to
 * PerfLogger. An instance holds only a fixed revision and a decoded marker, and describe returns a
 * decoded string.
 */
package com.talvanix.chopaaccessib.interactor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.talvanix.chopaaccessib.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.PerfLogger;
import unnamed.StringDecoder;

public final class UploadCompressor {

    private final long revision;
    private static final int[] SEED_VALUES = {37, 110, 143};
    private final String marker = StringDecoder.decode(new byte[]{}, new byte[]{});

    public UploadCompressor() {
        this.revision = 53066L;
    }

    public String describe() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Adds one point for each of the three ids that PerfLogger.exists reports as absent, and one
     * more when string 2131690543 is non-empty. The result is true at two points or more; for
     * example, two missing ids and an empty string score 2, which gives true. getString throws if
     * that string id is absent.
     */
    public static boolean transformCollection(Context context) {
        if (context == null) {
            return false;
        }
        int score = 0;
        score += PerfLogger.exists(context, 2131623946) ? 0 : 1;
        score += PerfLogger.exists(context, 2130772038) ? 0 : 1;
        score += PerfLogger.exists(context, 2131166317) ? 0 : 1;
        String meta = context.getString(2131690543);
        score += meta.isEmpty() ? 0 : 1;
        return score >= 2;
    }

    /**
     * Puts five decoded keys in insertion order; if two keys decode the same, that key keeps its
     * first position but takes the later id. applyEntry runs only with a non-null context and when
     * the looked-up key is present; the map is returned either way.
     */
    public static Map<String, Integer> uploadAttachment(Context context) {
        Map<String, Integer> snapshot = new LinkedHashMap<>();
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131623948);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2130772037);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131166617);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131690603);
        snapshot.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2131428575);

        if (context != null && snapshot.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            PerfLogger.applyEntry(snapshot.get(StringDecoder.decode(new byte[]{}, new byte[]{})), context, snapshot, mode);
        }
        return snapshot;
    }

    /**
     * Packs the intrinsic width into the high 32 bits and the height into the low 32 bits. The
     * mask stops a height of -1 (no intrinsic size) from sign-extending over the width. For
     * example, a 24 by 24 drawable gives 103079215128, and a stateful drawable returns the bitwise
     * complement.
     */
    public static long uploadUpload(Context context) {
        if (context == null) {
            return 0L;
        }
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(2131166307);
        long intrinsic = (long) drawable.getIntrinsicWidth();
        long codeValue = (long) drawable.getIntrinsicHeight();
        long salted = (intrinsic << 32) ^ (codeValue & 0xFFFFFFFFL);
        if (drawable.isStateful()) {
            salted = ~salted;
        }
        return salted;
    }

    /**
     * A negative count runs no iterations. The index advances by whatever PerfLogger.step returns,
     * so the loop ends only once step returns a value at or past the count. resolveTracking is the
     * same except that it passes 15 instead of 12.
     */
    public static Map<String, Integer> appendNavigation(String payload, int count) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int index = 0;
        int iterations = Math.max(0, count);
        while (index < iterations) {
            String key = PerfLogger.buildKey(payload, new StringBuilder(), index);
            index = PerfLogger.step(index, 12, counts, key, index, 1);
        }
        return counts;
    }

    /**
     * Applies xorshift rounds with shifts of 13, 7 and 17; the unsigned >>> keeps the sign bit
     * from smearing. A seed of 0 stays 0, and steps of zero or less return the seed unchanged.
     * publishOffline computes the same thing.
     */
    public static long appendTimeline(long seed, int steps) {
        long value = seed;
        int iterations = Math.max(0, steps);
        for (int i = 0; i < iterations; i++) {
            value ^= (value << 13);
            value ^= (value >>> 7);
            value ^= (value << 17);
        }
        return value;
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative decoded value divisible by 10 also
     * yields true. For example, 9996 decodes to 0, which gives true; 9997 decodes to 1, which
     * gives false.
     */
    public static boolean assemblePermission(long candidate) {
        long decoded = candidate ^ 9996L;
        long mod = decoded % 10L;
        return mod == 0L;
    }

    /**
     * Works on a copy, so the caller's array is unchanged; XOR with 9 is its own inverse, and null
     * gives an empty array.
     */
    public static byte[] allocateWorkspace(byte[] bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(bytes, bytes.length);
        for (int i = 0; i < copy.length; i++) {
            copy[i] = (byte) (copy[i] ^ 9);
        }
        return copy;
    }

    /**
     * True when candidate XOR 80595 is a multiple of 3; for example, 80595 decodes to 0, which
     * gives true.
     */
    public static boolean dispatchProduct(long chunk) {
        long decoded = chunk ^ 80595L;
        long mod = decoded % 3L;
        return mod == 0L;
    }

    /**
     * Letters and digits fold in as hash*31 plus the lower-case char, while other chars are only
     * XORed in; overflow wraps. For example, "Ab" gives 97, then 97*31+98 = 3105.
     */
    public static int loadTracking(Context context) {
        if (context == null) {
            return 0;
        }
        String text = context.getString(2131690905);
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetterOrDigit(c)) {
                hash = hash * 31 + Character.toLowerCase(c);
            } else {
                hash ^= c;
            }
        }
        return hash;
    }

    /**
     * Behaves like rebuildReceipt: regex split, empty parts skipped, Locale.US lower-casing,
     * first-seen order with no duplicates.
     */
    public static Set<String> allocateToken(String payload) {
        Set<String> tokens = new LinkedHashSet<>();
        if (payload == null) {
            return tokens;
        }
        for (String value : payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!value.isEmpty()) {
                tokens.add(value.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Set<String> rebuildReceipt(String payload) {
        Set<String> tokens = new LinkedHashSet<>();
        if (payload == null) {
            return tokens;
        }
        String[] parts = payload.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String value : parts) {
            if (!value.isEmpty()) {
                tokens.add(value.toLowerCase(Locale.US));
            }
        }
        return tokens;
    }

    public static Map<String, Integer> resolveTracking(String payload, int count) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int index = 0;
        int iterations = Math.max(0, count);
        while (index < iterations) {
            String key = PerfLogger.buildKey(payload, new StringBuilder(), index);
            index = PerfLogger.step(index, 15, counts, key, index, 1);
        }
        return counts;
    }

    /**
     * Polynomial hash starting at 72 that wraps on overflow; "" gives 72, "A" gives 72*31+65 =
     * 2297, and null gives 0.
     */
    public static int parseAttachment(String text) {
        if (text == null) {
            return 0;
        }
        int acc = 72;
        for (int i = 0; i < text.length(); i++) {
            acc = acc * 31 + text.charAt(i);
        }
        return acc;
    }

    /**
     * The mean is computed first, then each value passes through PerfLogger.addSquaredDeviation as
     * an accumulator. The total is divided by n rather than n-1 before the square root; null or
     * empty input gives 0.0, and a NaN element carries through to the result.
     */
    public static double refreshMessage(double[] values) {
        if (values == null || values.length == 0) {
            return 0.0;
        }
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        double average = sum / values.length;
        double variance = 0.0;
        for (double value : values) {
            variance = PerfLogger.addSquaredDeviation(value, average, variance);
        }
        variance /= values.length;
        return Math.sqrt(variance);
    }

    public static long publishOffline(long seed, int steps) {
        long state = seed;
        int iterations = Math.max(0, steps);
        for (int iteration = 0; iteration < iterations; iteration++) {
            state ^= (state << 13);
            state ^= (state >>> 7);
            state ^= (state << 17);
        }
        return state;
    }

    /**
     * The reversed walk is undone by the final reverse, so only each char changes (XOR 31);
     * reconcileFile does the same with 7.
     */
    public static String scanShortcut(String plain) {
        if (plain == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(plain.length());
        for (int index = plain.length() - 1; index >= 0; index--) {
            builder.append((char) (plain.charAt(index) ^ 31));
        }
        return builder.reverse().toString();
    }

    /**
     * Combines the animation's duration*31, its start offset and, when an interpolator is set,
     * PerfLogger's hash of it. The two 32-bit halves are XORed into an int; for example, a
     * duration of 300 with no offset gives 9300.
     */
    public static int bindQueue(Context context) {
        if (context == null) {
            return 0;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.xgj2);
        long result = ((long) animation.getDuration()) * 31L;
        result += (long) animation.getStartOffset();
        if (animation.getInterpolator() != null) {
            result ^= (long) PerfLogger.interpolatorHash(animation);
        }
        return (int) (result >>> 32) ^ (int) result;
    }

    public static String reconcileFile(String payload) {
        if (payload == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(payload.length());
        for (int index = payload.length() - 1; index >= 0; index--) {
            builder.append((char) (payload.charAt(index) ^ 7));
        }
        return builder.reverse().toString();
    }

    /**
     * The low two bits of acc choose each round's step; cases 1 and default also mix in the round
     * index. For example, value 4 with one round takes case 0, giving (8)^199 = 207.
     */
    public static int aggregateCamera(int value, int iterations) {
        int acc = value;
        int rounds = Math.max(0, iterations);
        for (int index = 0; index < rounds; index++) {
            int bucket = acc & 3;
            switch (bucket) {
                case 0:
                    acc = (acc << 1) ^ 199;
                    break;
                case 1:
                    acc = (acc >>> 1) + index;
                    break;
                case 2:
                    acc = Integer.rotateLeft(acc, 3);
                    break;
                default:
                    acc ^= (index * 199);
            }
        }
        return acc;
    }

    /**
     * Copies the input and XORs each byte with 116, so applying it twice restores the bytes; null
     * gives an empty array.
     */
    public static byte[] decodeDevice(byte[] encoded) {
        if (encoded == null) {
            return new byte[0];
        }
        byte[] copy = Arrays.copyOf(encoded, encoded.length);
        for (int pos = 0; pos < copy.length; pos++) {
            copy[pos] = (byte) (copy[pos] ^ 116);
        }
        return copy;
    }

    /**
     * Null parts are skipped and the rest are trimmed; the decoded separator follows every part,
     * including the last.
     */
    public static String formatLibrary(List<String> parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part.trim()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return builder.toString();
    }

    /**
     * Same steps as decryptShare, but for id 2131428944; a missing id throws
     * Resources.NotFoundException.
     */
    public static String serializeDevice(Context extra) {
        if (extra == null) {
            return "";
        }
        Resources dependency = extra.getResources();
        String pkg = dependency.getResourcePackageName(2131428944);
        String type = dependency.getResourceTypeName(2131428944);
        String entry = dependency.getResourceEntryName(2131428944);
        StringBuilder builder = PerfLogger.newBuilder(pkg);
        PerfLogger.append(new byte[]{}, new byte[]{}, builder, type);
        return PerfLogger.appendAndFinish(new byte[]{}, new byte[]{}, builder, entry);
    }

    /**
     * Returns four values spaced by 3; for example, 5 gives {5, 8, 11, 14}, and values near
     * Integer.MAX_VALUE wrap.
     */
    public static int[] reconcileTelemetry(int concat) {
        int[] sequence = new int[4];
        for (int i = 0; i < 4; i++) {
            sequence[i] = concat + (i * 3);
        }
        return sequence;
    }

    /**
     * Both sizes are clamped to 0..32, with iterations as the row count and keys as the column
     * count. Each cell is row*87 XOR (column+87), so [0][0] is 87 and [1][0] is 0.
     */
    public static int[][] compareContent(int keys, int iterations) {
        int recv = Math.max(0, Math.min(32, keys));
        int rows = Math.max(0, Math.min(32, iterations));
        int[][] matrix = new int[rows][recv];
        for (int actions = 0; actions < rows; actions++) {
            for (int call = 0; call < recv; call++) {
                int seed = actions * 87;
                matrix[actions][call] = seed ^ (call + 87);
            }
        }
        return matrix;
    }
}
